/*
 * Loads and shows native banner ads from a list of ad slots, where each slot holds an ordered
 * waterfall of networks: a custom banner, AppLovin MAX, Facebook Audience Network, StartApp and
 * AdMob. Each network is gated by an on/off switch read from PrefManager_data. An instance built
 * with only an activity preloads: load_next_add_native picks a slot and load_next_data starts one
 * network request at a time. The walk moves on only when a request fails or is skipped, and a
 * success parks the ad in a static field and raises that network's loaded flag in AllDataList. An
 * instance built with a container puts a shimmer placeholder in it, walks the same list with
 * show_next_add_native and show_next_data to display the first network whose flag is up, then
 * starts the next preload. Loader and show instances cooperate only through the AllDataList
 * counters and flags and the static fields here, and they touch views and create Handlers, so they
 * are built on the main thread.
 */
package com.ralrirex.app_advertise.AddUtils_1.AdsClasses;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ralrirex.app_advertise.AddUtils_1.AdvertiseConstant;
import com.ralrirex.app_advertise.AddUtils_1.AllDataList;
import com.ralrirex.app_advertise.AddUtils_1.CheckNetworkConnection;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adv_data;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adver_p;
import com.ralrirex.app_advertise.AddUtils_1.preferences.PrefManager_data;
import com.ralrirex.app_advertise.Banners.CustomNativeBannerClass;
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

public class NativeBannerAds {
    /**
     * Checked by both constructors; when offline they neither load nor show.
     */
    CheckNetworkConnection connection;
    /**
     * Outer list of ad slots, indexed by the shared AllDataList load and show counters; each
     * slot's getType_pList() is a waterfall of network entries tried in order. Both constructors
     * point it at the shared AllDataList list, so the initial empty list remains only when the
     * loader's network check fails.
     */
    List<adver_p> native_banner_ads = new ArrayList<>();

    /**
     * Index into the current slot's network list for the show walk and the load walk. Every
     * network branch in show_next_data and load_next_data increments it before trying that
     * network, so a failure callback that re-enters load_next_data continues with the following
     * entry instead of retrying the same one.
     */
    int show_request_count_nb = 0, load_request_count_nb = 0;

    /**
     * Slot position copied from the shared show counter when the show constructor starts a walk.
     * At slot 0 with is_from_fun set, a nonzero value is zeroed and buys one more pass over the
     * list; a zero value makes show_next_add_native clear the container instead.
     */
    public int show_nativebanner_count;
    /**
     * Load-side copy of the shared load counter, reassigned at every load_next_add_native call.
     */
    public int load_nativebanner_count;
    /**
     * Context for inflating layouts, building SDK loaders and reporting events.
     */
    AppCompatActivity activity;

    /**
     * The ad holders are static so that an ad fetched by one instance, often a separate loader
     * instance, can be displayed by a later show instance. Each is overwritten by the next
     * successful load of its network.
     */
    static NativeAd myAdmobnativeAd;
    static MaxAd myApplovinAd;
    private static NativeBannerAd FBnativeAdbanner;
    static StartAppNativeAd startAppNativeAd;
    static NativeAdDetails startnativeAd;
    /**
     * Slot the banner is shown in; null on instances built by the loader-only constructor, which
     * never display anything.
     */
    RelativeLayout adContainer;
    PrefManager_data prefManager_data;
    int pos;
    /**
     * Shared across all instances. Each pair flips between 0 and 1 to decide when a walk that has
     * wrapped around the slot list should stop, so a list where no network delivers does not cycle
     * forever.
     */
    static int showCycleCount = 0, showFallbackCycleCount = 0,   loadCycleCount = 0, loadFallbackCycleCount = 0;
    /**
     * AppLovin view and ad from the latest successful load, held until displayApplovinNative
     * attaches them.
     */
    static MaxNativeAdView myNativeAdView;
    /**
     * AppLovin ad currently on screen; displayApplovinNative destroys it through the loader before
     * a newer one takes its place.
     */
    private static MaxAd nativeAd;
    /**
     * Loader of the most recent AppLovin request. Native_Applovin destroys and replaces it once an
     * AppLovin banner has been shown.
     */
    private static MaxNativeAdLoader nativeAdLoader;

    /**
     * Stop signals set by the wrap alternation in show_next_data and load_next_data. They are read
     * at slot 0 by show_next_add_native and load_next_add_native and cleared once consumed.
     */
    boolean is_from_fun = false , is_from_load = false;

