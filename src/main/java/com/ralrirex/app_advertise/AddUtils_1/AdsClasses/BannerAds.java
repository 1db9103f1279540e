/*
 * Fills a RelativeLayout with a banner by walking a shared, ordered list of ad slots, where each
 * slot holds candidate entries for custom, AppLovin MAX, AdMob, Audience Network and StartApp
 * banners, and trying entries one after another. The constructor shows a shimmer placeholder,
 * steps the shared slot counter so each new banner starts one slot further on, and calls
 * load_next_add_banner. That method checks the enabled flags and wraps the counter, and
 * load_next_data then picks the entry at the current slot and request_count. The AdMob, MAX and
 * Audience Network methods call load_next_data again from their failure callbacks, so a failed
 * load falls through to the next entry, then the next slot, then back to slot 0. Position and
 * cycle state are static and shared by every instance, so a new BannerAds resets request_count for
 * any walk still in progress.
 */
package com.ralrirex.app_advertise.AddUtils_1.AdsClasses;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkUtils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.ralrirex.app_advertise.AddUtils_1.AdvertiseConstant;
import com.ralrirex.app_advertise.AddUtils_1.AllDataList;
import com.ralrirex.app_advertise.AddUtils_1.CheckNetworkConnection;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adv_data;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adver_p;
import com.ralrirex.app_advertise.AddUtils_1.preferences.PrefManager_data;
import com.ralrirex.app_advertise.Banners.CustomBannerAdsClass;
import com.ralrirex.app_advertise.R;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;
import java.util.List;

public class BannerAds {

    Activity activity;
    /**
     * Target view: each network's banner is placed into it, and it is emptied when nothing can be
     * shown.
     */
    RelativeLayout app_opti_banner_container;
    CheckNetworkConnection connection;
    /**
     * Static and assigned only in the constructor when online. load_next_add_banner and
     * load_next_data read every enabled flag from it.
     */
    public static PrefManager_data prefManager_data;

    /**
     * Points at AllDataList.list_Banner_ads after construction. The outer index is the slot
     * (AllDataList.banner_ad_counter), and the index into getType_pList is request_count.
     */
    public static List<adver_p> banner_ads = new ArrayList<>();
    /**
     * banner_count records the slot this instance started at, and request_count is the next entry
     * to try within the current slot. Both are static, so every instance sees the same values.
     */
    public  static int banner_count,request_count=0;

