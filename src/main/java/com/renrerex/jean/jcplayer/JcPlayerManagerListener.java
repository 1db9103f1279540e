/*
 * JcPlayerView calls onPreparedAudio and then onPlaying when an entry starts. Its button triggers
 * onPaused and onContinueAudio, the end of playback triggers onCompletedAudio, and failures
 * trigger onJcpError.
 */
package com.renrerex.jean.jcplayer;

import com.renrerex.jean.jcplayer.general.JcStatus;

/**
 * Playback events of a JcPlayerView.
 */
public interface JcPlayerManagerListener {

    void onPreparedAudio(JcStatus status);

    void onCompletedAudio();

    void onPaused(JcStatus status);

    void onContinueAudio(JcStatus status);

    void onPlaying(JcStatus status);

    void onTimeChanged(JcStatus status);

    void onStopped(JcStatus status);

    void onJcpError(Throwable throwable);
}
