/*
 * Returns a new array of the supported audio extensions, in lowercase and without dots.
 */
package com.renrerex.callvoiceconvertboytogirl;

public class SoundFile {

    public static String[] getSupportedExtensions() {
        return new String[]{"mp3", "wav"};
    }
}
