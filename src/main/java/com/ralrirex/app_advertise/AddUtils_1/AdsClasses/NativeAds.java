package com.ralrirex.app_advertise.AddUtils_1.AdsClasses;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ralrirex.app_advertise.AddUtils_1.AdvertiseConstant;
import com.ralrirex.app_advertise.AddUtils_1.AllDataList;
import com.ralrirex.app_advertise.AddUtils_1.CheckNetworkConnection;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adv_data;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adver_p;
import com.ralrirex.app_advertise.AddUtils_1.preferences.PrefManager_data;
import com.ralrirex.app_advertise.Banners.CustomNativeAdsClass;
import com.ralrirex.app_advertise.R;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Instances are short-lived: each display retry and each load restart builds a new one, so
 * per-instance fields such as nativeAdLoader and the in-group entry indexes start fresh each time,
 * while everything that must outlive an instance is static here or in AllDataList.
 */
public class NativeAds {
    AppCompatActivity activity;
    /**
     * Ready ads are static so the instance that displays them need not be the one whose listener
     * stored them; each pairs with an is_*_loaded flag in AllDataList that the matching display
     * method clears.
     */
    static com.google.android.gms.ads.nativead.NativeAd myAdmobnativeAd;
    static MaxAd myApplovinAd;
    private static NativeAd FBnativeAd;
    static MaxNativeAdView myNativeAdView;
    /**
     * The StartApp ad picked at the last display; it survives across displays, so an empty ad list
     * at a later display reuses it.
     */
    static NativeAdDetails startnativeAd;
    static StartAppNativeAd startAppNativeAd;
    /**
     * Per-instance MAX loader, rebuilt on each AppLovin load; displayApplovinNative uses it to
     * destroy nativeAd, the MAX ad this instance last put on screen, before showing another.
     */
    private MaxNativeAdLoader nativeAdLoader;
    private MaxAd nativeAd;
    /**
     * Ordered groups from AllDataList.list_native_ads; both cursors index into this list, and each
     * group's getType_pList() entries are tried in order.
     */
    List<adver_p> native_ads = new ArrayList<>();
    /**
     * Snapshots of the shared counters taken when a load or show cycle starts; the
     * *_next_add_native methods compare the counter against them to tell a fresh start from a
     * wrap-around.
     */
    public int load_native_count, show_native_count;
    /**
     * Static so their state survives the short-lived instances; the fallback counts decide on
     * which wrap past the last group a cycle stops, as traced in show_next_data and
     * load_next_data.
     */
    static int showCycleCount, showFallbackCycleCount, loadCycleCount, loadFallbackCycleCount;


    CheckNetworkConnection connection;
    /**
     * show_request_count_n and load_request_count_n index the entry inside the current group for
     * the show and load cursor; each goes back to 0 whenever its group index moves.
     */
    int pos, show_request_count_n = 0, load_request_count_n = 0;
    /**
     * Set when a cursor wraps past the last group while its fallback count is 1; the next landing
     * on group 0 then ends the cycle instead of walking the list again.
     */
    boolean is_from_fun = false, is_from_load = false;
    PrefManager_data prefManager_data;
    RelativeLayout adContainer;


