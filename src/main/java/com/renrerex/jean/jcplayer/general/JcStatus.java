package com.renrerex.jean.jcplayer.general;

/**
 * What the player passes its listener with each report, and the play states it moves through.
 */
public class JcStatus {

    public enum PlayState {
        PREPARING, PLAYING, PAUSE, STOP
    }
}
