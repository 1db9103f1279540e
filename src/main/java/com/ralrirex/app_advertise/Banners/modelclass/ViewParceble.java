/*
 * Holds one view_posts item of a panel view: its layout name, the shown app id, five format flags
 * as strings and its list of apps.
 */
package com.ralrirex.app_advertise.Banners.modelclass;

import java.util.List;

/**
 * One view_posts item of a panel view: which layout (view) to use, for which formats, and its apps.
 */
public class ViewParceble {
    private String view_id, view, shown_app_id, is_intertial, is_native_intertial, is_banner, is_native_banner, is_medium_rectangle;
    private List<SAppsDetails> s_appsList;

    /**
     * Parameter order matches the field order but not View_t's, where is_banner comes before
     * is_intertial and shown_app_id is last.
     */
    public ViewParceble(String view_id, String view, String shown_app_id, String is_intertial, String is_native_intertial, String is_banner, String is_native_banner, String is_medium_rectangle, List<SAppsDetails> s_appsList) {
        this.view_id = view_id;
        this.view = view;
        this.shown_app_id = shown_app_id;
        this.is_intertial = is_intertial;
        this.is_native_intertial = is_native_intertial;
        this.is_banner = is_banner;
        this.is_native_banner = is_native_banner;
        this.is_medium_rectangle = is_medium_rectangle;
        this.s_appsList = s_appsList;
    }

    public String getView() {
        return view;
    }

    /**
     * Returned as parsed; nothing here compares it with the app ids in s_appsList.
     */
    public String getShown_app_id() {
        return shown_app_id;
    }

    public String getIs_intertial() {
        return is_intertial;
    }

    public String getIs_native_intertial() {
        return is_native_intertial;
    }

    public String getIs_medium_rectangle() {
        return is_medium_rectangle;
    }

    /**
     * Returns the stored list itself, so changes made through it show here.
     */
    public List<SAppsDetails> getS_appsList() {
        return s_appsList;
    }
}
