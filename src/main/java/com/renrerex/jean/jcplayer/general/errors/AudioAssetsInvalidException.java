package com.renrerex.jean.jcplayer.general.errors;

/**
 * Thrown when the audio file name by assets is invalid.
 */
public class AudioAssetsInvalidException extends Exception {
    /**
     * Checked exception; the given file name follows a fixed prefix.
     */
    public AudioAssetsInvalidException(String message) {
        super("The file name is not a valid Assets file: " + message);
    }
}
