/*
 * AboutActivity's anonymous handler implements it to finish the screen.
 */
package org.bralator.timo.promo;

/**
 * Told once the user has answered the consent dialog.
 */
public interface DialogCallback {
    void onAccept();
}
