package com.renrerex.jean.jcplayer.general;

//Define the audio origin. This is used to play the audio
public enum Origin {
    /**
     * Each constant names where an audio source is read from.
     */
    URL, RAW, ASSETS, FILE_PATH
}
