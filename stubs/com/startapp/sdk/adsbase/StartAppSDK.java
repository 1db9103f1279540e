// Stand-in for StartApp's StartAppSDK (com.startapp.sdk.adsbase.StartAppSDK).
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
    }
}
