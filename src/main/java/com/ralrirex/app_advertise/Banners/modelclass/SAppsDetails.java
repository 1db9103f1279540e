/*
 * Carries one advertised app of a panel view as ten strings; CustomBannerAdsClass.firstLiveApp
 * builds it, and the house banner and interstitial read it.
 */
package com.ralrirex.app_advertise.Banners.modelclass;

/**
 * One s_apps item of a panel view: an app that house ads advertise.
 */
public class SAppsDetails {
    private String app_id, app_name, app_logo, app_rate, app_banner, app_link, app_short_desc, app_live, app_account_name, app_update_date;

    /**
     * firstLiveApp passes the JSON fields in this same order, so a reordered parameter would
     * silently swap two values.
     */
    public SAppsDetails(String app_id, String app_name, String app_logo, String app_rate, String app_banner, String app_link, String app_short_desc, String app_live, String app_account_name, String app_update_date) {
        this.app_id = app_id;
        this.app_name = app_name;
        this.app_logo = app_logo;
        this.app_rate = app_rate;
        this.app_banner = app_banner;
        this.app_link = app_link;
        this.app_short_desc = app_short_desc;
        this.app_live = app_live;
        this.app_account_name = app_account_name;
        this.app_update_date = app_update_date;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getApp_name() {
        return app_name;
    }

    /**
     * Only a file name: the house ads prefix Utils.app_logo_url to load it, and the banner
     * likewise with Utils.app_banner_url.
     */
    public String getApp_logo() {
        return app_logo;
    }

    public String getApp_rate() {
        return app_rate;
    }

    public String getApp_banner() {
        return app_banner;
    }

    public String getApp_link() {
        return app_link;
    }

    public String getApp_short_desc() {
        return app_short_desc;
    }

    /**
     * When built by firstLiveApp this is always some casing of "true", since any app whose
     * app_live is not is skipped.
     */
    public String getApp_live() {
        return app_live;
    }
}
