package com.renrerex.jean.jcplayer.general.errors;

/**
 * Thrown when the playlist is empty or null.
 */
public class AudioListNullPointerException extends NullPointerException {
    /**
     * Unchecked, so existing NullPointerException catches also catch it; same text for empty and
     * null.
     */
    public AudioListNullPointerException() {
        super("The playlist is empty or null");
    }
}
