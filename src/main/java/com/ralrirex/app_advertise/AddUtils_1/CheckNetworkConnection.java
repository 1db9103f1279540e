/*
 * Reports whether the device has a connected network by asking the system ConnectivityManager for
 * the active network on every call, with nothing cached.
 */
package com.ralrirex.app_advertise.AddUtils_1;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network right now.
 */
public class CheckNetworkConnection {
    private Context context;

    public CheckNetworkConnection(Context context) {
        this.context = context;
    }

    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both end as false rather than an exception.
        NetworkInfo info = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
