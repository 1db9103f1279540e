// Stand-in for StartApp's NativeAdPreferences (com.startapp.sdk.ads.nativead.NativeAdPreferences).
package com.startapp.sdk.ads.nativead;

public class NativeAdPreferences {

    /**
     * Value ignored here; StartApp keeps it for requests.
     */
    public NativeAdPreferences setAdsNumber(int adsNumber) {
        return this;
    }

    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
        return this;
    }

    public NativeAdPreferences setPrimaryImageSize(int primaryImageSize) {
        return this;
    }

    public NativeAdPreferences setSecondaryImageSize(int secondaryImageSize) {
        return this;
    }
}
