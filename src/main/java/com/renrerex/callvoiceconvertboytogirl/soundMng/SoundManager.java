/*
 * Lazily created singleton that plays a raw resource once through a new MediaPlayer on each call,
 * so overlapping calls play at the same time.
 */
package com.renrerex.callvoiceconvertboytogirl.soundMng;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays short raw sounds, such as the click, each in its own player released on completion.
 */
public class SoundManager {
    private static SoundManager instance;

    public static SoundManager getInstance() {
        if (instance == null) {
            instance = new SoundManager();
        }
        return instance;
    }

    public void play(Context mContext, int rawId) {
        MediaPlayer mediaPlayer = MediaPlayer.create(mContext, rawId);
        // create returns null when the resource cannot be prepared, and the call then does
        // nothing.
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Nothing else keeps a reference to the player, so this callback is where it gets
                // released.
                mp.release();
            }
        });
        mediaPlayer.start();
    }
}
