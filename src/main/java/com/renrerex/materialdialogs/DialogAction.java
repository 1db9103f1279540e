package com.renrerex.materialdialogs;

/**
 * The three dialog buttons; each constant's comment gives the kind of action it stands for.
 */
public enum DialogAction {
    /**
     * The button action that represents a positive action, such as "OK" or "Yes"
     */
    POSITIVE,
    /**
     * The button action that represents a neutral action that appeases the user, such as "Maybe" or "Ask me later"
     */
    NEUTRAL,
    /**
     * the button action that represents a negative action, such as "Cancel" or "No"
     */
    NEGATIVE
}
