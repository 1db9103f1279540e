package com.renrerex.materialdialogs;

/**
 * Determines the horizontal gravity used by dialogs.
 */
public enum GravityEnum {
    /**
     * Only three horizontal positions; START and END are direction names, not left and right.
     */
    START, CENTER, END
}
