/*
 * Fills a RelativeLayout with one medium-rectangle ad by walking a waterfall of configured entries
 * taken from AllDataList.list_medium_rectangle_ads. Each group (an adver_p) holds a list of
 * entries. The static AllDataList.medium_rectangle_ad_counter picks the group and the static
 * request_count_n picks the entry inside it, so every instance shares one position. The
 * constructor shows a shimmer placeholder and calls load_next_add_medium_rectangle, which gates
 * the start with static flags and then calls load_next_data. That method sends the chosen entry to
 * AdMob, com.facebook.ads, AppLovin MAX, StartApp or a custom view, and the AdMob and
 * com.facebook.ads failure callbacks call it again to try the next entry.
 */
package com.ralrirex.app_advertise.AddUtils_1.AdsClasses;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.ralrirex.app_advertise.AddUtils_1.AdvertiseConstant;
import com.ralrirex.app_advertise.AddUtils_1.AllDataList;
import com.ralrirex.app_advertise.AddUtils_1.CheckNetworkConnection;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adv_data;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adver_p;
import com.ralrirex.app_advertise.AddUtils_1.preferences.PrefManager_data;
import com.ralrirex.app_advertise.Banners.CustomMediumRectangleAdsClass;
import com.ralrirex.app_advertise.R;
import com.startapp.sdk.ads.banner.Mrec;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;
import java.util.List;

public class MediumRectangleAds {
    /**
     * Supplies the five per-network "true"/"false" switches and the response status; it is created
     * in the constructor, so every method relies on a constructed instance.
     */
    PrefManager_data prefManager_data;
    /**
     * Static, and pointed at AllDataList.list_medium_rectangle_ads by each instance just before
     * loading, so all instances walk the same group list.
     */
    public static List<adver_p> mediaumrect_ads = new ArrayList<>();
    /**
     * Index of the next entry inside the current group. It is static and set to 0 by every
     * constructor, so a new instance restarts the entry walk of whichever group is current.
     */
    public static int request_count_n = 0;

    /**
     * Group index this instance started from, copied from the shared counter after the
     * constructor's increment; load_next_add_medium_rectangle compares the counter with it and can
     * set it to 0.
     */
    public int medium_rectangle_count;
    /**
     * Receives the placeholder first, then the loaded ad view; each network's success path removes
     * all its children before adding its own view.
     */
    RelativeLayout adViewContainer;
    AppCompatActivity activity;
    LinearLayout.LayoutParams ll;
    CheckNetworkConnection connection;

