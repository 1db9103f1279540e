// Stand-in for StartApp's StartAppAd (com.startapp.sdk.adsbase.StartAppAd): no ad server, every load answers "no fill".
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

public class StartAppAd extends Ad {

    public enum AdMode {
        AUTOMATIC, FULLPAGE, REWARDED_VIDEO
    }

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }

    /**
     * Does nothing here; StartApp starts loading an ad.
     */
    public void loadAd(AdMode adMode) {
    }

    public void loadAd(AdMode adMode, AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            errorMessage = "No fill";
            listener.onFailedToReceiveAd(this);
        });
    }

    /**
     * Always false, unlike StartApp once an ad loads.
     */
    public boolean isReady() {
        return false;
    }

    public boolean showAd() {
        return false;
    }

    public boolean showAd(AdDisplayListener listener) {
        return false;
    }

    public void setVideoListener(VideoListener listener) {
    }

    public void close() {
    }
}
