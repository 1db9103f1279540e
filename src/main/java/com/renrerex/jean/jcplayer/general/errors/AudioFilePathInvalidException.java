package com.renrerex.jean.jcplayer.general.errors;

/**
 * Thrown when the audio file name by PATH is invalid.
 */
public class AudioFilePathInvalidException extends Exception {
    /**
     * Checked; appends the path, then a second line asking about file access permission.
     */
    public AudioFilePathInvalidException(String message) {
        super("The file path is not a valid path: " + message + "\nHave you add File Access Permission?");
    }
}
