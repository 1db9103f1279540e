/*
 * A process-wide static store of ad settings lists and of the counters, loop values and
 * per-network flags that ad-loading and showing code reads and writes. Every member is a public
 * static field with no locking. None of them is reset by any code in this class, so values last
 * for the whole process.
 */
package com.ralrirex.app_advertise.AddUtils_1;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdView;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.Exit_ads;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adver_p;
import com.startapp.sdk.ads.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class AllDataList {
    /**
     * One list of adver_p entries per ad format. All of them start empty.
     */
    public static List<adver_p> list_intertial_ads = new ArrayList<adver_p>();
    public static List<adver_p> list_native_ads = new ArrayList<>();
    public static List<adver_p> list_native_banner_ads = new ArrayList<>();
    public static List<adver_p> list_Banner_ads = new ArrayList<>();
    public static List<adver_p> list_medium_rectangle_ads = new ArrayList<>();
    public static List<adver_p> list_reward_video_ads = new ArrayList<>();
    /**
     * The exit and lock lists hold Exit_ads entries, not adver_p.
     */
    public static List<Exit_ads> exit_add_list = new ArrayList<Exit_ads>();
    public static List<Exit_ads> lock_add_list = new ArrayList<Exit_ads>();



    //interstitial
    public static int inter_ad_counter = -1, inter_load_counter = -1, show_native_ad_counter = -1, load_native_ad_counter = -1;
    /**
     * Like the interstitial and native counters, these start at -1, while the loop values below
     * start at 0.
     */
    public static int native_banner_ad_counter = -1, banner_ad_counter = -1, medium_rectangle_ad_counter = -1, reward_ad_counter = -1, reward_load_counter = -1;
    /**
     * Loaded flags for native ads, one per network, all false at start.
     */
    public static boolean is_startApp_native_loaded = false, is_admob_native_loaded = false, is_fb_native_loaded = false, is_applovin_native_loaded = false, is_custom_native_loaded = false;
    public static int nativeLoop = 0;
    public static boolean nativeBreakShow = false;

    /**
     * Loaded flags for interstitial ads, one per network.
     */
    public static boolean is_startApp_inter_loaded = false, is_admob_inter_loaded = false, is_fb_inter_loaded = false, is_applovin_inter_loaded = false, is_custom_inter_loaded = false;
    /**
     * The reward set has no flag for the network the fb prefix marks.
     */
    public static boolean is_startApp_reward_loaded = false, is_admob_reward_loaded = false, is_applovin_reward_loaded = false;
    public static boolean is_startApp_shown = false, is_admob_shown = false, is_fb_shown = false, is_applovin_native_shown = false, is_loadraw_finish = false;

    /**
     * Starts at 0, as do interloop and the other loop values.
     */
    public static int waitingcounter = 0;
    public static int interloop = 0;
    public static boolean interbreakShow = false;


    public static boolean is_startApp_nativebanner_loaded = false, is_admob_nativebanner_loaded = false, is_fb_nativebanner_loaded = false, is_applovin_nativebanner_loaded = false, is_custom_nativebanner_loaded = false;
    public static int nativebannerLoop = 0;
    public static boolean nativebannerBreakShow = false;
    /**
     * Static references to live banner views, one per SDK; each is null until assigned.
     */
    public static MaxAdView maxAdView;
    public static AdView admobAdView;
    public static Banner startAppBanner;
    public static boolean is_applovin_nb_shown = false;
    public static int show_nativebanner_ad_counter = -1, load_nativebanner_ad_counter = -1;



    /**
     * The banner set mirrors the native-banner fields above: loaded flags, a loop value, a break
     * flag and show and load counters.
     */
    public static boolean is_startApp_banner_loaded = false, is_admob_banner_loaded = false, is_fb_banner_loaded = false, is_applovin_banner_loaded = false, is_custom_banner_loaded = false;
    public static int bannerLoop = 0;
    public static boolean bannerBreakShow = false;
    public static boolean is_applovin_banner_shown = false;
    public static int show_banner_ad_counter = -1, load_banner_ad_counter = -1;

}
