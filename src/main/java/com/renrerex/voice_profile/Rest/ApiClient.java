package com.renrerex.voice_profile.Rest;

/**
 * Retrofit on the panel (BuildConfig.BASE) that also serves the ad library, for ApiInterface.
 */
public class ApiClient {

    public static retrofit2.Retrofit getClient() {
        return com.ralrirex.app_advertise.AddUtils_1.Rest.ApiClient.getClient();
    }
}
