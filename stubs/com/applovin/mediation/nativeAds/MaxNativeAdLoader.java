// Stand-in for AppLovin MAX's MaxNativeAdLoader (com.applovin.mediation.nativeAds.MaxNativeAdLoader): no ad server, every load answers "no fill".
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;

public class MaxNativeAdLoader {

    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Only posts a no-fill failure; MAX would request a native ad.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onNativeAdLoadFailed(adUnitId, () -> "No fill");
            }
        });
    }

    public void destroy() {
    }

    public void destroy(MaxAd ad) {
    }
}
