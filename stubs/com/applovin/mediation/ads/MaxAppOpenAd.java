// Stand-in for AppLovin MAX's MaxAppOpenAd (com.applovin.mediation.ads.MaxAppOpenAd): no ad server, every load answers "no fill".
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;

public class MaxAppOpenAd {

    private final String adUnitId;
    private MaxAdListener listener;

    public MaxAppOpenAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoadFailed(adUnitId, () -> "No fill");
            }
        });
    }

    /**
     * Always false here, where MAX reports true once an ad has loaded.
     */
    public boolean isReady() {
        return false;
    }

    public void showAd(String placement) {
    }
}
