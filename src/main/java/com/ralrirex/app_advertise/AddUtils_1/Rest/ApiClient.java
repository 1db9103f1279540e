package com.ralrirex.app_advertise.AddUtils_1.Rest;

import android.os.Handler;
import android.os.Looper;

import com.ralrirex.app_advertise.BuildConfig;

import retrofit2.Retrofit;

/**
 * Retrofit on the ad panel (BuildConfig.BASE), for ApiInterface.
 */
public class ApiClient {
    private static Retrofit retrofit;

    public static Retrofit getClient() {
        if (retrofit == null) {
            // Callbacks run on the main thread, as the house-ad classes add views from them.
            final Handler handler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(BuildConfig.BASE)
                    .callbackExecutor(handler::post)
                    .build();
        }
        return retrofit;
    }
}
