// Stand-in for OneSignal's OSNotification (com.onesignal.OSNotification).
package com.onesignal;

public class OSNotification {

    private final String launchURL;

    OSNotification(String launchURL) {
        this.launchURL = launchURL;
    }

    public String getLaunchURL() {
        return launchURL;
    }
}
