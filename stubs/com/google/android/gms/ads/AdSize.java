// Stand-in for Google Mobile Ads' AdSize (com.google.android.gms.ads.AdSize).
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    public static final AdSize MEDIUM_RECTANGLE = new AdSize();

    private AdSize() {
    }

    /**
     * Ignores width, unlike the real adaptive size.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
