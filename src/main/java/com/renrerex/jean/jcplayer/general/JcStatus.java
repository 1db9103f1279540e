package com.renrerex.jean.jcplayer.general;

import com.renrerex.jean.jcplayer.model.JcAudio;

/**
 * What the player reports to its listener: the current audio, its duration and position in
 * milliseconds, and the play state.
 */
public class JcStatus {

    public enum PlayState {
        PREPARING, PLAYING, PAUSE, STOP
    }

    private final JcAudio jcAudio;
    private final long duration;
    private final long currentPosition;
    private final PlayState playState;

    public JcStatus(JcAudio jcAudio, long duration, long currentPosition, PlayState playState) {
        this.jcAudio = jcAudio;
        this.duration = duration;
        this.currentPosition = currentPosition;
        this.playState = playState;
    }

    public JcAudio getJcAudio() {
        return jcAudio;
    }

    public long getDuration() {
        return duration;
    }

    public long getCurrentPosition() {
        return currentPosition;
    }

    public PlayState getPlayState() {
        return playState;
    }
}
