/*
 * Shows an app-open ad each time the app as a whole comes to the foreground, using either a Google
 * Mobile Ads AppOpenAd or an AppLovin MAX app-open ad, depending on which string flag in
 * PrefManager_data is "true". The constructor subscribes to activity callbacks, which keep
 * currentActivity up to date, and to the process lifecycle, whose ON_START event drives onStart.
 * If both flags are on, the AdMob path wins; it shows a cached ad only if it loaded under four
 * hours ago and otherwise calls fetchAd. The MAX path shows only when the SDK is initialized and
 * the ad is ready, and otherwise calls fetchAd. Loads, shows, hides and failures are each reported
 * as named events to the AppMetrica reporter keyed by APPMITRICA.
 */
package com.ralrirex.app_advertise.AddUtils_1.AdsClasses;

import static com.ralrirex.app_advertise.BuildConfig.APPMITRICA;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.ralrirex.app_advertise.AddUtils_1.preferences.PrefManager_data;
import com.yandex.metrica.YandexMetrica;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks{
    /**
     * Application context, used for preferences, SDK loads and the event reporter.
     */
    Context context;
    /**
     * Cached AdMob ad, set in onAdLoaded and set back to null after a dismissal or a failed show,
     * so isAdAvailable turns false.
     */
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;

    private Activity currentActivity;
    /**
     * Static, so it is shared by every instance; it becomes true only in
     * onAdShowedFullScreenContent and false on dismissal or a failed show, which blocks a second
     * show while one is on screen.
     */
    private static boolean isShowingAd = false;
    /**
     * Epoch milliseconds of the last AdMob load; it stays 0 until the first load.
     */
    private long loadTime = 0;
    PrefManager_data prefManagerData;
    /**
     * Built here with the stored ad unit, and replaced by a new instance on each MAX fetchAd.
     */
    MaxAppOpenAd maxAppOpenAd;

    /**
     * The context's getApplicationContext() must be an Application, or the cast below throws.
     */
    public AppOpenManager(Context app_context) {
        context = app_context;
        prefManagerData = new PrefManager_data(context);
        maxAppOpenAd = new MaxAppOpenAd(prefManagerData.getApp_Applovin_App_Open_ads(),context);
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);

        // ProcessLifecycleOwner sends ON_START once per return of the whole app to the foreground,
        // not once for each activity that starts.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    }


    public void showAdIfAvailable() {
        // When an ad is already on screen or no fresh ad is cached, this goes to fetchAd, which
        // itself returns early if a fresh ad is still cached.
        if (!isShowingAd && isAdAvailable()) {
            FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    YandexMetrica.getReporter(context, APPMITRICA).reportEvent("Admob_AppOpenAd_FailedToShowFullScreenContent -");
                    // Clearing the ad before fetchAd matters: otherwise isAdAvailable would still
                    // be true and fetchAd would return without loading.
                    appOpenAd = null;
                    isShowingAd = false;
                    fetchAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    YandexMetrica.getReporter(context, APPMITRICA).reportEvent("Admob_AppOpenAd_Fail -> "+adError.getMessage());
                    appOpenAd = null;
                    isShowingAd = false;
                    fetchAd();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    YandexMetrica.getReporter(context, APPMITRICA).reportEvent("Admob_AppOpenAd_ShowedFullScreenContent");
                    isShowingAd = true;
                }
            };
            // The callback is attached before show so the show and dismiss events reach it.
            appOpenAd.setFullScreenContentCallback(fullScreenCallback);
            YandexMetrica.getReporter(context, APPMITRICA).reportEvent("Admob_AppOpenAd_Show");
            // Uses whichever activity most recently started or resumed.
            appOpenAd.show(currentActivity);



        } else {

            fetchAd();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Flags are strings compared case-insensitively with "true".
        if (prefManagerData.getIs_app_Admb_App_Open_ads().equalsIgnoreCase("true")) {
            showAdIfAvailable();

        }else if (prefManagerData.getIs_app_Applovin_App_Open_ads().equalsIgnoreCase("true")) {
            showAdIfReady();
        }

    }
    private void showAdIfReady() {
        // Until the AppLovin SDK is initialized, isReady is not checked and fetchAd is called
        // instead, which loads only once the SDK is initialized.
        if (maxAppOpenAd != null && AppLovinSdk.getInstance(context).isInitialized()) {

            if (maxAppOpenAd.isReady()) {
                YandexMetrica.getReporter(context, APPMITRICA).reportEvent("Applovin_AppOpenAd_Show");
                // The stored ad unit id is also passed as the placement.
                maxAppOpenAd.showAd(prefManagerData.getApp_Applovin_App_Open_ads());
            } else {
                YandexMetrica.getReporter(context, APPMITRICA).reportEvent("Applovin_AppOpenAd_reload");
                fetchAd();
            }
        } else {
            fetchAd();
        }
    }

    public void fetchAd() {
        if (prefManagerData.getIs_app_Admb_App_Open_ads().equalsIgnoreCase("true")) {
            // Keeps a fresh cached ad instead of loading over it.
            if (isAdAvailable()) {
                return;
            }
            if (prefManagerData.getIs_app_Admb_App_Open_ads().length() > 0) {
                loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        super.onAdLoaded(ad);
                        YandexMetrica.getReporter(context, APPMITRICA).reportEvent("Admob_AppOpenAd_Loaded");
                        appOpenAd = ad;
                        // This timestamp feeds the four-hour check in isAdAvailable.
                        loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        YandexMetrica.getReporter(context, APPMITRICA).reportEvent("Admob_AppOpenAd_Fail -> "+loadAdError.getMessage());
                    }
                };
                AdRequest request = getAdRequest();
                AppOpenAd.load(context, prefManagerData.getApp_Admb_App_Open_ads(), request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
            }
        }else if (prefManagerData.getIs_app_Applovin_App_Open_ads().equalsIgnoreCase("true")) {
            // Each MAX fetch builds a new ad object and attaches a fresh listener to it.
            maxAppOpenAd = new MaxAppOpenAd(prefManagerData.getApp_Applovin_App_Open_ads(),context);
            maxAppOpenAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    YandexMetrica.getReporter(context, APPMITRICA).reportEvent("Applovin_AppOpenAd_Loaded");
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    YandexMetrica.getReporter(context, APPMITRICA).reportEvent("Applovin_AppOpenAd_LoadFailed -"+error.getMessage());

                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    YandexMetrica.getReporter(context, APPMITRICA).reportEvent("Applovin_AppOpenAd_LoadDisplay");
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                    YandexMetrica.getReporter(context, APPMITRICA).reportEvent("Applovin_AppOpenAd_AdClick");
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    YandexMetrica.getReporter(context, APPMITRICA).reportEvent("Applovin_AppOpenAd_AdHidden");
                    // Reloads after the ad closes, so the next foreground has one ready.
                    fetchAd();
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    YandexMetrica.getReporter(context, APPMITRICA).reportEvent("Applovin_AppOpenAd_DisplayFailed");
                    fetchAd();
                }
            });
            // If the SDK is not initialized, nothing loads here; the next onStart tries again
            // through showAdIfReady and fetchAd.
            if (maxAppOpenAd != null && AppLovinSdk.getInstance(context).isInitialized()) {
                YandexMetrica.getReporter(context, APPMITRICA).reportEvent("Applovin_AppOpenAd_load");
                maxAppOpenAd.loadAd();
            }

        }
    }


    /**
     * Creates and returns ad request.
     */
    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();

    }

    /**
     * Utility method to check if ad was loaded less than n hours ago.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        // With numHours 4 the limit is 14,400,000 ms, so an ad loaded 3 hours ago (10,800,000 ms)
        // passes and one loaded 5 hours ago fails.
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both started and resumed update the target for appOpenAd.show.
        currentActivity = activity;

    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Releases the activity reference when an activity is destroyed.
        currentActivity = null;
    }
}