    /**
     * isCollasible and place only affect AdMob: when isCollasible is true, place is sent as the
     * collapsible extra, for example "bottom".
     */
    public  boolean isCollasible=false;
    public  String place="bottom";
    public BannerAds(Activity activity, RelativeLayout app_opti_banner_container,boolean isCollasible,String place) {
        this.activity=activity;
        // Advancing the shared counter first makes each new banner start at the next slot. For
        // example, with 3 slots and the counter at 1, this instance starts at slot 2; a later
        // instance reaching 3 is wrapped to 0 by load_next_add_banner.
        AllDataList.banner_ad_counter++;
        banner_count = AllDataList.banner_ad_counter;
        request_count=0;
        this.app_opti_banner_container=app_opti_banner_container;
        this.isCollasible=isCollasible;
        this.place=place;
        connection = new CheckNetworkConnection(activity);
        if (connection.isConnectingToInternet()) {
            prefManager_data = new PrefManager_data(activity);
            LayoutInflater li = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The shimmer fills the container until a network view is added on success.
            View view = li.inflate(R.layout.banner_view_shimmer, null);
            app_opti_banner_container.removeAllViews();
            app_opti_banner_container.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            app_opti_banner_container.addView(view);
            banner_ads = AllDataList.list_Banner_ads;
            // Only one MAX banner is kept in AllDataList, so the previous one is destroyed before
            // this walk may create another.
            if(AllDataList.maxAdView!=null)
                AllDataList.maxAdView.destroy();
            load_next_add_banner();
        } else {
            // When offline, no network is tried and prefManager_data keeps whatever value it had.
            app_opti_banner_container.removeAllViews();
        }
    }
    /**
     * Set by load_next_data on the second full exhaustion of the list. It tells
     * load_next_add_banner that a counter of 0 comes from a wrap rather than a fresh start.
     */
    public static boolean is_from_fun = false;
    public void load_next_add_banner() {
        // Flags are stored as strings. Only when all five equal "false", in any case, is the
        // container cleared and no slot tried.
        if (prefManager_data.getApp_Startup_Banner_ads().equalsIgnoreCase("false") && prefManager_data.getApp_Admb_Banner_ads().equalsIgnoreCase("false") && prefManager_data.getApp_fb_banner_ads().equalsIgnoreCase("false") && prefManager_data.getApp_Cust_Banner_ads().equalsIgnoreCase("false")&& prefManager_data.getApp_Applovin_banner_ads().equalsIgnoreCase("false")) {
            app_opti_banner_container.removeAllViews();
        } else {
            // An empty slot list also clears the container, so the shimmer does not remain.
            if (banner_ads.size() != 0) {


                if (AllDataList.banner_ad_counter < banner_ads.size()) {

                    // A counter of 0 means either a normal start at slot 0 or a wrap after every
                    // slot failed. With is_from_fun set and banner_count already 0, nothing is
                    // loaded and the slot is cleared, which ends the retry loop.
                    if (AllDataList.banner_ad_counter == 0) {
                        if (is_from_fun) {
                            if (banner_count != 0) {
                                banner_count = 0;
                                load_next_data();
                            } else
                                app_opti_banner_container.removeAllViews();
                            is_from_fun = false;
                        } else
                            load_next_data();
                    } else {
                        // Stops after the second pass when the counter is one past this instance's slot
                        if (AllDataList.banner_ad_counter == banner_count + 1) {
                            // cycleCount is static and toggles, so the pass through this branch
                            // that finds cycleCount at 1 resets it without loading, ending the
                            // cycle.
                            if (cycleCount == 1) {
                                is_from_fun = false;
                                cycleCount = 0;
                            } else {
                                cycleCount++;
                                load_next_data();
                            }
                        } else
                            load_next_data();
                    }
                } else {
                    // The counter is past the end, for example 3 with 3 slots. Everything restarts
                    // at slot 0, and the recursive call, now with counter 0 and is_from_fun false,
                    // goes straight to load_next_data.
                    AllDataList.banner_ad_counter = 0;
                    banner_count = 0;
                    request_count = 0;
                    is_from_fun = false;
                    load_next_add_banner();
                }


            }
            else
                app_opti_banner_container.removeAllViews();
        }
    }

    /**
     * Static, so the count of passes survives across instances and asynchronous callbacks.
     */
    static int cycleCount = 0, fallbackCycleCount = 0;

