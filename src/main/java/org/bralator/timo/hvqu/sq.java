/*
 * An enum whose only constant is lw, with no fields or methods.
 */
package org.bralator.timo.hvqu;

/**
 * The enum that EnumBridge reaches by reflection.
 */
public enum sq {
    lw
}
