// Stand-in for AppLovin MAX's MaxRewardedAd (com.applovin.mediation.ads.MaxRewardedAd): no ad server, every load answers "no fill", no reward is ever granted.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd {

    private final String adUnitId;
    private MaxRewardedAdListener listener;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Each call builds a new object, unlike MAX, which hands back one shared instance per ad unit
     * id.
     */
    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd(adUnitId);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void setRequestListener(MaxAdRequestListener requestListener) {
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoadFailed(adUnitId, () -> "No fill");
            }
        });
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {
    }
}
