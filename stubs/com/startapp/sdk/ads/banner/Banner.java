// Stand-in for StartApp's Banner (com.startapp.sdk.ads.banner.Banner): a plain FrameLayout that never fills.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {

    public Banner(Context context) {
        super(context);
    }

    public void loadAd() {
    }
}
