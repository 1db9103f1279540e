/*
 * Holds the nine strings of one config entry's view_detail object, set once in the constructor's
 * order.
 */
package com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads;

/**
 * An entry's view_detail object, as the config sends it.
 */
public class View_t {
    private String view_id, view, app_id, is_banner, is_intertial, is_native_banner, is_native_intertial, is_medium_rectangle, shown_app_id;

    /**
     * All nine arguments are strings, so the compiler will not catch two swapped flags; this order
     * also differs from ViewParceble's, which puts shown_app_id third.
     */
    public View_t(String view_id, String view, String app_id, String is_banner, String is_intertial, String is_native_banner, String is_native_intertial, String is_medium_rectangle, String shown_app_id) {
        this.view_id = view_id;
        this.view = view;
        this.app_id = app_id;
        this.is_banner = is_banner;
        this.is_intertial = is_intertial;
        this.is_native_banner = is_native_banner;
        this.is_native_intertial = is_native_intertial;
        this.is_medium_rectangle = is_medium_rectangle;
        this.shown_app_id = shown_app_id;
    }
}
