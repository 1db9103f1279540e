// Stand-in for StartApp's Mrec (com.startapp.sdk.ads.banner.Mrec): a plain FrameLayout that never fills.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

public class Mrec extends FrameLayout {

    public Mrec(Context context) {
        super(context);
    }
}
