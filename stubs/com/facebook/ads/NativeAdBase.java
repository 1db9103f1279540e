// Stand-in for Facebook Audience Network's NativeAdBase (com.facebook.ads.NativeAdBase), the common part of NativeAd and NativeBannerAd: no ad server, every load answers "no fill".
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class NativeAdBase implements Ad {

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    /**
     * Always posts onError with NO_FILL instead of fetching.
     */
    public void loadAd(NativeLoadAdConfig config) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config.listener != null) {
                config.listener.onError(this, AdError.NO_FILL);
            }
        });
    }

    public void unregisterView() {
    }

    public void destroy() {
    }

    /**
     * Fixed null, as are the next two getters; real loaded ads give text.
     */
    public String getAdvertiserName() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public static class NativeAdLoadConfigBuilder {

        private final NativeLoadAdConfig config = new NativeLoadAdConfig();

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            config.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return config;
        }
    }

    public static class NativeLoadAdConfig {

        private NativeAdListener listener;
    }
}
