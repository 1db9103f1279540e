/*
 * Names the two dialog themes, LIGHT and DARK, that code can choose from.
 */
package com.renrerex.materialdialogs;

public enum Theme {
    LIGHT, DARK
}
