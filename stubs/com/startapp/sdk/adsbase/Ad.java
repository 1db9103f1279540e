// Stand-in for StartApp's Ad (com.startapp.sdk.adsbase.Ad), the ad object its listeners are handed.
package com.startapp.sdk.adsbase;

public abstract class Ad {

    protected String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
