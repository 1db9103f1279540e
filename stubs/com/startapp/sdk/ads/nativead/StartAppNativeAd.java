// Stand-in for StartApp's StartAppNativeAd (com.startapp.sdk.ads.nativead.StartAppNativeAd): no ad server, every load answers "no fill".
package com.startapp.sdk.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {

    public StartAppNativeAd(Context context) {
    }

    public void loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            errorMessage = "No fill";
            listener.onFailedToReceiveAd(this);
        });
    }

    /**
     * Always empty here; StartApp returns the ads a load received.
     */
    public ArrayList<NativeAdDetails> getNativeAds() {
        return new ArrayList<>();
    }
}
