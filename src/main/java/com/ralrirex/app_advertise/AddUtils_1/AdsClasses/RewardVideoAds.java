/*
 * Shows and preloads rewarded video ads by walking an ordered list of slots, where each slot holds
 * an ordered list of network entries (AdMob, AppLovin MAX, and a Fb_Reward_Video entry served
 * through StartApp). The walk uses static counters, some of them kept in AllDataList. AdShowQue
 * advances the show counter, and load_next_reward then picks a slot for load_next_data, which
 * shows the first entry of that slot whose ad is already loaded. load and load_new_reward run the
 * same walk through load_reward and the per-network load methods to fetch ads ahead of time.
 * setOnCloseListener must be called before any show or failure path runs, because rewards and
 * every third failure are reported through it without a null check.
 */
package com.ralrirex.app_advertise.AddUtils_1.AdsClasses;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.facebook.ads.RewardedInterstitialAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.ralrirex.app_advertise.AddUtils_1.AdvertiseConstant;
import com.ralrirex.app_advertise.AddUtils_1.AllDataList;
import com.ralrirex.app_advertise.AddUtils_1.CheckNetworkConnection;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adv_data;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adver_p;
import com.ralrirex.app_advertise.AddUtils_1.preferences.PrefManager_data;
import com.ralrirex.app_advertise.R;
import com.safedk.android.internal.special.SpecialsBridge;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;
import com.yandex.metrica.YandexMetrica;

import java.util.List;

/**
 * All state lives in static fields, so show and preload calls made from different activities share
 * one set of counters and loaded ads; an instance only sets the shared context.
 */
public class RewardVideoAds {
    /**
     * Slots copied from AllDataList.list_reward_video_ads; AllDataList.reward_ad_counter indexes
     * it for showing and AllDataList.reward_load_counter for preloading, and each slot's
     * getType_pList entries carry one network name and key.
     */
    public static List<adver_p> reward_list;
    static ProgressDialog progressDialog;
    /**
     * Snapshot of AllDataList.reward_ad_counter taken by AdShowQue; load_next_reward compares the
     * live counter with this value plus one.
     */
    public static int reward_video_count = 0;
    /**
     * Preload twin of reward_video_count, set from AllDataList.reward_load_counter at the start of
     * load_new_reward.
     */
    public static int reward_load_count = 0;
    /**
     * Alternates between 0 and 1 each time load_new_reward sees the counter one past its snapshot:
     * at 0 it increments and loads, at 1 it resets and stops.
     */
    static int loadCycleCount = 0;
    /**
     * Show-side twin of loadCycleCount, consulted by load_next_reward.
     */
    static int showCycleCount = 0;

    /**
     * Counts wraps of the preload counter in load_reward; from the second wrap on, each wrap sets
     * is_load_fun.
     */
    static int loadFallbackCycleCount = 0;
    /**
     * Counts wraps of the show counter in load_next_data: the first wrap leaves it at 1, and every
     * later wrap sets is_from_fun and leaves it at 1 again.
     */
    static int showFallbackCycleCount = 0;

    /**
     * Index of the next entry to try inside the current show slot; it is raised before an entry is
     * checked, so a recursive load_next_data call moves on to the following entry.
     */
    public static int request_count = 0;
    /**
     * Counts calls to onAddErrorListener in a cycle of three; it is reset only when the third call
     * grants the reward.
     */
    public static int fail_request_count = 0;
    /**
     * Entry index within the current preload slot, handled like request_count.
     */
    public static int request_load_count = 0;
    /**
     * Set by load_next_data when the show counter wraps; load_next_reward reads and clears it when
     * the counter is 0.
     */
    public static boolean is_from_fun = false;
    public static boolean is_load_fun = false;

    /**
     * Non-null only after an AdMob load succeeded and until the shown ad is displayed, dismissed
     * or fails; the show path treats non-null as ready.
     */
    private static RewardedAd rewardedAd;
    /**
     * Null before the first AppLovin load and after a load failure, display failure, completion or
     * reward; load_reward starts a new AppLovin load only while it is null.
     */
    public static MaxRewardedAd maxRewardedAd;