    public void load_next_data() {

        if (AllDataList.banner_ad_counter < banner_ads.size()) {
            // Entries of the current slot are tried in order. request_count is raised before each
            // attempt, so a later failure callback resumes at the following entry instead of
            // retrying the same one.
            if (request_count < banner_ads.get(AllDataList.banner_ad_counter).getType_pList().size()) {
                adv_data advData = banner_ads.get(AllDataList.banner_ad_counter).getType_pList().get(request_count).getAdvertise_ob();
                String style_id = banner_ads.get(AllDataList.banner_ad_counter).getType_pList().get(request_count).getView_id();
                String ad_space_id = banner_ads.get(AllDataList.banner_ad_counter).getType_pList().get(request_count).getApps();
                // Network names are matched case-insensitively against AdvertiseConstant. A name
                // matching none of them falls to the final else and is skipped.
                if (advData.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Cust_Banner)) {
                    request_count++;
                    if (prefManager_data.getApp_Cust_Banner_ads().equalsIgnoreCase("true")) {
                        // A custom banner needs both a view id and an apps value; if either is
                        // null, the walk moves on to the next entry.
                        if (style_id != null && ad_space_id != null) {
                            YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent("Custom_BannerAd_Loaded");
                            CustomBannerAdsClass customBannerAdsClass = new CustomBannerAdsClass();
                            customBannerAdsClass.showDialog((AppCompatActivity) activity, app_opti_banner_container, style_id);
                        } else {
                            load_next_data();
                        }
                    } else {
                        load_next_data();
                    }
                }
                else if (advData.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Applovin_Banner)) {
                    request_count++;
                    if (prefManager_data.getApp_Applovin_banner_ads().equalsIgnoreCase("true")) {
                        Banner_Applovin(advData.getAd_key());
                    } else {
                        load_next_data();
                    }
                }
                else if (advData.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Admb_Banner)) {
                    request_count++;
                    if (prefManager_data.getApp_Admb_Banner_ads().equalsIgnoreCase("true")) {
                        BannerCommon_admob(advData.getAd_key());
                    } else {
                        load_next_data();
                    }
                }
                else if (advData.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Fb_Banner)) {
                    request_count++;
                    if (prefManager_data.getApp_fb_banner_ads().equalsIgnoreCase("true")) {
                        Banner_Fb(advData.getAd_key());
                    } else {
                        load_next_data();
                    }
                }
                else if (advData.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Startup_Banner)) {
                    request_count++;
                    if (prefManager_data.getApp_Startup_Banner_ads().equalsIgnoreCase("true")) {
                        // StartApp is initialised with this entry's key each time it is used. Its
                        // banner replaces the container content before loadAd, and no listener is
                        // attached here, so this entry ends the walk whatever the load outcome.
                        StartAppSDK.init(activity, advData.getAd_key(), false);
                        StartAppAd.disableSplash();
                        Banner bannerView = new Banner(activity);
                        app_opti_banner_container.removeAllViews();
                        app_opti_banner_container.setGravity(Gravity.CENTER);
                        app_opti_banner_container.addView(bannerView);
                        bannerView.loadAd();
                        YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent("startApp_BannerAd_Loaded");
                    } else {
                        load_next_data();
                    }
                } else {
                    // Unrecognised entries still advance request_count, so the walk cannot stall
                    // on one.
                    request_count++;
                    load_next_data();
                }

            } else {
                // The slot is exhausted, so the next slot starts from its first entry.
                request_count = 0;
                AllDataList.banner_ad_counter++;
                try {
                    load_next_data();
                } finally {
                }
            }
        } else {
            // The whole list has been tried. The position resets to the first entry of slot 0
            // before the pass counters are updated and load_next_add_banner decides whether to go
            // round again.
            AllDataList.banner_ad_counter = 0;
            request_count = 0;
            // Starting from 0, the first full exhaustion only sets fallbackCycleCount to 1. Every
            // later one sets is_from_fun, which lets load_next_add_banner stop at slot 0 rather
            // than loop forever.
            if (fallbackCycleCount == 1) {
                is_from_fun = true;
                fallbackCycleCount = 0;
            }
            fallbackCycleCount++;
            load_next_add_banner();
        }
    }

    /**
     * Audience Network banner with a fixed 50 dp height. The literal "NO KEY" marks an unset key
     * and moves straight to the next entry.
     */
    private void Banner_Fb(String adUnitId) {
        if (!adUnitId.equals("NO KEY")) {
            AdView adView = new AdView(activity, adUnitId, AdSize.BANNER_HEIGHT_50);
            com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {
                public void onAdLoaded(Ad ad) {
                    // The view is added only once loading has succeeded, so until then the
                    // container shows what it already held.
                    app_opti_banner_container.addView(adView);
                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent("Fb banner onAdLoaded");
                }

                public void onError(Ad ad, AdError error) {
                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent("Fb onError " + error.getErrorMessage());
                    // A failure resumes the walk at the entry after this one, because
                    // request_count was already raised in load_next_data.
                    load_next_data();
                }

                public void onAdClicked(Ad ad) {
                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent("Fb banner onAdClicked");
                }

                public void onLoggingImpression(Ad ad) {
                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent("Fb banner onLoggingImpression");
                }
            };
            adView.loadAd(adView.buildLoadAdConfig()
                    .withAdListener(adListener)
                    .build());
        } else {
            load_next_data();
        }
    }


    /**
     * Audience Network and AppLovin are initialised on every call. The MAX view is built only
     * inside the init callback, so the banner appears asynchronously after initializeSdk returns.
     */
    public void Banner_Applovin(String key) {
        if (!key.equals("NO KEY")) {
            AudienceNetworkAds.initialize(activity);
            AppLovinSdk.getInstance(activity).setMediationProvider("max");
            AppLovinSdk.initializeSdk(activity, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                    // AppLovin SDK is initialized, start loading ads
                    AllDataList.maxAdView = new MaxAdView(key, activity);
                    AllDataList.maxAdView.setListener(new MaxAdViewAdListener() {
                        @Override
                        public void onAdExpanded(MaxAd ad) {
                            YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent("Applovin_BannerAd_onAdExpanded");
                        }

                        @Override
                        public void onAdCollapsed(MaxAd ad) {
                            YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent("Applovin_BannerAd_onAdCollapsed");
                        }

                        @Override
                        public void onAdLoaded(MaxAd ad) {
                            YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent("Applovin_BannerAd_Loaded");
                        }

                        @Override
                        public void onAdDisplayed(MaxAd ad) {
                            YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent("Applovin_BannerAd_Displayed");
                        }

                        @Override
                        public void onAdHidden(MaxAd ad) {
                            YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent("Applovin_BannerAd_onAdHidden");
                        }

                        @Override
                        public void onAdClicked(MaxAd ad) {
                            YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent("Applovin_BannerAd_onAdClicked");
                        }

                        @Override
                        public void onAdLoadFailed(String adUnitId, MaxError error) {
                            YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent("Applovin_BannerAd_Fail -> " + error.getMessage());
                            // A load failure moves on to the next entry. Display failures,
                            // expansions and clicks are only reported.
                            load_next_data();
                        }

                        @Override
                        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                            YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent("Applovin_BannerAd_DisplayFailed -> " + error.getMessage());
                        }
                    });
                    // The banner is full width and 50 dp tall, anchored to the bottom; for
                    // example, 50 dp is 150 px at density 3.
                    final FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, AppLovinSdkUtils.dpToPx(activity, 50 ), Gravity.BOTTOM );
                    AllDataList.maxAdView.setLayoutParams( adParams );
                    // The MAX view replaces the shimmer before its load completes, so the
                    // container holds the MAX view even while loading.
                    app_opti_banner_container.removeAllViews();
                    app_opti_banner_container.setGravity(Gravity.CENTER);
                    app_opti_banner_container.addView(AllDataList.maxAdView);
                    AllDataList.maxAdView.loadAd();
                }
            });
        } else {
            load_next_data();
        }
    }
    /**
     * Gives the width in dp for the anchored adaptive size. For example, a container 1080 px wide
     * at density 2.75 gives 392.7, and the int cast makes it 392 dp.
     */
    private com.google.android.gms.ads.AdSize getAdSize() {
// Determine the screen width to use for the ad width.

        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = app_opti_banner_container.getWidth();
// If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
// Get adaptive ad size and return for setting on the ad view.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * AdMob adaptive banner. The key "NO KEY" skips to the next entry without making a request.
     */
    public void BannerCommon_admob(final String key) {
        if (!key.equals("NO KEY")) {
            final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(activity);
            adView.setAdUnitId(key);
            Bundle extras = new Bundle();
            // The request carries the collapsible extra set to place only when isCollasible is
            // true; otherwise the extras bundle stays empty.
            if(isCollasible){
                extras.putString("collapsible", place);
            }
            AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            // The size comes from the container's current width, so a container that has not yet
            // been laid out falls back to the full screen width.
            adView.setAdSize(getAdSize());
            adView.loadAd(request);
            adView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent("Admob_BannerAd_Loaded");
                    // The loaded view replaces the container content only on success, so after a
                    // failure the shimmer stays while the next entry is tried.
                    app_opti_banner_container.removeAllViews();
                    app_opti_banner_container.setGravity(Gravity.CENTER);
                    app_opti_banner_container.addView(adView);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent("Admob_BannerAd_Fail -> " + loadAdError.getMessage());
                    // A failure continues the walk at the next entry in this slot, or in the next
                    // slot if this one is exhausted.
                    load_next_data();
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent("Admob_BannerAd_onAdClicked");
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent("Admob_BannerAd_onAdClosed");
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent("Admob_BannerAd_onAdOpened");
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent("Admob_BannerAd_onAdImpression");
                }
            });
        } else {
            load_next_data();
        }
    }

}
