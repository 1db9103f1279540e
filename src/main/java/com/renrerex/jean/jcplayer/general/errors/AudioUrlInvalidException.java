/*
 * Unchecked exception whose message adds the given text to a note that the URL is invalid.
 */
package com.renrerex.jean.jcplayer.general.errors;

public class AudioUrlInvalidException extends IllegalStateException {
    public AudioUrlInvalidException(String message) {
        super("The url does not appear valid: " + message);
    }
}
