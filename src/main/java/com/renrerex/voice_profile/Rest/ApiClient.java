package com.renrerex.voice_profile.Rest;

import com.ralrirex.app_advertise.BuildConfig;

import retrofit2.Retrofit;

/**
 * Retrofit on the ad panel's base URL.
 */
public class ApiClient {

    public static Retrofit getClient() {
        return new Retrofit.Builder().baseUrl(BuildConfig.BASE).build();
    }
}
