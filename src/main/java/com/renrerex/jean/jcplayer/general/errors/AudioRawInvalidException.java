package com.renrerex.jean.jcplayer.general.errors;

/**
 * Thrown when the audio file name by RAW is invalid.
 */
public class AudioRawInvalidException extends Exception {
    /**
     * Checked exception; the raw id is passed in as text.
     */
    public AudioRawInvalidException(String message) {
        super("Not a valid raw file id: " + message);
    }
}