    /**
     * Each new instance bumps the shared group counter and keeps that value in
     * medium_rectangle_count, so the next instance starts one group further on.
     */
    public MediumRectangleAds(final AppCompatActivity activity, RelativeLayout mrecContainer) {
        this.activity = activity;
        // The increment happens before the copy, so for example a counter of 1 becomes 2 and
        // medium_rectangle_count is 2, one group past the previous instance.
        AllDataList.medium_rectangle_ad_counter++;
        request_count_n = 0;
        this.medium_rectangle_count = AllDataList.medium_rectangle_ad_counter;
        adViewContainer = mrecContainer;
        connection = new CheckNetworkConnection(activity);
        prefManager_data = new PrefManager_data(activity);

        if (connection.isConnectingToInternet()) {
            // Only status 1 starts loading at once. Any other value first calls the two
            // LaunchSplash helpers, then repeats the same setup after 1000 ms on a Handler bound
            // to the calling thread's looper.
            if (prefManager_data.getResponse_status() == 1) {

                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with a null root, so the layout's own root params are not applied; the
                // container is instead set to match its parent's width and wrap its height.
                final View bannerLayout = inflater.inflate(R.layout.mediumrect_view_shimmer, null);
                mrecContainer.removeAllViews();

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mrecContainer.setLayoutParams(params);
                mrecContainer.addView(bannerLayout);
                // The list is read here rather than earlier, so it holds whatever AllDataList
                // contains at the moment loading starts.
                mediaumrect_ads = AllDataList.list_medium_rectangle_ads;
                load_next_add_medium_rectangle();
            } else {
                LaunchSplash.get_ad_data_netconnect(prefManager_data, activity);
                LaunchSplash.privacy_about(prefManager_data, activity);
                // The Runnable runs the same placeholder setup and load as the immediate branch,
                // only one second later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        final View bannerLayout = inflater.inflate(R.layout.mediumrect_view_shimmer, null);
                        mrecContainer.removeAllViews();

                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        mrecContainer.setLayoutParams(params);

                        mrecContainer.addView(bannerLayout);
                        mediaumrect_ads = AllDataList.list_medium_rectangle_ads;
                        load_next_add_medium_rectangle();
                    }
                }, 1000);

            }

        } else {
            // With no connection nothing is requested; storing 0 means the next construction that
            // has a connection goes through the delayed branch.
            prefManager_data.setResponse_status(0);
            mrecContainer.removeAllViews();
        }

    }

    public static boolean is_from_fun = false;
    static int cycleCount = 0;
    static int fallbackCycleCount = 0;

    /**
     * Decides whether the waterfall runs and from which group, using the shared counter, this
     * instance's medium_rectangle_count and the static cycleCount and is_from_fun flags.
     */
    public void load_next_add_medium_rectangle() {
        // The container is emptied without a request only when all five switches read "false",
        // ignoring case; any other value, even one that is not "true", falls through to loading.
        if (prefManager_data.getApp_Admb_Medium_Rectangle_ads().equalsIgnoreCase("false")
                && prefManager_data.getApp_Cust_Medium_rectangle_ads().equalsIgnoreCase("false")
                && prefManager_data.getApp_Fb_Medium_Rectangle_ads().equalsIgnoreCase("false")
                && prefManager_data.getApp_Applovin_Medium_Rectangle_ads().equalsIgnoreCase("false")
                && prefManager_data.getApp_Startup_Medium_Rectangle_ads().equalsIgnoreCase("false")) {
            adViewContainer.removeAllViews();
        } else {
            // An empty group list also just empties the container, dropping the placeholder.
            if (mediaumrect_ads.size() != 0) {
                // With three groups and the counter at 2, loading starts from group 2; a counter
                // of 3 or more takes the reset branch at the end.
                if (AllDataList.medium_rectangle_ad_counter < mediaumrect_ads.size()) {
                    // Group 0 gets separate handling because every wraparound in load_next_data
                    // lands there.
                    if (AllDataList.medium_rectangle_ad_counter != 0) {
                        // When the counter is just past this instance's group, the static
                        // cycleCount lets every other such call load and has the call in between
                        // load nothing and clear is_from_fun.
                        if (AllDataList.medium_rectangle_ad_counter == (medium_rectangle_count + 1)) {
                            if (cycleCount == 1) {
                                is_from_fun = false;
                                cycleCount = 0;
                            } else {
                                cycleCount++;
                                load_next_data();
                            }
                        } else {
                            load_next_data();
                        }
                    } else {
                        // is_from_fun is raised by every second wraparound in load_next_data; it
                        // allows one load at group 0 only if medium_rectangle_count was not yet 0.
                        if (is_from_fun) {
                            // When medium_rectangle_count is already 0, the call ends without a
                            // request and the container keeps the placeholder.
                            if (medium_rectangle_count != 0) {
                                medium_rectangle_count = 0;
                                load_next_data();
                            }
                            is_from_fun = false;

                        } else {
                            load_next_data();
                        }
                    }
                } else {
                    // A counter at or past the list size resets the group, the entry, this
                    // instance's index and is_from_fun, then re-enters. For example, a fourth
                    // instance with three groups arrives here, and the re-entry finds counter 0
                    // with is_from_fun false, so loading starts at group 0.
                    AllDataList.medium_rectangle_ad_counter = 0;
                    medium_rectangle_count = 0;
                    request_count_n = 0;
                    is_from_fun = false;
                    load_next_add_medium_rectangle();
                }
            } else {
                adViewContainer.removeAllViews();
            }

        }
    }


    /**
     * Reads the entry at the shared group counter and request_count_n, advances request_count_n,
     * and then either starts that network's request or recurses to the next entry.
     */
    public void load_next_data() {
        if (AllDataList.medium_rectangle_ad_counter < mediaumrect_ads.size()) {
            // Example with a group of entries [Admob, Fb]: request_count_n 0 requests AdMob and
            // leaves 1. An AdMob failure requests Fb and leaves 2. A Fb failure then finds 2 not
            // below 2 and moves on to the next group.
            if (request_count_n < mediaumrect_ads.get(AllDataList.medium_rectangle_ad_counter).getType_pList().size()) {
                adv_data advertise_ob = mediaumrect_ads.get(AllDataList.medium_rectangle_ad_counter)
                        .getType_pList().get(request_count_n).getAdvertise_ob();

                String view_id = mediaumrect_ads.get(AllDataList.medium_rectangle_ad_counter)
                        .getType_pList().get(request_count_n).getView_id();

                String apps = mediaumrect_ads.get(AllDataList.medium_rectangle_ad_counter)
                        .getType_pList().get(request_count_n).getApps();

                // Each branch increments request_count_n before checking its switch, so an entry
                // whose network is off, or whose key is "NO KEY", is passed over rather than tried
                // again.
                if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Cust_Medium_Rectangle)) {
                    request_count_n++;
                    if (prefManager_data.getApp_Cust_Medium_rectangle_ads().equalsIgnoreCase("true")) {
                        // A custom entry needs both view_id and apps to be non-null; only view_id
                        // is passed to showDialog, together with the container to draw into.
                        if (view_id != null && apps != null) {
                            YandexMetrica.getReporter(activity, "YANDEX_METRICA_API_KEY")
                                    .reportEvent("Custom_MediumRectAd_Loaded");
                            new CustomMediumRectangleAdsClass().showDialog(activity, adViewContainer, view_id);
                        } else
                            load_next_data();
                    } else {
                        load_next_data();
                    }
                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Applovin_Medium_Rectangle)) {
                    request_count_n++;
                    if (prefManager_data.getApp_Applovin_Medium_Rectangle_ads().equalsIgnoreCase("true")) {
                        MediumRectApplovin(advertise_ob.getAd_key());
                    } else {
                        load_next_data();
                    }
                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Fb_Medium_Rectangle)) {
                    request_count_n++;
                    if (prefManager_data.getApp_Fb_Medium_Rectangle_ads().equalsIgnoreCase("true")) {
                        MediumRectFb(advertise_ob.getAd_key());
                    } else {
                        load_next_data();
                    }
                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Admb_Medium_Rectangle)) {
                    request_count_n++;
                    if (prefManager_data.getApp_Admb_Medium_Rectangle_ads().equalsIgnoreCase("true")) {
                        MediumRectadmob(advertise_ob.getAd_key());
                    } else {
                        load_next_data();
                    }
                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Startup_Medium_Rectangle_ads)) {
                    request_count_n++;
                    if (prefManager_data.getApp_Startup_Medium_Rectangle_ads().equalsIgnoreCase("true")) {
                        // StartApp is initialised with the entry's key each time this branch runs.
                        // The Mrec view is added straight away, and the loaded event is reported
                        // without waiting for a load callback.
                        StartAppSDK.init(activity, advertise_ob.getAd_key(), false);
                        StartAppAd.disableSplash();
                        Mrec startAppAd = new Mrec(activity);
                        adViewContainer.removeAllViews();
                        adViewContainer.setGravity(Gravity.CENTER);
                        adViewContainer.addView(startAppAd);
                        YandexMetrica.getReporter(activity, "YANDEX_METRICA_API_KEY")
                                .reportEvent("StartApp_MediumRectAd_Loaded");
                    } else {
                        load_next_data();
                    }
                } else {
                    // A name that matches none of the five constants is skipped in the same way as
                    // a switched-off network.
                    request_count_n++;
                    load_next_data();
                }
            } else {
                // This group's entries are used up, so the walk moves to the first entry of the
                // next group.
                request_count_n = 0;
                AllDataList.medium_rectangle_ad_counter++;
                try {
                    load_next_data();
                } finally {
                }
            }
        } else {
            // All groups exhausted: wrap to group 0; fallbackCycleCount counts wraps and raises
            // is_from_fun on every second one.
            AllDataList.medium_rectangle_ad_counter = 0;
            request_count_n = 0;
            if (fallbackCycleCount == 1) {
                is_from_fun = true;
                fallbackCycleCount = 0;
            }
            fallbackCycleCount++;
            // Re-entering through load_next_add_medium_rectangle with the counter at 0 lets
            // is_from_fun decide whether group 0 is requested.
            load_next_add_medium_rectangle();
        }
    }

    /**
     * Builds an AdMob AdView of MEDIUM_RECTANGLE size for ad_key; the placeholder stays in the
     * container until onAdLoaded swaps in this view.
     */
    public void MediumRectadmob(String ad_key) {
        // An entry whose key is the literal "NO KEY" is not requested, and the walk goes on to the
        // next entry.
        if (!ad_key.equals("NO KEY")) {
            AdView mAdView = new AdView(activity);
            mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            mAdView.setAdUnitId(ad_key);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // A failed load reports the error message and calls load_next_data, so the
                    // waterfall moves on by exactly one entry.
                    super.onAdFailedToLoad(loadAdError);
                    YandexMetrica.getReporter(activity, "YANDEX_METRICA_API_KEY")
                            .reportEvent("Admob_MediumRectAd_Fail -> " + loadAdError.getMessage());
                    load_next_data();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    YandexMetrica.getReporter(activity, "YANDEX_METRICA_API_KEY")
                            .reportEvent("Admob_MediumRectAd_Loaded");
                    // removeAllViews drops the shimmer, or any earlier ad view, before the new
                    // view is centred in the container.
                    adViewContainer.removeAllViews();
                    adViewContainer.setGravity(Gravity.CENTER);
                    adViewContainer.addView(mAdView);
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }
            });
        } else {
            load_next_data();
        }
    }

    /**
     * Builds a MaxAdView in MREC format; its listener reports events and puts the view into the
     * container once it loads.
     */
    public void MediumRectApplovin(String ad_key) {
        if (!ad_key.equals("NO KEY")) {
            final MaxAdView adView = new MaxAdView(ad_key, MaxAdFormat.MREC, activity);
            adView.setListener(new MaxAdViewAdListener() {
                @Override
                public void onAdLoaded(MaxAd maxAd) {
                    YandexMetrica.getReporter(activity, "YANDEX_METRICA_API_KEY")
                            .reportEvent("Applovin_MediumRectAd_Loaded");
                    adViewContainer.removeAllViews();
                    adViewContainer.setGravity(Gravity.CENTER);
                    adViewContainer.addView(adView);
                }

                @Override
                public void onAdDisplayed(MaxAd maxAd) {
                    YandexMetrica.getReporter(activity, "YANDEX_METRICA_API_KEY")
                            .reportEvent("Applovin_MediumRectAd_Displayed");
                }

                @Override
                public void onAdLoadFailed(String s, MaxError maxError) {
                    YandexMetrica.getReporter(activity, "YANDEX_METRICA_API_KEY")
                            .reportEvent("Applovin_MediumRectAd_Fail -> " + maxError.getMessage());
                }

                @Override
                public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                    YandexMetrica.getReporter(activity, "YANDEX_METRICA_API_KEY")
                            .reportEvent("Applovin_MediumRectAd_DisplayFailed -> " + maxError.getMessage());
                }

                @Override
                public void onAdClicked(MaxAd maxAd) {
                }

                @Override
                public void onAdExpanded(MaxAd maxAd) {
                }

                @Override
                public void onAdCollapsed(MaxAd maxAd) {
                }

                @Override
                public void onAdHidden(MaxAd maxAd) {
                }
            });

            // 300 by 250 dp is the MREC size; dpToPx scales it by screen density, so at density 2
            // the view is 600 by 500 px.
            int widthPx = AppLovinSdkUtils.dpToPx(activity, 300);
            int heightPx = AppLovinSdkUtils.dpToPx(activity, 250);

            // A generated id gives the view an id that does not clash with other views in the
            // hierarchy.
            adView.setId(ViewCompat.generateViewId());
            adView.setLayoutParams(new ConstraintLayout.LayoutParams(widthPx, heightPx));
            adView.setBackgroundColor(Color.BLACK);

            // Load the ad.
            adView.loadAd();
        } else {
            load_next_data();
        }
    }

    /**
     * Builds a com.facebook.ads AdView of RECTANGLE_HEIGHT_250 for ad_key and loads it with a
     * listener that either places the view or moves the waterfall on.
     */
    private void MediumRectFb(String ad_key) {
        if (!ad_key.equals("NO KEY")) {
            final com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity,
                    ad_key, com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250);
            com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    YandexMetrica.getReporter(activity, "YANDEX_METRICA_API_KEY")
                            .reportEvent("Fb MediumRect onError  " + adError.getErrorMessage());
                    load_next_data();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    YandexMetrica.getReporter(activity, "YANDEX_METRICA_API_KEY")
                            .reportEvent("Fb MediumRect onAdLoaded");
                    // The loaded view replaces the placeholder and is centred, in the same way as
                    // on the other networks' success paths.
                    adViewContainer.removeAllViews();
                    adViewContainer.setGravity(Gravity.CENTER);
                    adViewContainer.addView(adView);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    YandexMetrica.getReporter(activity, "YANDEX_METRICA_API_KEY")
                            .reportEvent("Fb MediumRect onAdClicked");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    YandexMetrica.getReporter(activity, "YANDEX_METRICA_API_KEY")
                            .reportEvent("Fb MediumRect onLoggingImpression");
                }
            };
            // The listener is attached through the load config built for this call rather than set
            // on the view separately.
            adView.loadAd(adView.buildLoadAdConfig()
                    .withAdListener(adListener)
                    .build());

        } else {
            load_next_data();
        }
    }

}
