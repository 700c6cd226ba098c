/*
 * play creates and starts a new player on every call and hands it back. The caller owns it and
 * must pass it to release, which accepts null.
 */
package org.bralator.timo.promo;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays an item's sound.
 */
public class MediaController {
    public static MediaPlayer play(Context context, App2 app) {
        MediaPlayer player = MediaPlayer.create(context, app.getSoundResId());
        player.start();
        return player;
    }

    public static void release(MediaPlayer player) {
        if (player != null) {
            player.release();
        }
    }
}
