package com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads;

/**
 * Five values LaunchSplash builds for banner entries and does not keep.
 */
public class Fb_details {
    private String value1, value2, value3, value4, value5;

    public Fb_details(String value1, String value2, String value3, String value4, String value5) {
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
    }
}
