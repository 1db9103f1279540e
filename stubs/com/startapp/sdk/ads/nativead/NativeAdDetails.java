// Stand-in for StartApp's NativeAdDetails (com.startapp.sdk.ads.nativead.NativeAdDetails).
package com.startapp.sdk.ads.nativead;

import android.graphics.Bitmap;
import android.view.View;

public interface NativeAdDetails {

    Bitmap getImageBitmap();

    Bitmap getSecondaryImageBitmap();

    String getTitle();

    String getDescription();

    float getRating();

    String getCallToAction();

    void registerViewForInteraction(View view);
}