    /*constructor for Load Native*/
    public NativeBannerAds(AppCompatActivity activity) {
        // Starts a preload walk, only when online. A response status of 1 means the ad list is
        // ready and the walk starts at once. With any other status the ad data is requested first,
        // and the walk starts after a fixed 1000 ms delay whether or not that request has
        // finished. If the list is still empty then, load_next_add_native only raises
        // nativebannerLoop and stops.
        this.activity = activity;
        connection = new CheckNetworkConnection(activity);
        prefManager_data = new PrefManager_data(activity);

        if (connection.isConnectingToInternet()) {
            if (prefManager_data.getResponse_status() == 1) {
                native_banner_ads = AllDataList.list_native_banner_ads;
                // Clearing the break flag marks a preload as running, so show constructors do not
                // start another one.
                AllDataList.nativebannerBreakShow = false;
                load_next_add_native();
            } else {
                LaunchSplash.get_ad_data_netconnect(prefManager_data, activity);
                LaunchSplash.privacy_about(prefManager_data, activity);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        native_banner_ads = AllDataList.list_native_banner_ads;
                        AllDataList.nativebannerBreakShow = false;
                        load_next_add_native();
                   }
                }, 1000);
            }
        }

    }

    /*constructor for Show Native*/

    Runnable run = new Runnable() {
        @Override
        public void run() {
            // Retry target: a fresh show instance for the same activity and container, which
            // re-runs the whole show constructor, including the placeholder and the loaded-flag
            // checks. Field initialisers run before the constructor body, so this task exists
            // before any postDelayed call.
            new NativeBannerAds(activity, adContainer);
        }
    };
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that creates
     * the instance.
     */
    Handler handler = new Handler();

    /**
     * Shows a banner in adContainer. When offline it sets the response status to 0, so the next
     * online construction requests the ad data again, and it clears the container. An empty slot
     * list clears the container at once. Otherwise a shimmer placeholder fills the slot while a
     * ready ad is looked for.
     */
    public NativeBannerAds(AppCompatActivity activity, RelativeLayout adContainer) {
        this.activity = activity;
        native_banner_ads = AllDataList.list_native_banner_ads;
        this.adContainer = adContainer;
        connection = new CheckNetworkConnection(activity);
        prefManager_data = new PrefManager_data(activity);

        if (connection.isConnectingToInternet()) {
            if(native_banner_ads.size()==0){
                adContainer.removeAllViews();
                return;
            }
            if (prefManager_data.getResponse_status() == 1) {
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                @SuppressLint("InflateParams")
                View ads_Container = inflater.inflate(R.layout.small_view_shimmer, null);
                adContainer.removeAllViews();
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Full width and wrap height while the placeholder shows; each display method sets
                // the params again, and AppLovin uses a fixed height.
                adContainer.setLayoutParams(params);
                adContainer.addView(ads_Container);
                native_banner_ads = AllDataList.list_native_banner_ads;

                // A previous show gave up, so the preload restarts from slot 0. A counter of -1
                // makes load_next_add_native's increment land on 0, and the new loader instance
                // shares all counters and flags through AllDataList.
                if(AllDataList.nativebannerBreakShow==true) {
                    AllDataList.load_nativebanner_ad_counter = -1;
                    load_nativebanner_count = 0;
                    load_request_count_nb = 0;
                    is_from_load = false;
                    new NativeBannerAds(activity);
                }

                // Any one loaded flag lets the walk start, and show_next_data then displays the
                // first ready network it meets from the current slot onward. Take slots [Admob]
                // and [Fb], with only Fb loaded and the counter advanced to 0. Admob is passed
                // over because its flag is down, the index runs past slot 0's one entry, the
                // counter moves to 1, and Fb is displayed.
                if(AllDataList.is_startApp_nativebanner_loaded ||
                        AllDataList.is_admob_nativebanner_loaded ||
                        AllDataList.is_fb_nativebanner_loaded ||
                        AllDataList.is_applovin_nativebanner_loaded  ||
                        AllDataList.is_custom_nativebanner_loaded){

                    // Each show advances the shared slot counter by one, so successive banners
                    // rotate through the slots. With 3 slots the counter goes 0, 1, 2, then 3,
                    // which show_next_add_native wraps back to 0.
                    AllDataList.show_nativebanner_ad_counter = AllDataList.show_nativebanner_ad_counter + 1;
                    show_nativebanner_count = AllDataList.show_nativebanner_ad_counter;
                    show_request_count_nb = 0;
                    show_next_add_native();
                }else{
                    // nativebannerLoop is raised when a preload round finds nothing. At 1 or more
                    // the show stops retrying, clears the slot and raises the break flag so the
                    // next show reloads. At 0 another try is scheduled after 1500 ms.
                    if(AllDataList.nativebannerLoop>=1){
                        AllDataList.nativebannerLoop = 0;
                        adContainer.removeAllViews();
                        AllDataList.nativebannerBreakShow = true;
                    }else{
                        handler.postDelayed(run, 1500);
                    }
                }

            } else {
                // Same sequence as the status-1 branch, deferred by 1000 ms to give the ad-data
                // request time to finish; a later retry through run reads the status again.
                LaunchSplash.get_ad_data_netconnect(prefManager_data, activity);
                LaunchSplash.privacy_about(prefManager_data, activity);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        @SuppressLint("InflateParams")
                        View ads_Container = inflater.inflate(R.layout.small_view_shimmer, null);
                        adContainer.removeAllViews();
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                        adContainer.setLayoutParams(params);
                        adContainer.addView(ads_Container);
                        native_banner_ads = AllDataList.list_native_banner_ads;

                        if(AllDataList.nativebannerBreakShow==true) {
                            AllDataList.load_nativebanner_ad_counter = -1;
                            load_nativebanner_count = 0;
                            load_request_count_nb = 0;
                            is_from_load = false;
                            new NativeBannerAds(activity);
                        }

                        if(AllDataList.is_startApp_nativebanner_loaded ||
                                AllDataList.is_admob_nativebanner_loaded ||
                                AllDataList.is_fb_nativebanner_loaded ||
                                AllDataList.is_applovin_nativebanner_loaded  ||
                                AllDataList.is_custom_nativebanner_loaded){

                            AllDataList.show_nativebanner_ad_counter = AllDataList.show_nativebanner_ad_counter + 1;
                            show_nativebanner_count = AllDataList.show_nativebanner_ad_counter;
                            show_request_count_nb = 0;
                            show_next_add_native();
                        }else{
                            if(AllDataList.nativebannerLoop>=1){
                                AllDataList.nativebannerLoop = 0;
                                adContainer.removeAllViews();
                                AllDataList.nativebannerBreakShow = true;
                            }else{
                                handler.postDelayed(run, 1500);
                            }
                        }
                    }
                }, 1000);

            }
        } else {
            prefManager_data.setResponse_status(0);
            adContainer.removeAllViews();
        }

    }

    /**
     * Entry point of the show walk. It gives up when every network switch is "false", wraps a
     * counter past the end back to slot 0, and handles the stop signal left by show_next_data at
     * slot 0. Otherwise it hands off to show_next_data. An empty list raises nativebannerLoop,
     * which the next show constructor reads before retrying.
     */
    public void show_next_add_native(){
        // Switches are compared case-insensitively with "false", so any other value counts as on
        // here. The per-network branches in show_next_data and load_next_data still require "true"
        // before using a network.
        if(prefManager_data.getApp_Admb_Native_Banner_ads().equalsIgnoreCase("false") &&
                prefManager_data.getApp_Applovin_Native_Banner_ads().equalsIgnoreCase("false") &&
                prefManager_data.getApp_Fb_Native_Banner_ads().equalsIgnoreCase("false") &&
                prefManager_data.getApp_Cust_Native_Banner_ads().equalsIgnoreCase("false") &&
                prefManager_data.getApp_Startup_Native_Banner_ads().equalsIgnoreCase("false")){
            adContainer.removeAllViews();
        }else {
            if (native_banner_ads.size() != 0) {
                if (AllDataList.show_nativebanner_ad_counter < native_banner_ads.size()) {
                    if (AllDataList.show_nativebanner_ad_counter != 0) {
                        // When the counter sits exactly one past the recorded position,
                        // showCycleCount alternates. Every other such call stops here instead of
                        // showing.
                        if (AllDataList.show_nativebanner_ad_counter == show_nativebanner_count + 1) {
                            if (showCycleCount == 1) {
                                is_from_fun = false;
                                showCycleCount = 0;
                            } else {
                                showCycleCount = showCycleCount + 1;
                                show_next_data();
                            }
                        } else {
                            show_next_data();
                        }
                    } else {
                        // is_from_fun at slot 0 means show_next_data has wrapped a second time
                        // without showing anything. One more full pass is allowed only if this
                        // instance's recorded position was past slot 0; otherwise the placeholder
                        // is removed and the slot stays empty.
                        if(is_from_fun){
                            if(show_nativebanner_count!=0){
                                show_nativebanner_count = 0;
                                show_next_data();
                            }else{
                                adContainer.removeAllViews();
                            }
                            is_from_fun = false;
                        }else {
                            show_next_data();
                        }
                    }
                } else {
                    // Counter at or past the list end, for example 3 with 3 slots. The walk
                    // restarts at slot 0 with a fresh network index and recurses once; with a
                    // nonempty list that call takes the in-range branch.
                    AllDataList.show_nativebanner_ad_counter = 0;
                    show_nativebanner_count = 0;
                    show_request_count_nb = 0;
                    is_from_fun = false;
                    show_next_add_native();
                }
            }else{
                AllDataList.nativebannerLoop = AllDataList.nativebannerLoop + 1;
                adContainer.removeAllViews();
            }
        }
    }

    /**
     * Advances the shared load counter and starts a fresh network waterfall in that slot. It
     * mirrors show_next_add_native, but every stop condition raises nativebannerLoop instead of
     * touching a view, since a loader instance has no container. Those stop conditions are all
     * switches off, an empty list, and a flagged wrap.
     */
    public void load_next_add_native() {
        AllDataList.load_nativebanner_ad_counter = AllDataList.load_nativebanner_ad_counter + 1;
        load_nativebanner_count = AllDataList.load_nativebanner_ad_counter;
        load_request_count_nb = 0;

        if(prefManager_data.getApp_Admb_Native_Banner_ads().equalsIgnoreCase("false") &&
                prefManager_data.getApp_Applovin_Native_Banner_ads().equalsIgnoreCase("false") &&
                prefManager_data.getApp_Fb_Native_Banner_ads().equalsIgnoreCase("false") &&
                prefManager_data.getApp_Cust_Native_Banner_ads().equalsIgnoreCase("false") &&
                prefManager_data.getApp_Startup_Native_Banner_ads().equalsIgnoreCase("false")){
            AllDataList.nativebannerLoop = AllDataList.nativebannerLoop + 1;
        }else {
            if (native_banner_ads.size() != 0) {
                if (AllDataList.load_nativebanner_ad_counter < native_banner_ads.size()) {
                    if (AllDataList.load_nativebanner_ad_counter != 0) {
                        if (AllDataList.load_nativebanner_ad_counter == load_nativebanner_count + 1) {
                            if (loadCycleCount == 1) {
                                is_from_load = false;
                                loadCycleCount = 0;
                            } else {
                                loadCycleCount = loadCycleCount + 1;
                                load_next_data();
                            }
                        } else {
                            load_next_data();
                        }
                    } else {
                        // At slot 0 after a wrap flagged by load_next_data, the walk ends here.
                        // nativebannerLoop is raised so that a waiting show constructor clears its
                        // slot and sets the break flag instead of retrying.
                        if(is_from_load){
                            if(load_nativebanner_count!=0){
                                load_nativebanner_count = 0;
                                load_next_data();
                            }else{
                                AllDataList.nativebannerLoop = AllDataList.nativebannerLoop + 1;
                            }
                            is_from_load = false;
                        }else {
                            load_next_data();
                        }
                    }
                } else {
                    // Counter past the end is set back to -1, so the recursive call's increment
                    // makes it 0. With 2 slots the counter runs 0, 1, 2, then -1 and 0.
                    AllDataList.load_nativebanner_ad_counter = -1;
                    load_nativebanner_count = 0;
                    load_request_count_nb = 0;
                    is_from_load = false;
                    load_next_add_native();
                }
            }else{
                AllDataList.nativebannerLoop = AllDataList.nativebannerLoop + 1;
            }
        }
    }

    /**
     * Show waterfall for the current slot. It reads the entry at the network index, advances the
     * index, and displays that network if its switch is "true" and its ad is ready; otherwise it
     * recurses to the next entry. Running off a slot moves to the next slot, and running off the
     * last slot wraps to slot 0 through show_next_add_native. A successful display immediately
     * starts the next preload through load_next_add_native.
     */
    public void show_next_data() {
        if (AllDataList.show_nativebanner_ad_counter < native_banner_ads.size()) {
            if (show_request_count_nb < native_banner_ads.get(AllDataList.show_nativebanner_ad_counter).getType_pList().size()) {


                // img is the entry's view id, which is handed to the custom banner. un is only
                // checked for null before a custom banner is used.
                adv_data advertise_ob = native_banner_ads.get(AllDataList.show_nativebanner_ad_counter).getType_pList().
                        get(show_request_count_nb).getAdvertise_ob();


                String img = native_banner_ads.get(AllDataList.show_nativebanner_ad_counter)
                        .getType_pList().get(show_request_count_nb).getView_id();

                String un = native_banner_ads.get(AllDataList.show_nativebanner_ad_counter)
                        .getType_pList().get(show_request_count_nb).getApps();



                if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Cust_Native_Banner)) {
                    show_request_count_nb = show_request_count_nb + 1;

                    if (prefManager_data.getApp_Cust_Native_Banner_ads().equalsIgnoreCase("true")) {

                        // A custom banner has no network request, so it is shown whenever both
                        // fields are present; is_custom_nativebanner_loaded is not consulted here.
                        if(img!=null && un!=null) {
                            YandexMetrica.getReporter(activity, "YOUR_YANDEX_API_KEY").reportEvent("Custom_NativeBannerAd_show");
                            CustomNativeBannerClass custom_native = new CustomNativeBannerClass();
                            custom_native.showDialog(activity, adContainer, img);
                            // Like the other networks, the custom branch triggers the next preload
                            // only after displaying; a fall-through leaves it to the entry shown.
                            load_next_add_native();

                        }else{
                            show_next_data();
                        }
                    } else {
                        show_next_data();
                    }

                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Applovin_Native_Banner)) {
                    show_request_count_nb = show_request_count_nb + 1;

                    if (prefManager_data.getApp_Applovin_Native_Banner_ads().equalsIgnoreCase("true")) {
                        // Only the flag is checked. The view and ad come from the static fields
                        // filled by whichever instance's listener last succeeded.
                        if (AllDataList.is_applovin_nativebanner_loaded) {
                            displayApplovinNative(myNativeAdView, myApplovinAd);
                            load_next_add_native();
                        } else {
                            show_next_data();
                        }

                    } else {
                        show_next_data();
                    }


                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Fb_Native_Banner)) {
                    show_request_count_nb = show_request_count_nb + 1;

                    if (prefManager_data.getApp_Fb_Native_Banner_ads().equalsIgnoreCase("true")) {
                        if (AllDataList.is_fb_nativebanner_loaded) {
                            displayFbNative(activity);
                            load_next_add_native();
                        } else {
                            show_next_data();
                        }

                    } else {
                        show_next_data();
                    }

                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Startup_Native_Banner_ads)) {
                    show_request_count_nb = show_request_count_nb + 1;

                    if (prefManager_data.getApp_Startup_Native_Banner_ads().equalsIgnoreCase("true")) {
                        if (AllDataList.is_startApp_nativebanner_loaded) {
                            displayStartAppNative(activity);
                            load_next_add_native();
                        } else {
                            show_next_data();
                        }

                    } else {
                        show_next_data();
                    }

                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Admb_Native_Banner)) {
                    show_request_count_nb = show_request_count_nb + 1;

                    if (prefManager_data.getApp_Admb_Native_Banner_ads().equalsIgnoreCase("true")) {
                        if (AllDataList.is_admob_nativebanner_loaded) {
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
                // Slot exhausted, so the network index resets and the counter moves to the next
                // slot. For [[Admob, Fb], [Applovin]] with neither slot-0 entry ready, the index
                // reaches 2, becomes 0, and the counter goes from 0 to 1 to try Applovin.
                show_request_count_nb = 0;
                AllDataList.show_nativebanner_ad_counter = AllDataList.show_nativebanner_ad_counter + 1;
                try {
                    show_next_data();
                } catch (Throwable e) {
                    throw e;
                }
            }
        } else {
            // Past the last slot, so the walk restarts at slot 0 and show_next_add_native decides
            // whether to continue.
            AllDataList.show_nativebanner_ad_counter = 0;
            show_request_count_nb = 0;

            // showFallbackCycleCount stays at 1 after the first wrap, so from the second wrap
            // onward every wrap sets is_from_fun. This lets show_next_add_native stop instead of
            // cycling forever.
            if( showFallbackCycleCount == 1){
                is_from_fun = true;
                showFallbackCycleCount = 0;
            }
            showFallbackCycleCount = showFallbackCycleCount + 1;
            show_next_add_native();
        }
    }

    /**
     * Load waterfall. Each network branch starts an asynchronous request and returns. The walk
     * resumes only from a failure callback, which calls load_next_data on the instance that issued
     * the request, with the index already past the failed entry; a success stops the walk with the
     * ad parked in a static field. For slot [Admob, Fb], Admob is requested with the index at 1,
     * and its failure moves on to Fb with the index at 2. If Fb also fails, the next slot is
     * tried. A custom entry loads synchronously by raising is_custom_nativebanner_loaded.
     */
    public void load_next_data() {
        if (AllDataList.load_nativebanner_ad_counter < native_banner_ads.size()) {
            if (load_request_count_nb < native_banner_ads.get(AllDataList.load_nativebanner_ad_counter).getType_pList().size()) {
                adv_data advertise_ob = native_banner_ads.get(AllDataList.load_nativebanner_ad_counter).getType_pList().
                        get(load_request_count_nb).getAdvertise_ob();


                String img = native_banner_ads.get(AllDataList.load_nativebanner_ad_counter)
                        .getType_pList().get(load_request_count_nb).getView_id();

                String un = native_banner_ads.get(AllDataList.load_nativebanner_ad_counter)
                        .getType_pList().get(load_request_count_nb).getApps();


                if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Cust_Native_Banner)) {
                    load_request_count_nb = load_request_count_nb + 1;
                    // A disabled custom switch also lowers the custom flag, so the show
                    // constructor no longer counts a custom banner as ready.
                    if (prefManager_data.getApp_Cust_Native_Banner_ads().equalsIgnoreCase("true")) {

                        if(img!=null && un!=null){
                            YandexMetrica.getReporter(activity, "YOUR_YANDEX_API_KEY").reportEvent("Custom_NativeBannerAd_Loaded");
                            AllDataList.is_custom_nativebanner_loaded = true;
                        }else{
                            load_next_data();
                        }

                    } else {
                        AllDataList.is_custom_nativebanner_loaded = false;
                        load_next_data();
                    }


                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Applovin_Native_Banner)) {
                    load_request_count_nb = load_request_count_nb + 1;
                    if (prefManager_data.getApp_Applovin_Native_Banner_ads().equalsIgnoreCase("true")) {
                        Native_Applovin(advertise_ob.getAd_key());
                    } else {
                        load_next_data();
                    }


                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Fb_Native_Banner)) {
                    load_request_count_nb = load_request_count_nb + 1;
                    if (prefManager_data.getApp_Fb_Native_Banner_ads().equalsIgnoreCase("true")) {
                        Native_Fb(advertise_ob.getAd_key());
                    } else {
                        load_next_data();
                    }


                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Startup_Native_Banner_ads)) {
                    load_request_count_nb = load_request_count_nb + 1;
                    if (prefManager_data.getApp_Startup_Native_Banner_ads().equalsIgnoreCase("true")) {
                        StartUp_Native(advertise_ob.getAd_key());
                    } else {
                        load_next_data();
                    }


                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Admb_Native_Banner)) {
                    load_request_count_nb = load_request_count_nb + 1;
                    if (prefManager_data.getApp_Admb_Native_Banner_ads().equalsIgnoreCase("true")) {
                        loadnativeadmob(advertise_ob.getAd_key());
                    } else {
                        load_next_data();
                    }


                } else {
                    load_next_data();
                }

            } else {
                // Slot exhausted, so the network index resets and the next slot is tried. After
                // both entries of slot [Admob, Fb] fail, the counter moves from 0 to 1.
                load_request_count_nb = 0;
                AllDataList.load_nativebanner_ad_counter = AllDataList.load_nativebanner_ad_counter + 1;
                try {
                    load_next_data();
                } catch (Throwable e) {
                    throw e;
                }

            }
        } else {
            // -1 so that load_next_add_native's increment restarts the walk at slot 0.
            AllDataList.load_nativebanner_ad_counter = -1;
            load_request_count_nb = 0;




            // Wraps alternate. The first wrap moves loadFallbackCycleCount from 0 to 1, the second
            // sets is_from_load and resets it to 0, and the pattern repeats, so every second wrap
            // flags the walk to stop.
            if( loadFallbackCycleCount == 1){
                is_from_load = true;
                loadFallbackCycleCount = 0;
            }else{
                loadFallbackCycleCount = loadFallbackCycleCount + 1;
            }

            load_next_add_native();
        }
    }

    /**
     * Requests a Facebook native banner for the given placement id. If one is already loaded the
     * call returns without continuing the walk, so a waiting ad ends the walk just as a fresh
     * success would. The literal "NO KEY" skips straight to the next entry. An error continues the
     * walk, and a load raises the flag, leaving the ad in FBnativeAdbanner until displayFbNative
     * shows it.
     */
    private void Native_Fb(String fb_native_id) {
        if (AllDataList.is_fb_nativebanner_loaded) {
            return;
        }

        if(!fb_native_id.equals("NO KEY")){
            FBnativeAdbanner = new NativeBannerAd(activity, fb_native_id);

            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    YandexMetrica.getReporter(activity, "YOUR_YANDEX_API_KEY").reportEvent("Fb NativeBanner onMediaDownloaded");
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    YandexMetrica.getReporter(activity, "YOUR_YANDEX_API_KEY").reportEvent("Fb NativeBanner onError " + adError.getErrorMessage());
                    load_next_data();
                    AllDataList.is_fb_nativebanner_loaded = false;
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    AllDataList.is_fb_nativebanner_loaded = true;
                    YandexMetrica.getReporter(activity, "YOUR_YANDEX_API_KEY").reportEvent("Fb NativeBanner onAdLoaded");
                }

                @Override
                public void onAdClicked(Ad ad) {
                    YandexMetrica.getReporter(activity, "YOUR_YANDEX_API_KEY").reportEvent("Fb NativeBanner onAdClicked");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    YandexMetrica.getReporter(activity, "YOUR_YANDEX_API_KEY").reportEvent("Fb NativeBanner onLoggingImpression");
                }
            };
            // load the ad
            FBnativeAdbanner.loadAd(FBnativeAdbanner
                    .buildLoadAdConfig()
                    .withAdListener(nativeAdListener)
                    .build());

        }else {
            load_next_data();
        }

    }


    /**
     * Builds the Facebook banner from the static FBnativeAdbanner, so it runs only after that ad
     * has loaded. The banner layout goes inside a NativeAdLayout, an AdOptionsView fills the ad
     * choices slot, and the text fields are filled from the ad.
     */
    private void displayFbNative(Activity context) {
        // Detaches the ad from the views of an earlier display before it is registered with the
        // new ones below.
        FBnativeAdbanner.unregisterView();
        YandexMetrica.getReporter(context, "YOUR_YANDEX_API_KEY").reportEvent("Fb_NativeBannerAd_show");

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        NativeAdLayout container =  (NativeAdLayout) inflater.inflate(R.layout.native_ad_layout, null);

        NativeAdLayout nativeAdLayout = container.findViewById(R.id.native_ad_container);
        View adView = inflater.inflate(R.layout.nativebanner_fb_layout, null);
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, FBnativeAdbanner, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext= adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel =  adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIcon = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Any design other than "default" applies server-supplied styling. The border width must
        // parse as an int and each colour must be a string Color.parseColor accepts; otherwise an
        // exception is thrown before the container is touched, and the container keeps its
        // previous content.
        if (!prefManager_data.getAds_design().equals("default")) {

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(15);

            gradientDrawable.setStroke( Integer.parseInt(prefManager_data.getButton_border_width()), Color.parseColor(prefManager_data.getButton_stroke_color()) );
            gradientDrawable.setColor(Color.parseColor(context.getResources().getString(R.string.fb_white)));
            nativeAdCallToAction.setBackground(gradientDrawable);
            nativeAdCallToAction.setTextColor(Color.parseColor(prefManager_data.getButton_color()));

            LinearLayout ll =adView.findViewById(R.id.ll);
            ll.setBackgroundColor((Color.parseColor(prefManager_data.getAdview_background_color())));
            nativeAdTitle.setTextColor(Color.parseColor(prefManager_data.getText_color()));
            nativeAdSocialContext.setTextColor(Color.parseColor(prefManager_data.getText_color()));

            // An empty configured button text falls back to the ad's own call to action.
            if (prefManager_data.getButton_text().equals(""))
                nativeAdCallToAction.setText(FBnativeAdbanner.getAdCallToAction());
            else
                nativeAdCallToAction.setText(prefManager_data.getButton_text());

        } else {
            nativeAdCallToAction.setText(FBnativeAdbanner.getAdCallToAction());
        }


        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // the ad has no call to action.
        nativeAdCallToAction.setVisibility(
                FBnativeAdbanner.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(FBnativeAdbanner.getAdvertiserName());
        nativeAdSocialContext.setText(FBnativeAdbanner.getAdSocialContext());
        sponsoredLabel.setText(FBnativeAdbanner.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the button are registered as clickable; the MediaView is passed as
        // the icon view.
        FBnativeAdbanner.registerViewForInteraction(
                adView,
                nativeAdIcon,
                clickableViews);

        nativeAdLayout.addView(adView);
        container.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        adContainer.setLayoutParams(params);
        adContainer.removeAllViews();
        adContainer.addView(container);

        // Lowering the flag lets the next load_next_data reach Native_Fb again, which otherwise
        // returns early.
        AllDataList.is_fb_nativebanner_loaded = false;

    }

    /**
     * Requests an AdMob native ad, with the same early return and "NO KEY" skip as Native_Fb.
     * Success arrives through the native-ad listener and failure through the AdListener, which
     * continues the walk.
     */
    public void loadnativeadmob(String admb_native_id) {

        if (AllDataList.is_admob_nativebanner_loaded) {
            return;
        }

        if(!admb_native_id.equals("NO KEY")){
            AdLoader.Builder builder = new AdLoader.Builder(activity, admb_native_id);
            builder.forNativeAd(
                    new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                            YandexMetrica.getReporter(activity, "YOUR_YANDEX_API_KEY").reportEvent("Admob_NativeBannerAd_Loaded");
                            // Kept static so that a show instance can display it later.
                            myAdmobnativeAd = unifiedNativeAd;
                            AllDataList.is_admob_nativebanner_loaded = true;

                        }
                    });

            AdListener  adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    YandexMetrica.getReporter(activity, "YOUR_YANDEX_API_KEY").reportEvent("Admob_NativeBannerAd_Fail -> " + adError.getMessage());
                    load_next_data();
                    AllDataList.is_admob_nativebanner_loaded = false;

                }


            };

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .build();

            // Uses default NativeAdOptions and an AdRequest with no extra parameters.
            builder.withAdListener(adListener).withNativeAdOptions(adOptions).build().loadAd(new AdRequest.Builder().build());

        }else {
            load_next_data();
        }

    }

    /**
     * Binds an AdMob ad to the small template. The asset views are registered with the
     * NativeAdView first, then text and images are filled, and setNativeAd is called only after
     * all assets are in place.
     */
    private void populateUnifiedNativeAdView(Activity context, NativeAd nativeAd) {
        NativeAdView myAdmobnativeAdView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.gnt_small_template_view, null);
        YandexMetrica.getReporter(context, "YOUR_YANDEX_API_KEY").reportEvent("Admob_NativeBannerAd_show");


        myAdmobnativeAdView.setHeadlineView(myAdmobnativeAdView.findViewById(R.id.primary));
        myAdmobnativeAdView.setCallToActionView(myAdmobnativeAdView.findViewById(R.id.ad_call_to_action));
        myAdmobnativeAdView.setIconView(myAdmobnativeAdView.findViewById(R.id.icon));
        myAdmobnativeAdView.setStarRatingView(myAdmobnativeAdView.findViewById(R.id.rating_bar));
        myAdmobnativeAdView.setAdvertiserView(myAdmobnativeAdView.findViewById(R.id.ad_advertiser));

        Button callAction = myAdmobnativeAdView.findViewById(R.id.ad_call_to_action);
        NativeAdView nativeAdMainView = myAdmobnativeAdView.findViewById(R.id.native_view);
        RatingBar rating_state = myAdmobnativeAdView.findViewById(R.id.rating_bar);
        TextView advertiser = myAdmobnativeAdView.findViewById(R.id.ad_advertiser);
        TextView headline = myAdmobnativeAdView.findViewById(R.id.primary);

        // Non-default designs need parseable colour strings for the button, its text, the text
        // fields, the rating tint and the background.
        if (!prefManager_data.getAds_design().equals("default")) {
            // Setting the Background drawable to the CTA button
            GradientDrawable gradientDrawable= new GradientDrawable();
            gradientDrawable.setColor(Color.parseColor(prefManager_data.getButton_color()));

            callAction.setBackgroundColor(Color.parseColor(prefManager_data.getButton_color()));
            callAction.setBackground(gradientDrawable);
            callAction.setTextColor(Color.parseColor(prefManager_data.getButton_text_color())); // Setting the color on the Textview inside the button view


            // Setting the color on the advertiser and headline Textview
            advertiser.setTextColor(Color.parseColor(prefManager_data.getText_color()));
            headline.setTextColor(Color.parseColor(prefManager_data.getText_color()));

            PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
            // SRC_IN tints the star progress drawable with the text colour while keeping the
            // stars' shape.
            rating_state.getProgressDrawable().setColorFilter(Color.parseColor(prefManager_data.getText_color()), mode);

            // Setting the Background to the whole AdView Template
            nativeAdMainView.setBackgroundColor(Color.parseColor(prefManager_data.getAdview_background_color()));
            if(prefManager_data.getButton_text().equals("")) ((Button) myAdmobnativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
            else callAction.setText(prefManager_data.getButton_text());
        } else {
            ((Button) myAdmobnativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        ((TextView) myAdmobnativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());

        // A missing icon collapses its view with GONE, while a missing rating or advertiser is
        // only hidden with INVISIBLE and keeps its space.
        if (nativeAd.getIcon() == null) {
            myAdmobnativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) myAdmobnativeAdView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            myAdmobnativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            myAdmobnativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) myAdmobnativeAdView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            myAdmobnativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            myAdmobnativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) myAdmobnativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            myAdmobnativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        myAdmobnativeAdView.setNativeAd(nativeAd);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        adContainer.setLayoutParams(params);
        adContainer.removeAllViews();
        adContainer.addView(myAdmobnativeAdView);

        // Lowering the flag lets the next load_next_data reach loadnativeadmob again.
        AllDataList.is_admob_nativebanner_loaded = false;
    }

    /**
     * Requests an AppLovin MAX native ad, with the same early return and "NO KEY" skip as the
     * other loaders. Once an AppLovin banner has been shown, the previous loader is destroyed and
     * the stored view and ad are dropped before a new loader is built. Failure continues the walk.
     */
    public void Native_Applovin(String applovin_native_id) {

        if (AllDataList.is_applovin_nativebanner_loaded) {
            return;
        }

        if(!applovin_native_id.equals("NO KEY")){
            if(AllDataList.is_applovin_nb_shown){
                if (nativeAdLoader != null) nativeAdLoader.destroy();
                myNativeAdView = null;
                myApplovinAd = null;
            }

            nativeAdLoader = new MaxNativeAdLoader(applovin_native_id, activity);

            nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {

                @Override
                public void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd ad) {

                    YandexMetrica.getReporter(activity, "YOUR_YANDEX_API_KEY").reportEvent("Applovin_NativeBannerAd_Loaded");
                    // The listener delivers a rendered MaxNativeAdView. The view and the ad are
                    // both kept static for displayApplovinNative.
                    AllDataList.is_applovin_nativebanner_loaded = true;
                    myNativeAdView = maxNativeAdView;
                    myApplovinAd = ad;
                }

                @Override
                public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                    YandexMetrica.getReporter(activity, "YOUR_YANDEX_API_KEY").reportEvent("Applovin_NativeBannerAd_Fail -> " + error.getMessage());
                    load_next_data();
                    AllDataList.is_applovin_nativebanner_loaded = false;
                }

                @Override
                public void onNativeAdClicked(MaxAd ad) {

                }
            });

            nativeAdLoader.loadAd();

        }else{
            load_next_data();
        }

    }


    /**
     * Shows the preloaded AppLovin view in the container at full width and a fixed height.
     */
    private void displayApplovinNative(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
        // The ad shown earlier, by this or another instance, is released through the current
        // loader before the new one takes its place.
        if (nativeAd != null) nativeAdLoader.destroy(nativeAd);
        nativeAd = maxAd;


        // 120 dp converted to pixels, for example 360 px at a display density of 3.0. The
        // container height is fixed to this value.
        int heightPx = AppLovinSdkUtils.dpToPx(activity, 120);

        YandexMetrica.getReporter(activity, "YOUR_YANDEX_API_KEY").reportEvent("Applovin_NativeBannerAd_show");
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                heightPx);
        adContainer.setLayoutParams(params);
        adContainer.removeAllViews();
        adContainer.addView(maxNativeAdView);

        // Marks that a shown ad exists, which makes the next Native_Applovin destroy the old
        // loader first.
        AllDataList.is_applovin_nb_shown = true;
        AllDataList.is_applovin_nativebanner_loaded = false;
    }


    /**
     * Initialises the StartApp SDK with the entry's key on every request, disables its splash, and
     * asks for five native ads with automatic bitmap download. A received ad raises the flag, with
     * the ads kept in startAppNativeAd; a failure lowers it and continues the walk.
     */
    public void StartUp_Native(String startup_native_id) {

        if (AllDataList.is_startApp_nativebanner_loaded) {
            return;
        }

        StartAppSDK.init(activity, startup_native_id, false);
        StartAppAd.disableSplash();

        startAppNativeAd = new StartAppNativeAd(activity);
        startAppNativeAd.loadAd(new NativeAdPreferences()
                .setAdsNumber(5)
                .setAutoBitmapDownload(true)
                .setPrimaryImageSize(4)
                .setSecondaryImageSize(2), new AdEventListener()   {
            @Override
            public void onReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                AllDataList.is_startApp_nativebanner_loaded = true;
                YandexMetrica.getReporter(activity, "YOUR_YANDEX_API_KEY").reportEvent("StartApp_NativeBannerAd_Loaded");

            }

            @Override
            public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                AllDataList.is_startApp_nativebanner_loaded = false;
                load_next_data();
                YandexMetrica.getReporter(activity, "YOUR_YANDEX_API_KEY").reportEvent("StartApp_NativeBannerAd_Fail -> " + ad.getErrorMessage());

            }
        });

    }


    /**
     * Picks one loaded StartApp ad at random, fills the unit layout with it and registers the
     * whole container for clicks. With five ads the pick is an index from 0 to 4.
     */
    private void displayStartAppNative(Activity context) {
        YandexMetrica.getReporter(context, "YOUR_YANDEX_API_KEY").reportEvent("StartApp_NativeBannerAd_show");

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View nativeView = inflater.inflate(R.layout.native_banner_startup_unit, null);

        ImageView image = nativeView.findViewById(R.id.icon);
        TextView title = nativeView.findViewById(R.id.primary);
        RatingBar ratingBar = nativeView.findViewById(R.id.rating_bar);
        TextView description = nativeView.findViewById(R.id.body);
        TextView callToAction = nativeView.findViewById(R.id.ad_call_to_action);

        ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds();
        // With no ads returned, the static startnativeAd keeps the ad picked by an earlier
        // display. If none was ever picked, the method returns before touching the container,
        // which leaves the placeholder in place and the loaded flag up.
        if (ads.size() > 0) {
            Random random = new Random();
            int randomId = random.nextInt(ads.size());

            startnativeAd = ads.get(randomId);
        }
        if (startnativeAd == null) return;

        image.setImageBitmap(startnativeAd.getSecondaryImageBitmap());
        title.setText("" + startnativeAd.getTitle());
        description.setText("" + startnativeAd.getDescription());
        ratingBar.setRating(startnativeAd.getRating());
        callToAction.setText(startnativeAd.getCallToAction());


        adContainer.removeAllViews();
        adContainer.addView(nativeView);
        // Clicks anywhere in the container are reported for this ad; views from earlier ads were
        // removed from it just before.
        startnativeAd.registerViewForInteraction(adContainer);
        // Lowering the flag lets the next load_next_data reach StartUp_Native again, which
        // otherwise returns early.
        AllDataList.is_startApp_nativebanner_loaded = false;
    }


}
