// Stand-in for StartApp's VideoListener (com.startapp.sdk.adsbase.adlisteners.VideoListener).
package com.startapp.sdk.adsbase.adlisteners;

public interface VideoListener {

    void onVideoCompleted();
}