    /**
     * Starts the load chain only and shows nothing; without a connection it does nothing at all.
     */
    public NativeAds(AppCompatActivity activity) {
        this.activity = activity;
        connection = new CheckNetworkConnection(activity);
        prefManager_data = new PrefManager_data(activity);
        if (connection.isConnectingToInternet()) {

            // Status 1 means the list can be used now; any other status first calls the two
            // LaunchSplash methods, then reads list_native_ads again one second later, so it sees
            // AllDataList as it is at that moment rather than at construction.
            if (prefManager_data.getResponse_status() == 1) {


                native_ads = AllDataList.list_native_ads;
                // Clearing nativeBreakShow marks loading as active again, so the display
                // constructor does not start a second load chain.
                AllDataList.nativeBreakShow = false;
                // load_next_add_native advances the shared counter before using it, so a counter
                // left at -1 starts loading at group 0.
                load_next_add_native();

            } else {

                LaunchSplash.get_ad_data_netconnect(prefManager_data, activity);
                LaunchSplash.privacy_about(prefManager_data, activity);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {


                        native_ads = AllDataList.list_native_ads;
                        AllDataList.nativeBreakShow = false;
                        load_next_add_native();

                    }
                }, 1000);
            }


        }

    }

    /**
     * Retry posted by the display constructor while no ad is ready: each run builds a new display
     * instance for the same container, repeating every 1.5 seconds until an ad is ready or
     * nativeLoop equals 1.
     */
    Runnable run = new Runnable() {
        @Override
        public void run() {
            new NativeAds(activity, adContainer);
        }
    };
    /**
     * The no-argument Handler binds to the looper of the constructing thread, so instances must be
     * created on a thread with a Looper, normally the main thread, and run executes there.
     */
    Handler handler = new Handler();

    /**
     * Shows one native ad in adcontainer. With no connection it sets the response status to 0 and
     * empties the container; with an empty ad list it only empties it and schedules no retry.
     */
    public NativeAds(AppCompatActivity activity, RelativeLayout adcontainer) {
        this.activity = activity;
        native_ads = AllDataList.list_native_ads;
        this.adContainer = adcontainer;
        connection = new CheckNetworkConnection(activity);
        prefManager_data = new PrefManager_data(activity);
        if (connection.isConnectingToInternet()) {

            if (native_ads.size() == 0) {

                adContainer.removeAllViews();


            } else {

                if (prefManager_data.getResponse_status() == 1) {

                    // Create new
                    LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // A shimmer placeholder fills the container, full width and wrap-content
                    // height, until a display method replaces it or the cycle gives up and clears
                    // it.
                    View shimmer_view_container = inflater.inflate(R.layout.native_view_shimmer, null);

                    //Remove old
                    adContainer.removeAllViews();

                    //Create new
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    adContainer.setLayoutParams(params);
                    adContainer.addView(shimmer_view_container);

                    native_ads = AllDataList.list_native_ads;
                    // nativeBreakShow is set when an earlier display gave up; the load counter
                    // goes back to -1 and a loader-only instance restarts the load chain at group
                    // 0 before this display looks for a ready ad.
                    if (AllDataList.nativeBreakShow) {
                        AllDataList.load_native_ad_counter = -1;
                        load_native_count = 0;
                        load_request_count_n = 0;
                        is_from_load = false;
                        new NativeAds(activity);
                    }

                    // Any ready network lets the show cursor proceed. The shared show counter
                    // moves one group on before the walk, so successive displays start at
                    // successive groups; with a single group, counter 0 becomes 1, equals the list
                    // size, and show_next_add_native wraps it back to 0.
                    if (AllDataList.is_startApp_native_loaded || AllDataList.is_admob_native_loaded || AllDataList.is_fb_native_loaded || AllDataList.is_applovin_native_loaded || AllDataList.is_custom_native_loaded) {
                        AllDataList.show_native_ad_counter += 1;
                        show_native_count = AllDataList.show_native_ad_counter;
                        show_request_count_n = 0;
                        show_next_add_native();

                    } else {
                        // nativeLoop is bumped when a load cycle gives up; at exactly 1 the
                        // display stops retrying, resets it to 0, empties the container and sets
                        // nativeBreakShow so the next display restarts loading.
                        if (AllDataList.nativeLoop == 1) {
                            AllDataList.nativeLoop = 0;
                            adContainer.removeAllViews();
                            AllDataList.nativeBreakShow = true;


                        } else {
                            // Nothing ready yet and loading has not given up: try again in 1.5
                            // seconds with a fresh instance.
                            handler.postDelayed(run, 1500);
                        }

                    }

                } else {

                    // Same steps as the status-1 branch above, run inside a one-second delayed
                    // runnable after the two LaunchSplash calls.
                    LaunchSplash.get_ad_data_netconnect(prefManager_data, activity);
                    LaunchSplash.privacy_about(prefManager_data, activity);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // Create new
                            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View shimmer_view_container = inflater.inflate(R.layout.native_view_shimmer, null);

                            //Remove old
                            adContainer.removeAllViews();

                            //Create new
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                            adContainer.setLayoutParams(params);
                            adContainer.addView(shimmer_view_container);

                            native_ads = AllDataList.list_native_ads;
                            if (AllDataList.nativeBreakShow) {
                                AllDataList.load_native_ad_counter = -1;
                                load_native_count = 0;
                                load_request_count_n = 0;
                                is_from_load = false;
                                new NativeAds(activity);
                            }

                            if (AllDataList.is_startApp_native_loaded || AllDataList.is_admob_native_loaded || AllDataList.is_fb_native_loaded || AllDataList.is_applovin_native_loaded || AllDataList.is_custom_native_loaded) {
                                AllDataList.show_native_ad_counter += 1;
                                show_native_count = AllDataList.show_native_ad_counter;
                                show_request_count_n = 0;
                                show_next_add_native();

                            } else {
                                if (AllDataList.nativeLoop == 1) {
                                    AllDataList.nativeLoop = 0;
                                    adContainer.removeAllViews();
                                    AllDataList.nativeBreakShow = true;


                                } else {
                                    handler.postDelayed(run, 1500);
                                }

                            }
                        }
                    }, 1000);

                }

            }
        } else {

            // With the status at 0, the next online construction takes the LaunchSplash path
            // before showing or loading.
            prefManager_data.setResponse_status(0);
            adContainer.removeAllViews();
        }


    }

    /**
     * Decides whether the show cursor walks the list: it ends with an empty container when every
     * network switch reads "false" (any case) or the list is empty, wraps the group counter to 0
     * once it runs past the end, and otherwise hands off to show_next_data.
     */
    public void show_next_add_native() {


        if (prefManager_data.getApp_Startup_Native_ads().equalsIgnoreCase("false")
                && prefManager_data.getApp_Admb_Native_ads().equalsIgnoreCase("false")
                && prefManager_data.getApp_Fb_Full_Native_ads().equalsIgnoreCase("false")
                && prefManager_data.getApp_Cust_Native_ads().equalsIgnoreCase("false")
                && prefManager_data.getApp_Applovin_Full_Native_ads().equalsIgnoreCase("false")) {
            adContainer.removeAllViews();
        } else {

            if (native_ads.size() == 0) {
                // An empty list counts toward nativeLoop just like a load cycle that found
                // nothing.
                AllDataList.nativeLoop += 1;
                adContainer.removeAllViews();
            } else {

                if ((AllDataList.show_native_ad_counter < native_ads.size())) {

                    if (AllDataList.show_native_ad_counter == 0) {

                        if (is_from_fun) {
                            // Group 0 reached with is_from_fun set: a non-zero snapshot is zeroed
                            // and granted one more walk; a snapshot already 0 means the list was
                            // walked again from the start with no ready ad, so the container is
                            // emptied and the cycle stops.
                            if (show_native_count != 0) {
                                show_native_count = 0;
                                show_next_data();

                            } else {
                                adContainer.removeAllViews();

                            }
                            is_from_fun = false;

                        } else {
                            show_next_data();
                        }


                    } else {
                        // The counter matches only one group past the snapshot; showCycleCount
                        // then alternates between walking (0 to 1) and stopping with nothing shown
                        // (1 back to 0).
                        if (AllDataList.show_native_ad_counter == show_native_count + 1) {


                            if (showCycleCount == 1) {
                                is_from_fun = false;
                                showCycleCount = 0;
                            } else {
                                showCycleCount += 1;
                                show_next_data();
                            }


                        } else {

                            show_next_data();
                        }
                    }
                } else {
                    // Counter past the last group, for example 3 with three groups: start over at
                    // group 0 with snapshot, entry index and is_from_fun cleared, so the recursive
                    // call takes the plain group-0 walk.
                    AllDataList.show_native_ad_counter = 0;
                    show_native_count = 0;
                    show_request_count_n = 0;
                    is_from_fun = false;

                    show_next_add_native();
                }
            }

        }


    }

    /**
     * Starts a load cycle at the next group; the shared counter moves by one first, so after a
     * reset to -1 it lands on 0. Giving up increments nativeLoop instead of loading, which the
     * display constructor reads to stop retrying.
     */
    public void load_next_add_native() {

        AllDataList.load_native_ad_counter += 1;
        load_native_count = AllDataList.load_native_ad_counter;
        load_request_count_n = 0;
        // Every network switched off: nothing can load, so the cycle gives up at once.
        if (prefManager_data.getApp_Startup_Native_ads().equalsIgnoreCase("false")
                && prefManager_data.getApp_Admb_Native_ads().equalsIgnoreCase("false")
                && prefManager_data.getApp_Fb_Full_Native_ads().equalsIgnoreCase("false")
                && prefManager_data.getApp_Cust_Native_ads().equalsIgnoreCase("false")
                && prefManager_data.getApp_Applovin_Full_Native_ads().equalsIgnoreCase("false")) {

            AllDataList.nativeLoop += 1;

        } else {

            if (native_ads.size() == 0) {
                AllDataList.nativeLoop += 1;
            } else {

                if ((AllDataList.load_native_ad_counter < native_ads.size())) {

                    if (AllDataList.load_native_ad_counter == 0) {


                        // load_native_count was just copied from the counter, so it is 0 here and
                        // a set is_from_load always ends the cycle with nativeLoop += 1. Since
                        // load_next_data sets is_from_load only on every second wrap, a cycle that
                        // finds nothing walks the list twice before giving up.
                        if (is_from_load) {
                            if (load_native_count != 0) {
                                load_native_count = 0;
                                load_next_data();
                            } else {
                                AllDataList.nativeLoop += 1;

                            }
                            is_from_load = false;

                        } else {
                            load_next_data();
                        }


                    } else {
                        // Matches only one group past the snapshot taken on entry; loadCycleCount
                        // then alternates between loading (0 to 1) and stopping (1 to 0).
                        if (AllDataList.load_native_ad_counter == load_native_count + 1) {

                            if (loadCycleCount == 1) {
                                is_from_load = false;
                                loadCycleCount = 0;
                            } else {
                                loadCycleCount += 1;
                                load_next_data();
                            }


                        } else {
                            load_next_data();
                        }
                    }
                } else {
                    // Counter past the end: reset to -1 and recurse, so the increment at the top
                    // brings it to group 0.
                    AllDataList.load_native_ad_counter = -1;
                    load_native_count = 0;
                    load_request_count_n = 0;
                    is_from_load = false;

                    load_next_add_native();
                }
            }

        }
    }

    /**
     * Walks entries from the show cursor. For the five known network names the entry index moves
     * on before the entry is judged, so a shown or skipped entry is not revisited; the first
     * enabled network with a ready ad is displayed and the next load started, and every other case
     * recurses to the following entry, so recursion depth grows with the entries skipped.
     */
    public void show_next_data() {

        if (AllDataList.show_native_ad_counter < native_ads.size()) {
            if (show_request_count_n < native_ads.get(AllDataList.show_native_ad_counter).getType_pList().size()) {

                adv_data adv_data_ob = native_ads.get(AllDataList.show_native_ad_counter).getType_pList().get(show_request_count_n).getAdvertise_ob();
                String view_id = native_ads.get(AllDataList.show_native_ad_counter).getType_pList().get(show_request_count_n).getView_id();
                String apps = native_ads.get(AllDataList.show_native_ad_counter).getType_pList().get(show_request_count_n).getApps();

                // The custom type checks no ready flag: it needs its switch on and both view_id
                // and apps set, and CustomNativeAdsClass.showDialog renders it into the container
                // from view_id.
                if (adv_data_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Cust_Native)) {
                    show_request_count_n += 1;

                    if (prefManager_data.getApp_Cust_Native_ads().equalsIgnoreCase("true")) {



                        if (view_id != null && apps != null) {
                            YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent("Custom_NativeAd_Loaded");
                            CustomNativeAdsClass cs_native = new CustomNativeAdsClass();
                            cs_native.showDialog(activity, adContainer, view_id);
                            // Loading advances here only once the custom ad is shown; after a
                            // fall-through the entry shown advances it.
                            load_next_add_native();
                        } else {
                            show_next_data();
                        }

                    } else {
                        show_next_data();
                    }
                } else if (adv_data_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Applovin_Full_Native)) {
                    show_request_count_n += 1;

                    if (prefManager_data.getApp_Applovin_Full_Native_ads().equalsIgnoreCase("true")) {

                        // Shows the MAX view cached by the load listener, then starts loading the
                        // next group; with no ready ad the walk moves to the next entry.
                        if (AllDataList.is_applovin_native_loaded) {
                            displayApplovinNative(myNativeAdView, myApplovinAd);
                            //call load next add
                            load_next_add_native();
                        } else {
                            show_next_data();
                        }

                    } else {
                        show_next_data();
                    }

                } else if (adv_data_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Fb_Full_Native)) {
                    show_request_count_n += 1;
                    if (prefManager_data.getApp_Fb_Full_Native_ads().equalsIgnoreCase("true")) {
                        // The Audience Network ad is bound into its own layout by displayFbNative,
                        // which also destroys it afterwards.
                        if (AllDataList.is_fb_native_loaded) {
                            displayFbNative(activity);
                            //call load next add
                            load_next_add_native();
                        } else {
                            show_next_data();
                        }
                    } else {
                        show_next_data();
                    }


                } else if (adv_data_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Startup_Native)) {
                    show_request_count_n += 1;
                    if (prefManager_data.getApp_Startup_Native_ads().equalsIgnoreCase("true")) {
                        // displayStartAppNative can return without showing when no StartApp ad was
                        // ever picked; the next load still starts here.
                        if (AllDataList.is_startApp_native_loaded) {
                            displayStartAppNative(activity);
                            load_next_add_native();
                        } else {
                            show_next_data();
                        }
                    } else {
                        show_next_data();
                    }

                } else if (adv_data_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Admb_Native)) {
                    show_request_count_n += 1;
                    if (prefManager_data.getApp_Admb_Native_ads().equalsIgnoreCase("true")) {
                        // The AdMob ad stored by loadnativeadmob's listener is bound into the
                        // medium template.
                        if (AllDataList.is_admob_native_loaded) {
                            populateUnifiedNativeAdView(activity, myAdmobnativeAd);
                            load_next_add_native();
                        } else {
                            show_next_data();
                        }
                    } else {
                        show_next_data();
                    }


                } else {
                    show_next_data();
                }


            } else {
                // Group exhausted: move to the first entry of the next group, e.g. past entry 2 of
                // a two-entry group 0 the walk continues at group 1, entry 0.
                show_request_count_n = 0;
                AllDataList.show_native_ad_counter += 1;
                try {
                    show_next_data();
                } finally {
                }

            }
        } else {
            // Past the last group: wrap to 0. showFallbackCycleCount goes 0 to 1 on the first
            // wrap; on every later wrap it is 1, so is_from_fun is set and showFallbackCycleCount
            // ends back at 1.
            AllDataList.show_native_ad_counter = 0;
            show_request_count_n = 0;
            if (showFallbackCycleCount == 1) {
                is_from_fun = true;
                showFallbackCycleCount = 0;
            }
            showFallbackCycleCount += 1;


            // show_next_add_native restarts the walk at group 0 or, if is_from_fun was just set,
            // stops it.
            show_next_add_native();

        }


    }

    /**
     * Same walk as show_next_data except in the custom branch: the Metrica event is reported
     * before view_id and apps are checked, and load_next_add_native runs after that branch whether
     * the ad was shown or the walk fell through. Every fall-through here calls show_next_data, not
     * this method again.
     */
    public void return_next_data() {

        if (AllDataList.show_native_ad_counter < native_ads.size()) {
            if (show_request_count_n < native_ads.get(AllDataList.show_native_ad_counter).getType_pList().size()) {

                adv_data adv_data_ob = native_ads.get(AllDataList.show_native_ad_counter).getType_pList().get(show_request_count_n).getAdvertise_ob();
                String view_id = native_ads.get(AllDataList.show_native_ad_counter).getType_pList().get(show_request_count_n).getView_id();
                String apps = native_ads.get(AllDataList.show_native_ad_counter).getType_pList().get(show_request_count_n).getApps();

                if (adv_data_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Cust_Native)) {
                    show_request_count_n += 1;

                    if (prefManager_data.getApp_Cust_Native_ads().equalsIgnoreCase("true")) {

                        YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent("Custom_NativeAd_Loaded");


                        if (view_id != null && apps != null) {
                            CustomNativeAdsClass cs_native = new CustomNativeAdsClass();
                            cs_native.showDialog(activity, adContainer, view_id);
                        } else {
                            show_next_data();
                        }

                    } else {
                        show_next_data();
                    }
                    // Runs after both the showDialog path and the fall-throughs above, so a
                    // fall-through can start a load here and again from whichever entry
                    // show_next_data then shows.
                    load_next_add_native();
                } else if (adv_data_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Applovin_Full_Native)) {
                    show_request_count_n += 1;

                    if (prefManager_data.getApp_Applovin_Full_Native_ads().equalsIgnoreCase("true")) {

                        if (AllDataList.is_applovin_native_loaded) {
                            displayApplovinNative(myNativeAdView, myApplovinAd);
                            //call load next add
                            load_next_add_native();
                        } else {
                            show_next_data();
                        }

                    } else {
                        show_next_data();
                    }

                } else if (adv_data_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Fb_Full_Native)) {
                    show_request_count_n += 1;
                    if (prefManager_data.getApp_Fb_Full_Native_ads().equalsIgnoreCase("true")) {
                        if (AllDataList.is_fb_native_loaded) {
                            displayFbNative(activity);
                            //call load next add
                            load_next_add_native();
                        } else {
                            show_next_data();
                        }
                    } else {
                        show_next_data();
                    }


                } else if (adv_data_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Startup_Native)) {
                    show_request_count_n += 1;
                    if (prefManager_data.getApp_Startup_Native_ads().equalsIgnoreCase("true")) {
                        if (AllDataList.is_startApp_native_loaded) {
                            displayStartAppNative(activity);
                            load_next_add_native();
                        } else {
                            show_next_data();
                        }
                    } else {
                        show_next_data();
                    }

                } else if (adv_data_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Admb_Native)) {
                    show_request_count_n += 1;
                    if (prefManager_data.getApp_Admb_Native_ads().equalsIgnoreCase("true")) {
                        if (AllDataList.is_admob_native_loaded) {
                            populateUnifiedNativeAdView(activity, myAdmobnativeAd);
                            load_next_add_native();
                        } else {
                            show_next_data();
                        }
                    } else {
                        show_next_data();
                    }


                } else {
                    show_next_data();
                }


            } else {
                show_request_count_n = 0;
                AllDataList.show_native_ad_counter += 1;
                show_next_data();

            }
        } else {
            AllDataList.show_native_ad_counter = 0;
            show_request_count_n = 0;
            if (showFallbackCycleCount == 1) {
                is_from_fun = true;
                showFallbackCycleCount = 0;
            }
            showFallbackCycleCount += 1;


            show_next_add_native();

        }


    }

    /**
     * Walks entries from the load cursor and stops at the first enabled network: a custom entry is
     * marked ready on the spot, the other networks start an asynchronous load whose failure
     * listener calls back into this method, and a success simply leaves the walk stopped.
     * Switched-off entries recurse at once.
     */
    public void load_next_data() {

        if (AllDataList.load_native_ad_counter < native_ads.size()) {

            if (load_request_count_n < native_ads.get(AllDataList.load_native_ad_counter).getType_pList().size()) {

                adv_data adv_data_ob = native_ads.get(AllDataList.load_native_ad_counter).getType_pList().get(load_request_count_n).getAdvertise_ob();
                String view_id = native_ads.get(AllDataList.load_native_ad_counter).getType_pList().get(load_request_count_n).getView_id();
                String apps = native_ads.get(AllDataList.load_native_ad_counter).getType_pList().get(load_request_count_n).getApps();
                if (adv_data_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Cust_Native)) {

                    load_request_count_n += 1;

                    if (prefManager_data.getApp_Cust_Native_ads().equalsIgnoreCase("true")) {

                        if (view_id != null && apps != null) {
                            YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent("Custom_NativeAd_Loaded");

                            // No request is made for the custom type; having view_id and apps is
                            // enough to count it as loaded.
                            AllDataList.is_custom_native_loaded = true;


                        } else {
                            load_next_data();
                        }

                    } else {
                        // A switched-off custom type clears its flag, so an earlier custom entry
                        // no longer satisfies the display constructor's any-ready check.
                        AllDataList.is_custom_native_loaded = false;
                        load_next_data();
                    }


                } else if (adv_data_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Applovin_Full_Native)) {
                    load_request_count_n += 1;

                    if (prefManager_data.getApp_Applovin_Full_Native_ads().equalsIgnoreCase("true")) {

                        // Each loader returns at once while its network still holds an unshown ad,
                        // which also ends this walk; the next load then starts only after a show.
                        Native_Applovin(adv_data_ob.getAd_key());

                    } else {
                        load_next_data();
                    }

                } else if (adv_data_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Fb_Full_Native)) {
                    load_request_count_n += 1;

                    if (prefManager_data.getApp_Fb_Full_Native_ads().equalsIgnoreCase("true")) {

                        Native_Fb(adv_data_ob.getAd_key());

                    } else {
                        load_next_data();
                    }
                } else if (adv_data_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Startup_Native)) {

                    load_request_count_n += 1;

                    if (prefManager_data.getApp_Startup_Native_ads().equalsIgnoreCase("true")) {
                        StartUp_Native(adv_data_ob.getAd_key());
                    } else {
                        load_next_data();

                    }

                } else if (adv_data_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Admb_Native)) {
                    load_request_count_n += 1;
                    if (prefManager_data.getApp_Admb_Native_ads().equalsIgnoreCase("true")) {

                        loadnativeadmob(adv_data_ob.getAd_key());

                    } else {
                        load_next_data();
                    }


                } else {
                    load_next_data();
                }

            } else {
                // Group exhausted: continue with the first entry of the next group.
                load_request_count_n = 0;
                AllDataList.load_native_ad_counter += 1;
                try {
                    load_next_data();
                } finally {
                }

            }
        } else {
            // Past the last group: reset to -1. loadFallbackCycleCount alternates, so wraps 1, 3, 5
            // set it to 1 and wraps 2, 4 set is_from_load and reset it to 0.
            AllDataList.load_native_ad_counter = -1;
            load_request_count_n = 0;
            if (loadFallbackCycleCount == 1) {
                is_from_load = true;
                loadFallbackCycleCount = 0;
            } else {
                loadFallbackCycleCount += 1;
            }


            // load_next_add_native lifts the -1 counter to 0 and, when is_from_load was just set,
            // gives up the cycle.
            load_next_add_native();

        }


    }


    /**
     * Loads one Audience Network native ad for the entry's key. An unshown ready ad
     * short-circuits, and the "NO KEY" marker skips straight to the next entry.
     */
    private void Native_Fb(String Ad_id) {

        if (AllDataList.is_fb_native_loaded) {
            return;
        }

        if (!Ad_id.equals("NO KEY")) {
            FBnativeAd = new NativeAd(activity, Ad_id);
            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent("Fb Native " + "onMediaDownloaded");
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent("Fb Native " + "onError " + adError.getErrorMessage());
                    // load_next_data resumes at load_request_count_n, which moved past this entry
                    // before the load began, so the failed entry is not retried in this pass.
                    load_next_data();
                    AllDataList.is_fb_native_loaded = false;


                }

                // Success only sets the flag; the load walk stays stopped until a show calls
                // load_next_add_native.
                @Override
                public void onAdLoaded(Ad ad) {
                    // Ad loaded callback
                    AllDataList.is_fb_native_loaded = true;
                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent("Fb Native " + "onAdLoaded");

                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent("Fb " + "onAdClicked");

                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent("Fb " + "onLoggingImpression");

                }
            };
            FBnativeAd.loadAd(
                    FBnativeAd.buildLoadAdConfig()
                            .withAdListener(nativeAdListener)
                            .build());
        } else {
            load_next_data();
        }

    }

    /**
     * Builds the Audience Network view, binds the loaded ad's text and media, optionally restyles
     * it from the design preferences, and swaps it into the container. FBnativeAd must hold a
     * loaded ad; after attaching, the ad is destroyed and the flag cleared, so the next show needs
     * a fresh load.
     */
    private void displayFbNative(Activity activity) {

        // Unregister last ad
        FBnativeAd.unregisterView();
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        NativeAdLayout nativeAdLayout = (NativeAdLayout) inflater.inflate(R.layout.native_ad_layout, null);


        NativeAdLayout nativefbAdLayout = nativeAdLayout.findViewById(R.id.native_ad_container);
        View nativefbview = inflater.inflate(R.layout.native_ad_fan_list_item, null);
        RelativeLayout relativeLayout = nativefbview.findViewById(R.id.native_privacy_information_icon_layout);
        // The AdOptionsView goes first into the privacy icon area, replacing whatever the layout
        // put there.
        AdOptionsView adOptionsView = new AdOptionsView(activity, FBnativeAd, nativefbAdLayout);

        relativeLayout.removeAllViews();
        relativeLayout.addView(adOptionsView, 0);

        // Add the Ad view into the layout
        MediaView nativeAdIconView = nativefbview.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativefbview.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativefbview.findViewById(R.id.native_ad_media);
        TextView nativeAdBody = nativefbview.findViewById(R.id.native_ad_body);
        TextView nativeAdSocialContext = nativefbview.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativefbview.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(FBnativeAd.getAdvertiserName());
        nativeAdBody.setText(FBnativeAd.getAdBodyText());
        // INVISIBLE rather than GONE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(FBnativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdSocialContext.setText(FBnativeAd.getSponsoredTranslation());

        // Any design other than "default" recolors the view from preferences; each color
        // preference must be a string Color.parseColor accepts, such as #RRGGBB, and the border
        // width a base-10 integer, or parsing throws.
        if (!prefManager_data.getAds_design().equals("default")) {
            GradientDrawable gd = new GradientDrawable();
            // Radius and stroke width are in pixels, not scaled for screen density.
            gd.setCornerRadius(15);
            gd.setStroke(Integer.parseInt(prefManager_data.getButton_border_width()), Color.parseColor(prefManager_data.getButton_stroke_color()));
            gd.setColor(Color.parseColor(activity.getResources().getString(R.string.fb_white)));


            nativeAdCallToAction.setBackground(gd);
            nativeAdCallToAction.setTextColor(Color.parseColor(prefManager_data.getButton_color()));

            RelativeLayout nativeOuterView = nativefbview.findViewById(R.id.native_outer_view);
            nativeOuterView.setBackgroundColor(Color.parseColor(prefManager_data.getAdview_background_color()));

            nativeAdTitle.setTextColor(Color.parseColor(prefManager_data.getText_color()));
            nativeAdSocialContext.setTextColor(Color.parseColor(prefManager_data.getText_color()));
            nativeAdBody.setTextColor(Color.parseColor(prefManager_data.getText_color()));


            // An empty button_text keeps the ad's own call to action; any other value replaces it.
            if (prefManager_data.getButton_text().equals("")) {
                nativeAdCallToAction.setText(FBnativeAd.getAdCallToAction());
            } else {
                nativeAdCallToAction.setText(prefManager_data.getButton_text());
            }

        } else {
            nativeAdCallToAction.setText(FBnativeAd.getAdCallToAction());
        }


        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        // Only title and button take clicks; media and icon go to registerViewForInteraction as
        // separate arguments.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        FBnativeAd.registerViewForInteraction(
                nativefbview,
                nativeAdMedia,
                nativeAdIconView,
                clickableViews);


        nativefbAdLayout.addView(nativefbview);


        // Attach the Layout to the parent container
        adContainer.removeAllViews();
        adContainer.addView(nativeAdLayout);
        FBnativeAd.destroy();
        AllDataList.is_fb_native_loaded = false;

    }

    /**
     * Requests one AdMob native ad with default options. The loaded ad is kept statically for
     * populateUnifiedNativeAdView; a failure reports the message and moves the load walk on. Like
     * the other loaders it returns early while an ad is still ready and skips "NO KEY" entries.
     */
    public void loadnativeadmob(String ad_id) {
        if (AllDataList.is_admob_native_loaded) {
            return;
        }
        if (!ad_id.equals("NO KEY")) {
            AdLoader adLoader = new AdLoader.Builder(activity, ad_id)
                    .forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {

                            YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent("Admob_NativeAd_Loaded");
                            myAdmobnativeAd = nativeAd;
                            AllDataList.is_admob_native_loaded = true;

                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {


                            YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent("Admob_NativeAd_Fail -> " + loadAdError.getMessage());
                            load_next_data();
                            AllDataList.is_admob_native_loaded = false;


                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            .build()).build();


            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            load_next_data();
        }

    }

    /**
     * Inflates the medium template as a NativeAdView, registers each asset view with it, fills
     * text and optional assets, and replaces the container content; the flag is cleared last so
     * the same ad is not offered to the next show.
     */
    private void populateUnifiedNativeAdView(Activity activity, com.google.android.gms.ads.nativead.NativeAd nativeAd) {

        // Load the view from the XML res.
        NativeAdView  adView =  (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.gnt_medium_template_view, null);

        com.google.android.gms.ads.nativead.MediaView mediaView = adView.findViewById(R.id.media_view);
        adView.setMediaView(mediaView);

        adView.setHeadlineView(adView.findViewById(R.id.primary));
        adView.setBodyView(adView.findViewById(R.id.body));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());

        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.icon));
        adView.setStarRatingView(adView.findViewById(R.id.rating_bar));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


        Button adCallToActionView = adView.findViewById(R.id.ad_call_to_action);
        NativeAdView nativeAdViewimg = adView.findViewById(R.id.native_ad_view);
        RatingBar ratingBar = adView.findViewById(R.id.rating_bar);
        TextView  ad_advertiser= adView.findViewById(R.id.ad_advertiser);
        TextView  headline_tv= adView.findViewById(R.id.primary);



        // Non-default design: the button gets a flat button_color fill with no corner radius,
        // rating stars are tinted with text_color through SRC_IN, and the ad view background uses
        // adview_background_color.
        if (!prefManager_data.getAds_design().equals("default")) {
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(Color.parseColor(prefManager_data.getButton_color()));
            adCallToActionView.setTextColor(Color.parseColor(prefManager_data.getButton_text_color()));
            ad_advertiser.setTextColor(Color.parseColor(prefManager_data.getText_color()));
            headline_tv.setTextColor(Color.parseColor(prefManager_data.getText_color()));

            ratingBar.getProgressDrawable().setColorFilter(Color.parseColor(prefManager_data.getText_color()), PorterDuff.Mode.SRC_IN);
            adCallToActionView.setBackground(gd);

            nativeAdViewimg.setBackgroundColor(Color.parseColor(prefManager_data.getAdview_background_color()));


            if (prefManager_data.getButton_text().equals("")) {
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            } else {
                adCallToActionView.setText(prefManager_data.getButton_text());
            }


        } else {

            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());


        }

        // A missing icon collapses (GONE), whereas missing rating or advertiser stay INVISIBLE and
        // keep their space.
        if (nativeAd.getIcon() == null) {
            // Gone the view.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            // Visible and set the image drawable.
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getStarRating() == null) {
            // The star rating not to show.
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            // Set the input rating to the view's rating.
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            // Hide the view.
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }


        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);
        // Full width and wrap-content height, which also undoes the fixed 330 dp height
        // displayApplovinNative may have set on the same container.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        adContainer.setLayoutParams(params);
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AllDataList.is_admob_native_loaded=false;


    }

    /**
     * Loads one MAX native ad. After a shown ad the old loader is destroyed and the cached view
     * and ad dropped before a new loader is built; the listener caches the new view and ad in
     * statics for displayApplovinNative.
     */
    public void Native_Applovin(String ad_id) {
        if (AllDataList.is_applovin_native_loaded) {
            return;
        }

        if (!ad_id.equals("NO KEY")) {
            if (AllDataList.is_applovin_native_shown) {
                if (nativeAdLoader != null) {
                    nativeAdLoader.destroy();
                }
                myNativeAdView = null;
                myApplovinAd = null;
            }
            nativeAdLoader = new MaxNativeAdLoader(ad_id, activity);
            nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {


                @Override
                public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd mad) {
                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent("Applovin_NativeAd_Loaded");

                    AllDataList.is_applovin_native_loaded = true;
                    myNativeAdView = nativeAdView;
                    myApplovinAd = mad;

                }

                @Override
                public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent("Applovin_NativeAd_Fail -> " + error.getMessage());
                    load_next_data();
                    AllDataList.is_applovin_native_loaded = false;


                }

                @Override
                public void onNativeAdClicked(final MaxAd ad1) {

                }
            });
            // loadAd is given no view, so the view arriving in onNativeAdLoaded is the one cached
            // for display.
            nativeAdLoader.loadAd();
        } else {
            load_next_data();
        }


    }

    /**
     * Puts the cached MAX view in the container at full width and a fixed 330 dp height converted
     * to pixels, e.g. 990 px at density 3. The ad this instance showed before is destroyed through
     * its loader first, and is_applovin_native_shown makes the next Native_Applovin discard the
     * old loader and cached pair.
     */
    private void displayApplovinNative(MaxNativeAdView nativeAdView, MaxAd mMaxAd) {
        if (nativeAd != null) {
            nativeAdLoader.destroy(nativeAd);
        }
        nativeAd = mMaxAd;

        int heightPx = AppLovinSdkUtils.dpToPx(activity, 330);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx);
        adContainer.setLayoutParams(params);
        adContainer.removeAllViews();
        adContainer.addView(nativeAdView);


        AllDataList.is_applovin_native_shown = true;
        AllDataList.is_applovin_native_loaded = false;


    }


    /**
     * Initializes StartApp with the entry's key on each call that passes the early return, turns
     * off its splash ad, and requests five native ads with bitmaps downloaded automatically. There
     * is no "NO KEY" check here. Success sets the flag; failure clears it and moves the load walk
     * to the next entry.
     */
    public void StartUp_Native(String ad_id) {

        if (AllDataList.is_startApp_native_loaded) {
            return;
        }

        StartAppSDK.init(activity, ad_id, false);
        StartAppAd.disableSplash();

        startAppNativeAd = new StartAppNativeAd(activity);

        startAppNativeAd.loadAd(new NativeAdPreferences()
                .setAdsNumber(5)
                .setAutoBitmapDownload(true)
                .setPrimaryImageSize(4)
                .setSecondaryImageSize(2), new AdEventListener() {

            @Override
            public void onReceiveAd(com.startapp.sdk.adsbase.Ad ad) {

                AllDataList.is_startApp_native_loaded = true;
                YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent("StartApp_NativeAd_Loaded");
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {

                AllDataList.is_startApp_native_loaded = false;
                load_next_data();
                YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent("StartApp_NativeAd_Fail -> " + ad.getErrorMessage());
            }
        });
    }

    /**
     * Builds native_startup_unit from one of the loaded StartApp ads and registers the whole
     * container for clicks. If no ad was ever picked it returns before touching the container,
     * leaving the ready flag set.
     */
    private void displayStartAppNative(Activity activity) {


        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View startAppview = inflater.inflate(R.layout.native_startup_unit, null);


        ImageView nativeAdIconView = startAppview.findViewById(R.id.icon);
        ImageView nativeAdMedia = startAppview.findViewById(R.id.media_view);
        //Listed TextView for StartApp Ad
        TextView nativeAdTitle = startAppview.findViewById(R.id.primary);
        RatingBar stars = startAppview.findViewById(R.id.rating_bar);
        TextView nativeAdBody = startAppview.findViewById(R.id.body);
        TextView nativeAdSocialContext = startAppview.findViewById(R.id.ad_call_to_action);
        ArrayList<NativeAdDetails> nativeAds = startAppNativeAd.getNativeAds();


        // pick a random one of the loaded StartApp native ads
        if (nativeAds.size() > 0) {
            // nextInt(n) yields 0 to n-1, so with five ads any index 0 to 4; with an empty list
            // the ad picked at an earlier display is used again.
            startnativeAd = nativeAds.get(new Random().nextInt(nativeAds.size()));
        }
        if (startnativeAd == null) return;

        nativeAdIconView.setImageBitmap(startnativeAd.getSecondaryImageBitmap());
        nativeAdMedia.setImageBitmap(startnativeAd.getImageBitmap());
        nativeAdTitle.setText("" + startnativeAd.getTitle());
        nativeAdBody.setText("" + startnativeAd.getDescription());
        stars.setRating(startnativeAd.getRating());
        //ADdCTa button
        nativeAdSocialContext.setText(startnativeAd.getCallToAction());
        // Attach the Layout to the parent container
        adContainer.removeAllViews();
        adContainer.addView(startAppview);

        // Register the container to listen for clicks.
        startnativeAd.registerViewForInteraction(adContainer);
        // Cleared only after a bind, so the early return above leaves the ad counted as ready.
        AllDataList.is_startApp_native_loaded = false;


    }

}