    static PrefManager_data prefManager_data;
    static AppCompatActivity mContext;
    public static Activity newContext;
    public static CheckNetworkConnection connection;
    /**
     * Set in the AppLovin onAdLoaded callback; the show path uses non-null as the sign that an
     * AppLovin ad was loaded.
     */
    private static MaxAd maxAd;
    /**
     * Paired with AllDataList.is_startApp_reward_loaded, which load_next_data checks before
     * calling showAd on this instance.
     */
    private static StartAppAd startAppAd;
    private static RewardedInterstitialAd rewardedInterstitialAd;
    /**
     * Host callback that receives onAdsEarnedRewardClick on rewards and on every third failure; it
     * must be set before any of those paths run.
     */
    public static OnCloseListener mOnPositiveListener;
    public static OnAdsListener mOnAdsListener;

    /**
     * Only stores the activity in the shared static context; every other member is used
     * statically.
     */
    public RewardVideoAds(AppCompatActivity mContext) {
        this.mContext = mContext;
    }

    /**
     * Entry point for showing: it advances the shared show counter so each call starts from the
     * next slot, then either reports an error offline or starts the slot walk once ad
     * configuration is available.
     */
    public static void AdShowQue(AppCompatActivity parentContext) {
        mContext = parentContext;
        request_count = 0;
        // Advancing before the walk rotates slots between calls; for example a counter of 1
        // becomes 2, and reward_video_count snapshots that 2.
        AllDataList.reward_ad_counter = AllDataList.reward_ad_counter + 1;
        reward_video_count = AllDataList.reward_ad_counter;
        prefManager_data = new PrefManager_data(mContext);
        reward_list = AllDataList.list_reward_video_ads;
        is_from_fun = false;
        connection = new CheckNetworkConnection(parentContext);
        if (!connection.isConnectingToInternet()) {
            // Status 0 marks the configuration as not fetched, so the next online call goes
            // through the refetch branch below.
            prefManager_data.setResponse_status(0);
            onAddErrorListener();
        } else {
            prefManager_data = new PrefManager_data(parentContext);
            // Status 1 means the configuration was already fetched, so the walk starts at once.
            if (prefManager_data.getResponse_status() == 1) {
                reward_list = AllDataList.list_reward_video_ads;
                load_next_reward();
            } else {
                LaunchSplash.get_ad_data_netconnect(prefManager_data, parentContext);
                LaunchSplash.privacy_about(prefManager_data, parentContext);
                // Handler() binds to the calling thread's Looper, so this must run on a thread
                // with one; the list is read again inside the runnable, so the walk uses whatever
                // AllDataList holds after the 1000 ms delay.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        reward_list = AllDataList.list_reward_video_ads;
                        load_next_reward();
                    }
                }, 1000);
            }
        }
    }

    /**
     * Preload entry point; it stores the activity for the load callbacks and preloads only when
     * online with a fetched configuration, and otherwise does nothing.
     */
    public static void load(AppCompatActivity parentContext) {
        mContext = parentContext;
        newContext = parentContext;
        prefManager_data = new PrefManager_data(parentContext);
        reward_list = AllDataList.list_reward_video_ads;
        CheckNetworkConnection networkChecker = new CheckNetworkConnection(parentContext);
        if (networkChecker.isConnectingToInternet()) {
            if (prefManager_data.getResponse_status() == 1) {
                load_new_reward();
            }
        }
    }

    /**
     * Chooses whether the current show slot is tried: it reports an error when every network flag
     * is "false" or the list is empty, and wraps the counter to 0 when it runs past the end.
     */
    public static void load_next_reward() {
        // Flags are compared as strings, so a value other than "false" in any of the four keeps
        // the walk going.
        if (prefManager_data.getApp_Admb_Reward_Video_ads().equalsIgnoreCase("false") &&
                prefManager_data.getApp_Applovin_Reward_Video_ads().equalsIgnoreCase("false") &&
                prefManager_data.getApp_Fb_Reward_Video_ads().equalsIgnoreCase("false") &&
                prefManager_data.getApp_Startup_Reward_Video_ads().equalsIgnoreCase("false")) {
            onAddErrorListener();
        } else {
            if (reward_list.size() != 0) {
                if (AllDataList.reward_ad_counter < reward_list.size()) {
                    if (AllDataList.reward_ad_counter != 0) {
                        // True when the counter has moved exactly one slot past the snapshot;
                        // showCycleCount then lets the walk run on the first such hit and stops
                        // silently on the next.
                        if (AllDataList.reward_ad_counter == (reward_video_count + 1)) {
                            if (showCycleCount == 1) {
                                is_from_fun = false;
                                showCycleCount = 0;
                            } else {
                                showCycleCount = showCycleCount + 1;
                                load_next_data();
                            }
                        } else {
                            load_next_data();
                        }
                    } else {
                        // At slot 0 after a wrap, the walk restarts only if the snapshot was
                        // non-zero, and the error dialog is shown otherwise; the flag is consumed
                        // in both cases.
                        if (is_from_fun) {
                            if (reward_video_count != 0) {
                                reward_video_count = 0;
                                load_next_data();
                            } else {
                                onAddErrorListener();
                            }
                            is_from_fun = false;
                        } else {
                            load_next_data();
                        }
                    }
                } else {
                    // Wraps to the first slot; with 3 slots and a counter of 3, everything resets
                    // to 0 and the recursive call takes the counter-0 branch with is_from_fun
                    // false, so slot 0 is walked.
                    AllDataList.reward_ad_counter = 0;
                    reward_video_count = 0;
                    request_count = 0;
                    is_from_fun = false;
                    load_next_reward();
                }
            } else {
                onAddErrorListener();
            }
        }
    }

    /**
     * This is the preload counterpart of load_next_reward. Unlike the show path, disabled
     * networks or an empty list end silently.
     */
    public static void load_new_reward() {
        // Advancing the preload counter on every call makes each preload start from the next slot,
        // as AdShowQue does for showing.
        is_load_fun = false;
        request_load_count = 0;
        AllDataList.reward_load_counter = AllDataList.reward_load_counter + 1;
        reward_load_count = AllDataList.reward_load_counter;

        if (prefManager_data.getApp_Admb_Reward_Video_ads().equalsIgnoreCase("false") &&
                prefManager_data.getApp_Applovin_Reward_Video_ads().equalsIgnoreCase("false") &&
                prefManager_data.getApp_Fb_Reward_Video_ads().equalsIgnoreCase("false") &&
                prefManager_data.getApp_Startup_Reward_Video_ads().equalsIgnoreCase("false")) {
        } else {
            if (reward_list.size() != 0) {
                if (AllDataList.reward_load_counter < reward_list.size()) {
                    if (AllDataList.reward_load_counter != 0) {
                        if (AllDataList.reward_load_counter == (reward_load_count + 1)) {
                            if (loadCycleCount == 1) {
                                is_load_fun = false;
                                loadCycleCount = 0;
                            } else {
                                loadCycleCount = loadCycleCount + 1;
                                load_reward();
                            }
                        } else {
                            load_reward();
                        }
                    } else {
                        if (is_load_fun) {
                            if (reward_load_count != 0) {
                                reward_load_count = 0;
                                load_reward();
                            }
                            is_load_fun = false;
                        } else {
                            load_reward();
                        }
                    }
                } else {
                    // Setting -1 lets the recursive call's increment land on 0; with 3 slots, a
                    // counter of 3 becomes -1 and then 0, so slot 0 is preloaded.
                    AllDataList.reward_load_counter = -1;
                    reward_load_count = 0;
                    request_load_count = 0;
                    is_load_fun = false;
                    load_new_reward();
                }
            }
        }
    }

    /**
     * Walks the entries of the current show slot, showing the first whose network is enabled, has
     * a key other than "NO KEY", and has an ad already loaded; entries that fail these checks
     * recurse to the next entry.
     */
    public static void load_next_data() {
        if (AllDataList.reward_ad_counter < reward_list.size()) {
            // Once every entry of the slot has been tried, the else branch below ends the attempt.
            if (request_count < reward_list.get(AllDataList.reward_ad_counter).getType_pList().size()) {
                adv_data advertise_ob = reward_list.get(AllDataList.reward_ad_counter).getType_pList().get(request_count).getAdvertise_ob();
                if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Admb_Reward_Video)) {
                    // Raised before the checks so each recursive call below sees the next entry.
                    request_count = request_count + 1;
                    if (prefManager_data.getApp_Admb_Reward_Video_ads().equalsIgnoreCase("true")) {
                        if (!advertise_ob.getAd_key().equals("NO KEY")) {
                            // Only an ad stored by loadAdmobRewardAd's onAdLoaded can be shown;
                            // without one the next entry is tried.
                            if (rewardedAd != null) {
                                // The full-screen callback is attached inside the earned-reward
                                // callback, so the dismiss and failure handlers below exist only
                                // once the reward was earned.
                                SpecialsBridge.rewardedAdShow(rewardedAd, mContext, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem rewardItem) {
                                        YandexMetrica.getReporter(mContext, "YOUR_APPMETRICA_API_KEY").
                                                reportEvent("Admob_RewardAd_UserEarnedReward");
                                        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                            @Override
                                            public void onAdShowedFullScreenContent() {
                                                YandexMetrica.getReporter(mContext,
                                                                "YOUR_APPMETRICA_API_KEY").
                                                        reportEvent("Admob_RewardAd_ShowedFullScreenContent");
                                                // Clearing here stops the same AdMob ad from being
                                                // shown again by a later walk.
                                                rewardedAd = null;
                                            }

                                            @Override
                                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                YandexMetrica.getReporter(mContext, "YOUR_APPMETRICA_API_KEY").
                                                        reportEvent("Admob_RewardAd_FailedToShowFullScreenContent -");
                                                // A failed display still grants the reward, then
                                                // clears the AdMob state so loadAdmobRewardAd will
                                                // request a new ad.
                                                mOnPositiveListener.onAdsEarnedRewardClick();
                                                rewardedAd = null;
                                                AllDataList.is_admob_reward_loaded = false;
                                                load_new_reward();
                                            }

                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                YandexMetrica.getReporter(mContext,
                                                                "YOUR_APPMETRICA_API_KEY").
                                                        reportEvent("Admob_RewardAd_DismissedFullScreenContent");
                                                // Dismissal is where the AdMob reward reaches the
                                                // host, followed by a fresh preload cycle.
                                                mOnPositiveListener.onAdsEarnedRewardClick();
                                                rewardedAd = null;
                                                AllDataList.is_admob_reward_loaded = false;
                                                load_new_reward();
                                            }
                                        });
                                    }
                                });
                            } else {
                                load_next_data();
                            }
                        } else {
                            load_next_data();
                        }
                    } else {
                        load_next_data();
                    }
                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Applovin_Reward_Video)) {
                    request_count = request_count + 1;
                    if (prefManager_data.getApp_Applovin_Reward_Video_ads().equalsIgnoreCase("true")) {
                        if (!advertise_ob.getAd_key().equals("NO KEY")) {
                            // maxAd is set only by a successful AppLovin load, and isReady is
                            // checked again before showAd.
                            if (maxAd != null) {
                                if (maxRewardedAd.isReady()) {
                                    maxRewardedAd.showAd();
                                }
                            } else {
                                load_next_data();
                            }
                        } else {
                            load_next_data();
                        }
                    } else {
                        load_next_data();
                    }
                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Fb_Reward_Video)) {
                    request_count = request_count + 1;
                    if (prefManager_data.getApp_Fb_Reward_Video_ads().equalsIgnoreCase("true")) {
                        if (!advertise_ob.getAd_key().equals("NO KEY")) {
                            // This entry is served by the StartApp ad that load_fb loaded, so the
                            // StartApp loaded flag is what decides whether it can be shown.
                            if (AllDataList.is_startApp_reward_loaded) {
                                // The listener is set before showAd so the completion event
                                // reaches the host; completion clears the flag and starts a new
                                // preload.
                                startAppAd.setVideoListener(new VideoListener() {
                                    @Override
                                    public void onVideoCompleted() {
                                        YandexMetrica.getReporter(mContext,
                                                        "YOUR_APPMETRICA_API_KEY").
                                                reportEvent("StartApp_RewardAd_onVideoCompleted");
                                        mOnPositiveListener.onAdsEarnedRewardClick();
                                        AllDataList.is_startApp_reward_loaded = false;
                                        load_new_reward();
                                    }
                                });
                                startAppAd.showAd();
                            }
                        } else {
                            load_next_data();
                        }
                    } else {
                        load_next_data();
                    }
                } else {
                    // Entries with unrecognised network names are skipped by moving to the next
                    // index.
                    request_count = request_count + 1;
                    try {
                        load_next_data();
                    } catch (Throwable throwable) {
                        throw throwable;
                    }
                }
            } else {
                // The slot had no showable ad: entry index resets, a preload is started, then the
                // failure path runs.
                request_count = 0;
                load_new_reward();
                onAddErrorListener();
            }
        } else {
            // The counter is past the end of the list: it is set to -1 and the entry index to 0,
            // and the wrap is counted in showFallbackCycleCount before the walk restarts.
            AllDataList.reward_ad_counter = -1;
            request_count = 0;
            if (showFallbackCycleCount == 1) {
                is_from_fun = true;
                showFallbackCycleCount = 0;
            }
            showFallbackCycleCount = showFallbackCycleCount + 1;
            load_next_reward();
        }
    }

    /**
     * Preload twin of load_next_data: it tries the entries of the current preload slot in order,
     * starting a network load for the first usable one and relying on that load's failure callback
     * to resume the walk.
     */
    public static void load_reward() {
        if (AllDataList.reward_load_counter < reward_list.size()) {
            if (request_load_count < reward_list.get(AllDataList.reward_load_counter).getType_pList().size()) {
                adv_data advertise_ob = reward_list.get(AllDataList.reward_load_counter).getType_pList().get(request_load_count).getAdvertise_ob();
                if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Admb_Reward_Video)) {
                    request_load_count = request_load_count + 1;
                    if (prefManager_data.getApp_Admb_Reward_Video_ads().equalsIgnoreCase("true")) {
                        // Loads only when no AdMob ad is held; if one is held or the key is "NO
                        // KEY", this call starts no load and makes no further recursive call.
                        if (!advertise_ob.getAd_key().equals("NO KEY") && rewardedAd == null) {
                            loadAdmobRewardAd(mContext, advertise_ob.getAd_key());
                        }
                    } else {
                        load_reward();
                    }
                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Applovin_Reward_Video)) {
                    request_load_count = request_load_count + 1;
                    if (prefManager_data.getApp_Applovin_Reward_Video_ads().equalsIgnoreCase("true")) {
                        // While an AppLovin instance exists, it is left alone and the walk moves
                        // to the next entry.
                        if (!advertise_ob.getAd_key().equals("NO KEY") && maxRewardedAd == null) {
                            loadApplovinRewardAd(mContext, advertise_ob.getAd_key());
                        } else {
                            load_reward();
                        }
                    } else {
                        load_reward();
                    }
                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Fb_Reward_Video)) {
                    request_load_count = request_load_count + 1;
                    if (prefManager_data.getApp_Fb_Reward_Video_ads().equalsIgnoreCase("true")) {
                        // The key of this entry is passed to load_fb as the StartApp app id.
                        load_fb(mContext, advertise_ob.getAd_key());
                    } else {
                        load_reward();
                    }
                } else {
                    request_load_count = request_load_count + 1;
                    try {
                        load_reward();
                    } catch (Throwable throwable) {
                        throw throwable;
                    }
                }
            } else {
                // The slot's entries are used up; preloading stops until load_new_reward is called
                // again.
                request_load_count = 0;
            }
        } else {
            // Reset to 0 here, then load_new_reward's increment makes it 1, so slot 1 is preloaded
            // next.
            AllDataList.reward_load_counter = 0;
            request_load_count = 0;
            if (loadFallbackCycleCount == 1) {
                is_load_fun = true;
                loadFallbackCycleCount = 0;
            }
            loadFallbackCycleCount = loadFallbackCycleCount + 1;
            load_new_reward();
        }
    }

    /**
     * Host callbacks; the reward and failure paths in this class call onAdsEarnedRewardClick.
     */
    public interface OnCloseListener {
        void onAdsCloseClick();

        void onAdsEarnedRewardClick();
    }

    public interface OnAdsListener {
        void onAddLoadedListener();

        void onAddErrorListener();
    }

    /**
     * Cycles through three calls: the first two show the blocking dialog and raise
     * fail_request_count to 1 and then 2; the third resets it to 0 and grants the reward instead.
     */
    private static void onAddErrorListener() {
        if (fail_request_count == 2) {
            fail_request_count = 0;
            mOnPositiveListener.onAdsEarnedRewardClick();
        } else {
            fail_request_count = fail_request_count + 1;
            // Uses the shared mContext, so the activity stored by AdShowQue, load or
            // loadApplovinRewardAd must still be able to host a dialog.
            Dialog dialog = new Dialog(mContext, R.style.full_screen_dialog);
            dialog.setContentView(R.layout.unable_to_loadreward_dialog);
            CardView texteixt = dialog.findViewById(R.id.review);
            texteixt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    YandexMetrica.getReporter(mContext,
                                    "YOUR_APPMETRICA_API_KEY").
                            reportEvent(getClass().getSimpleName() + " -> review click");
                    dialog.dismiss();
                }
            });
            // The dialog cannot be cancelled by back press or an outside tap; only the review
            // card's click listener dismisses it.
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Initialises StartApp with the given key on every call, then loads one rewarded video unless
     * one is already flagged as loaded.
     */
    public static void load_fb(AppCompatActivity mContext, String key_one) {
        StartAppSDK.init(mContext, key_one, false);
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        // Placed after initialisation, so the SDK is set up even when an ad is already loaded.
        if (AllDataList.is_startApp_reward_loaded) {
            return;
        }
        startAppAd = new StartAppAd(mContext);
        startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                // This flag is what load_next_data checks before showing the StartApp ad.
                AllDataList.is_startApp_reward_loaded = true;
                YandexMetrica.getReporter(mContext,
                        "YOUR_APPMETRICA_API_KEY").reportEvent("StartApp_Reward_Loaded");
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                AllDataList.is_startApp_reward_loaded = false;
                YandexMetrica.getReporter(mContext,
                                "YOUR_APPMETRICA_API_KEY")
                        .reportEvent("StartApp_RewardFailedToLoad ->" +
                                ad.getErrorMessage());
                // A StartApp failure resumes the preload walk at the next entry of the same slot,
                // since request_load_count was already raised.
                load_reward();
            }
        });
    }


    /**
     * Must be called before any show, and before a third failure reaches onAddErrorListener.
     */
    public static void setOnCloseListener(OnCloseListener listener) {
        mOnPositiveListener = listener;
    }

    public static void setOnFailListener(OnAdsListener listener) {
        mOnAdsListener = listener;
    }

    /**
     * Requests one AdMob rewarded ad unless one is already loaded; success stores it for
     * load_next_data, and failure resumes the preload walk.
     */
    public static void loadAdmobRewardAd(AppCompatActivity activity, String admob_id) {
        if (AllDataList.is_admob_reward_loaded) {
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(activity, admob_id, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                YandexMetrica.getReporter(activity,
                        "YOUR_APPMETRICA_API_KEY").
                        reportEvent("Admob_RewardAd_Fail -> " + loadAdError.getMessage());
                rewardedAd = null;
                AllDataList.is_admob_reward_loaded = false;
                // Moves on to the next entry of the current preload slot, because load_reward
                // raised request_load_count before this load began.
                load_reward();
            }

            @Override
            public void onAdLoaded(RewardedAd ad) {
                AllDataList.is_admob_reward_loaded = true;
                YandexMetrica.getReporter(activity,
                        "YOUR_APPMETRICA_API_KEY").
                        reportEvent("Admob_RewardAd_onAdLoaded");
                // Stored only here, so rewardedAd becomes non-null only after a successful AdMob
                // load.
                rewardedAd = ad;
            }
        });
    }

    /**
     * Sets up an AppLovin rewarded ad with listeners that record load state, report the reward and
     * restart preloading, then starts the load after a delay.
     */
    public static void loadApplovinRewardAd(AppCompatActivity activity, String applovin_id) {
        // Skips the request when a loaded ad is both stored and ready.
        if (maxAd != null) {
            if (maxRewardedAd.isReady()) {
                return;
            }
        }
        mContext = activity;
        // The instance comes from AppLovin's getInstance for this ad unit id and activity, and the
        // listener is then set on it.
        maxRewardedAd = MaxRewardedAd.getInstance(applovin_id, activity);
        maxRewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                YandexMetrica.getReporter(activity,
                        "YOUR_APPMETRICA_API_KEY").
                        reportEvent("Applovin_RewardAd_AdLoaded");
                // The show path treats this non-null value as the sign that an AppLovin ad can be
                // shown.
                maxAd = ad;
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                YandexMetrica.getReporter(activity,
                        "YOUR_APPMETRICA_API_KEY").
                        reportEvent("Applovin_RewardAd_AdDisplayed");
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {

            }

            @Override
            public void onAdClicked(MaxAd maxAd) {

            }

            @Override
            public void onAdLoadFailed(String s, MaxError maxError) {
                YandexMetrica.getReporter(activity,
                        "YOUR_APPMETRICA_API_KEY").
                        reportEvent("Applovin_RewardAd_Fail -> " + maxError.getMessage());
                maxAd = null;
                maxRewardedAd = null;
                // A failed load shows the failure dialog and also moves the preload to the next
                // entry.
                onAddErrorListener();
                load_reward();
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                YandexMetrica.getReporter(activity,
                        "YOUR_APPMETRICA_API_KEY").
                        reportEvent("Applovin_RewardAd_DisplayFailed -> " + maxError.getMessage());
                RewardVideoAds.maxAd = null;
                maxRewardedAd = null;
                onAddErrorListener();
                load_reward();
            }

            @Override
            public void onRewardedVideoStarted(MaxAd maxAd) {
                YandexMetrica.getReporter(activity,
                        "YOUR_APPMETRICA_API_KEY").
                        reportEvent("Applovin_RewardAd_RewardedVideoStarted");
            }

            @Override
            public void onRewardedVideoCompleted(MaxAd maxAd) {
                YandexMetrica.getReporter(activity,
                                "YOUR_APPMETRICA_API_KEY").
                        reportEvent("Applovin_RewardAd_RewardedVideoCompleted");
                // Completion only clears the references; the new preload is started from
                // onUserRewarded.
                RewardVideoAds.maxAd = null;
                maxRewardedAd = null;
            }

            @Override
            public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
                YandexMetrica.getReporter(activity,
                        "YOUR_APPMETRICA_API_KEY").
                        reportEvent("Applovin_RewardAd_UserRewarded");
                // AppLovin rewards reach the host here; clearing both references lets load_reward
                // request a new ad.
                mOnPositiveListener.onAdsEarnedRewardClick();
                RewardVideoAds.maxAd = null;
                maxRewardedAd = null;
                load_new_reward();
            }
        });
        maxRewardedAd.setRequestListener(new MaxAdRequestListener() {
            @Override
            public void onAdRequestStarted(String s) {
            }
        });
        // The load starts 1500 ms after the listeners are set, on the Looper of the calling
        // thread, and reads maxRewardedAd again when it runs.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                maxRewardedAd.loadAd();
            }
        }, 1500);
    }
}
