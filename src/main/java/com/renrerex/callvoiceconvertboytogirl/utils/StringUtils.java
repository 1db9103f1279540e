/*
 * String checks: one for empty input, one for characters outside a set that is safe for names.
 */
package com.renrerex.callvoiceconvertboytogirl.utils;

public class StringUtils {

    public static boolean isEmptyString(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * True when str holds anything other than letters, digits, space, '_' and '-'.
     */
    public static boolean isContainsSpecialCharacter(String str) {
        // A null str throws, and an empty one returns false. Letters of any script count, so
        // "my-song_1" returns false and "a.b" returns true at the dot.
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (!Character.isLetterOrDigit(c) && c != ' ' && c != '_' && c != '-') {
                return true;
            }
        }
        return false;
    }
}
