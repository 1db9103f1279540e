/*
 * Runs a shared interstitial ad pipeline across Google Mobile Ads, AppLovin MAX, Facebook Audience
 * Network, StartApp and an in-app custom ad screen. It is driven by intertial_list, a list of
 * groups whose entries each name a network and a key. Preloading goes load or load_new_intertial,
 * then load_inter, which starts one network's load per call; that network's failure callback calls
 * load_inter again for the next entry. Showing goes AdShowQue or BackAdShowQue, then
 * show_next_intertial, then show_next_data, which shows the first entry in the current group whose
 * network is enabled and already loaded, and retries every 500 ms while loads are pending. All
 * state is static and shared with AllDataList counters, so load or a show entry point must run
 * first to set prefManager_data, mContext and intertial_list. Most finished paths call
 * OnAdsListener.onAddDismissListener and restart preloading.
 */
package com.ralrirex.app_advertise.AddUtils_1.AdsClasses;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ralrirex.app_advertise.AddUtils_1.AdvertiseConstant;
import com.ralrirex.app_advertise.AddUtils_1.AllDataList;
import com.ralrirex.app_advertise.AddUtils_1.CheckNetworkConnection;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adv_data;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adver_p;
import com.ralrirex.app_advertise.AddUtils_1.preferences.PrefManager_data;
import com.ralrirex.app_advertise.Intertial.activity.CustomIntertitialAdvertiseActivity;
import com.ralrirex.app_advertise.R;
import com.safedk.android.internal.special.SpecialsBridge;
import com.safedk.android.utils.Logger;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.List;

public class IntertialAds {
    /**
     * StartApp interstitial created by StartAppLoadAds; show_next_data shows it only while
     * isReady() returns true.
     */
    private static StartAppAd startAppAd;
    static PrefManager_data prefManager_data;
    static Handler handler = new Handler();
    /**
     * Loaded AdMob interstitial, set by displayAdmobInter's onAdLoaded; the full-screen callback
     * attached at show time sets it back to null, after which show_next_data skips AdMob entries
     * until a new load completes.
     */
    private static InterstitialAd AmInterstitialAd;
    public static MaxInterstitialAd maxInterstitialAd;
    public static com.facebook.ads.InterstitialAd FbInterstitialAd;
    /**
     * Same list as AllDataList.list_intertial_ads. AllDataList.inter_ad_counter picks the group to
     * show from and AllDataList.inter_load_counter the group to load from, while request_count and
     * load_request_count index the entries inside those groups.
     */
    public static List<adver_p> intertial_list;

    /**
     * inter_count and inter_load_count snapshot the AllDataList counters right after a request
     * increments them, so the cycle checks can compare the live counter against the value this
     * request started from.
     */
    public static int inter_count;
    public static int inter_load_count;
    public static int request_count;
    public static int load_request_count;
    public static int backCount;
    /**
     * AdMob load state. "loaded" stops displayAdmobInter from requesting again; "reload" (set when
     * a shown ad closes or fails to show) and "loadfail" both let the next call request a fresh
     * ad.
     */
    public static String admobInterStatus = "reload";
    public static int backTemp;
    public static int forwardTemp;
    /**
     * is_from_forawrd and is_from_fun are set when the load or show counter wraps past the last
     * group, and are read only in the branch where that counter is 0.
     */
    public static boolean is_from_forawrd;
    public static boolean is_from_fun;

    /**
     * Listener of the most recent show request; each AdShowQue or BackAdShowQue call replaces it,
     * so a callback from an ad shown earlier reaches whichever listener was stored last.
     */
    public static OnAdsListener mOnAdsListener;
    /**
     * Activity checked with isFinishing before a progress dialog is built on it.
     */
    public static Activity newContext;


    /**
     * Forward show request. The request_count parameter is not used: the static request_count is
     * reset to 0, so the chosen group is scanned from its first entry. The group counter rises by
     * one per request, so successive calls rotate through the groups; e.g. with 3 groups and
     * AllDataList.inter_ad_counter at 0, the call raises it to 1, inter_count becomes 1, 1 is not
     * inter_count+1, and show_next_data scans group 1.
     */
    public static void AdShowQue(int request_count, AppCompatActivity mContext,  String Fail, OnAdsListener mOnAdsListener) {
        IntertialAds.mContext = mContext;
        newContext = mContext;
        IntertialAds.Fail = Fail;

        prefManager_data = new PrefManager_data(mContext);
        IntertialAds.request_count =0;

        AllDataList.inter_ad_counter++;
        inter_count = AllDataList.inter_ad_counter;
        intertial_list = AllDataList.list_intertial_ads;

        IntertialAds.mOnAdsListener = mOnAdsListener;

        is_from_fun =false;
        AllDataList.waitingcounter = 0;

         backCount = new PrefManager_data(mContext).getBack_Counter();

        if ((new CheckNetworkConnection(mContext).isConnectingToInternet())) {
            // Status 1 means the ad configuration is already stored. Otherwise LaunchSplash is
            // asked to fetch it, and after a fixed 1000 ms the show is attempted whether or not
            // that fetch has finished.
            if (prefManager_data.getResponse_status() == 1) {

                // The dialog is skipped for a finishing activity; the show chain still runs, and
                // every dismissal checks the dialog for null and isShowing.
                if (!newContext.isFinishing()) {
                    progressDialog = new ProgressDialog(newContext);
                    progressDialog.setMessage("Showing Ad...");
                    // Non-cancelable, so the user can't close it; only the show chain dismisses
                    // it.
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminateDrawable(newContext.getResources().getDrawable(R.drawable.progress));
                    progressDialog.show();
                }
                show_next_intertial();

            } else {
                LaunchSplash.get_ad_data_netconnect(prefManager_data, mContext);
                LaunchSplash.privacy_about(prefManager_data, mContext);
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        // Checked again inside the runnable because the activity may have started
                        // finishing during the 1000 ms delay.
                        if (!newContext.isFinishing()) {
                            progressDialog = new ProgressDialog(newContext);
                            progressDialog.setMessage("Showing Ad...");
                            progressDialog.setCancelable(false);
                            progressDialog.setIndeterminateDrawable(newContext.getResources().getDrawable(R.drawable.progress));
                            progressDialog.show();
                        }
                        show_next_intertial();

                    }
                }, 1000);

            }
        } else {
            // Offline requests end at once with no ad. Status 0 makes the next online request go
            // through the fetch-and-delay branch above.
            prefManager_data.setResponse_status(0);
            mOnAdsListener.onAddDismissListener();
        }

    }

    /**
     * Preloads for the given activity without showing anything, and does nothing while offline.
     * Running it ahead of a show request lets show_next_data find an already loaded ad.
     */
    public static void load(AppCompatActivity mContext){
        IntertialAds.mContext = mContext;
        newContext = mContext;
        prefManager_data = new PrefManager_data(mContext);
        intertial_list = AllDataList.list_intertial_ads;
        AllDataList.interbreakShow = false;
        if ((new CheckNetworkConnection(mContext).isConnectingToInternet())) {
            load_new_intertial();
        }
    }

    /**
     * Show request for a back action. Unlike AdShowQue it keeps the caller's request_count as the
     * starting entry index, shows no progress dialog, leaves newContext unchanged, and calls the
     * listener at once when the stored back counter is 0 or the device is offline.
     */
    public static void BackAdShowQue(int request_count, AppCompatActivity mContext,  String Fail, OnAdsListener mOnAdsListener) {
        IntertialAds.mContext = mContext;
        IntertialAds.request_count = request_count;

        AllDataList.inter_ad_counter++;
        inter_count = AllDataList.inter_ad_counter;

        IntertialAds.Fail = Fail;

        IntertialAds.mOnAdsListener = mOnAdsListener;
        prefManager_data = new PrefManager_data(mContext);
        intertial_list = AllDataList.list_intertial_ads;
        is_from_fun = false;
        AllDataList.waitingcounter = 0;
        backCount = new PrefManager_data(mContext).getBack_Counter();
        if ((new CheckNetworkConnection(mContext).isConnectingToInternet())) {
            if (backCount == 0){
                mOnAdsListener.onAddDismissListener();
            }else {
                show_next_intertial();
            }
        } else {
            mOnAdsListener.onAddDismissListener();
        }

    }

    /**
     * Decides whether to show from the current group, restart from group 0, or give up. With every
     * network flag "false", or an empty list, the listener is called at once. A counter past the
     * end is reset together with inter_count and request_count before re-entering; e.g. with 2
     * groups and the counter at 2, it becomes 0 and, with is_from_fun clear, show_next_data scans
     * group 0 from its first entry.
     */
    public static void show_next_intertial() {


        // Flags are strings. Here only the text "false" (any case) counts as disabled, while
        // show_next_data needs "true" before it uses a network, so any other value keeps the chain
        // running without ever showing that network.
        if (prefManager_data.getApp_Admb_Inter_ads().equalsIgnoreCase("false") && prefManager_data.getApp_Applovin_Inter_ads().equalsIgnoreCase("false") && prefManager_data.getApp_Fb_Inter_ads().equalsIgnoreCase("false") && prefManager_data.getApp_Cust_Inter_ads().equalsIgnoreCase("false")&& prefManager_data.getApp_Startup_Inter_ads().equalsIgnoreCase("false"))
            {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }



                mOnAdsListener.onAddDismissListener();
        } else {



            if (intertial_list.size() !=0) {



                if (AllDataList.inter_ad_counter < intertial_list.size()) {

                    if (AllDataList.inter_ad_counter != 0) {

                        // This holds only when the counter is exactly one past the group this
                        // request started from. showCycleCount then alternates, so every other
                        // such pass returns here with nothing shown.
                        if (AllDataList.inter_ad_counter == inter_count+1) {

                            if (showCycleCount==1){
                                is_from_fun = false;
                                showCycleCount=0;
                            }else {
                                showCycleCount++;
                                show_next_data();
                            }
                        }else {
                            show_next_data();
                        }

                    } else {

                        // is_from_fun is set by show_next_data on every second wrap past the last
                        // group. In that case the request goes on only when inter_count was
                        // non-zero, and the flag is cleared so the next request starts normally.
                        if (is_from_fun) {

                            if (inter_count != 0) {
                                inter_count = 0;
                                show_next_data();
                            } else {
                                mOnAdsListener.onAddDismissListener();
                            }
                            is_from_fun = false;
                        } else {
                            show_next_data();
                        }
                    }

                } else {
                    // Resetting request_count here also discards a non-zero start index that
                    // BackAdShowQue may have passed in.
                    AllDataList.inter_ad_counter = 0;
                    inter_count = 0;
                    request_count = 0;
                    is_from_fun = false;
                    show_next_intertial();
                }
            }else {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                mOnAdsListener.onAddDismissListener();
            }

        }
    }

    /**
     * Advances the load group by one and starts load_inter on it, using the same cycle checks as
     * show_next_intertial. Nothing is loaded when every flag is "false" or the list is empty. Past
     * the last group the counter is set to -1 before re-entering, so the increment at the top
     * brings it to 0; e.g. with 2 groups and the counter at 1, this call raises it to 2, sets -1,
     * and the re-entry raises it to 0 and loads group 0.
     */
    public static void load_new_intertial() {
        load_request_count =0;
        AllDataList.inter_load_counter++;
        inter_load_count = AllDataList.inter_load_counter;
        is_from_forawrd=false;

        if ((!prefManager_data.getApp_Admb_Inter_ads().equalsIgnoreCase("false")) || (!prefManager_data.getApp_Startup_Inter_ads().equalsIgnoreCase("false")) || (!prefManager_data.getApp_Applovin_Inter_ads().equalsIgnoreCase("false")) || (!prefManager_data.getApp_Fb_Inter_ads().equalsIgnoreCase("false")) || (!prefManager_data.getApp_Cust_Inter_ads().equalsIgnoreCase("false")) ) {

            if (intertial_list.size() !=0) {

                if (AllDataList.inter_load_counter < intertial_list.size()) {

                    if (AllDataList.inter_load_counter != 0) {

                        // Same check as on the show side: when the counter is one past the
                        // snapshot, loadCycleCount alternates, and every other such pass starts no
                        // load.
                        if (AllDataList.inter_load_counter == inter_load_count+1) {

                            if (loadCycleCount==1){
                                is_from_forawrd = false;
                                loadCycleCount=0;
                            }else {
                                loadCycleCount++;
                                load_inter();
                            }
                        }else {
                            load_inter();
                        }

                    } else {

                        if (is_from_forawrd) {

                            if (inter_load_count != 0) {
                                inter_load_count = 0;
                                load_inter();
                            } else {
                                // interloop only counts these passes; no load is started on this
                                // path.
                                AllDataList.interloop++;
                            }
                            is_from_forawrd = false;
                        } else {
                            load_inter();
                        }
                    }

                } else {
                    AllDataList.inter_load_counter = -1;
                    inter_load_count = 0;
                    load_request_count = 0;
                    is_from_forawrd = false;
                    load_new_intertial();
                }
            }


        }

    }

    /**
     * Toggles used by the cycle checks. showCycleCount and loadCycleCount alternate in
     * show_next_intertial and load_new_intertial; the two Fallback counters change each time the
     * show or load counter wraps past the last group.
     */
    static int showCycleCount,loadCycleCount,showFallbackCycleCount,loadFallbackCycleCount;
    /**
     * Dialog created by AdShowQue. BackAdShowQue never creates one and a finishing activity skips
     * it, so the field can be null or hold an older dialog.
     */
    static ProgressDialog progressDialog;
 /**
  * Activity used for loading, showing and launching the custom screen. Each entry point and load
  * method overwrites it, so ads attach to the latest activity that called in.
  */
 static AppCompatActivity mContext;
      /**
       * The only signal callers get that the ad flow has ended, whether an ad closed, failed to
       * show, was launched as the custom screen, or none was available.
       */
      public interface OnAdsListener {
           public void onAddDismissListener();
      }

    /**
     * Walks the current group's entries through request_count, which is advanced before each entry
     * is tried, so a recursive call moves on to the next entry. An entry is shown only when its
     * network flag is "true", its key is not "NO KEY" and that network's ad object is loaded;
     * otherwise the method calls itself. Each show is posted 500 ms later, after the progress
     * dialog is dismissed. When the group runs out, the method waits for loading rather than
     * moving to another group.
     */
    public static void show_next_data() {

        if (AllDataList.inter_ad_counter < intertial_list.size() )
        {
            if (request_count < intertial_list.get(AllDataList.inter_ad_counter).getType_pList().size()) {

                adv_data advertise_ob = intertial_list.get(AllDataList.inter_ad_counter).getType_pList().get(request_count).getAdvertise_ob();
                // For custom entries, view_id and apps are copied into static fields; the delayed
                // custom runnable below reads those fields when it runs, not when it is posted.
                if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Cust_Inter)){
                    view_id=intertial_list.get(AllDataList.inter_ad_counter).getType_pList().get(request_count).getView_id();
                    apps=intertial_list.get(AllDataList.inter_ad_counter).getType_pList().get(request_count).getApps();
                }
                if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Admb_Inter)) {

                    request_count++;
                    if (prefManager_data.getApp_Admb_Inter_ads().equalsIgnoreCase("true")) {

                        if (!advertise_ob.getAd_key().equals("NO KEY")) {
                            // A null AmInterstitialAd means no AdMob load has completed since the
                            // last show, so the next entry is tried instead of waiting.
                            if (AmInterstitialAd != null) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        if (progressDialog != null && progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }

                                        // The full-screen callback is attached in the same
                                        // runnable, right after the show call. Its dismiss and
                                        // show-failure handlers do the same thing: clear the ad,
                                        // mark status "reload", notify the listener and restart
                                        // preloading, which lets displayAdmobInter request a new
                                        // ad.
                                        SpecialsBridge.interstitialAdShow(AmInterstitialAd, mContext);
                                        AmInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                            @Override
                                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                super.onAdFailedToShowFullScreenContent(adError);
                                                admobInterStatus = "reload";
                                                AmInterstitialAd = null;
                                                if (mOnAdsListener !=null){
                                                    mOnAdsListener.onAddDismissListener();
                                                }
                                                AllDataList.is_admob_inter_loaded = false;
                                                load_new_intertial();
                                            }

                                            @Override
                                            public void onAdShowedFullScreenContent() {
                                                super.onAdShowedFullScreenContent();

                                            }

                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                super.onAdDismissedFullScreenContent();
                                                admobInterStatus = "reload";
                                                AmInterstitialAd = null;
                                                if (mOnAdsListener !=null){
                                                    mOnAdsListener.onAddDismissListener();
                                                }

                                                AllDataList.is_admob_inter_loaded = false;
                                                load_new_intertial();

                                            }
                                        });
                                        // With Fail cleared, changeActivity1 no longer finishes
                                        // the calling activity until the next show request sets
                                        // Fail again.
                                        Fail = "";
                                    }
                                }, 500);


                            } else {

                                show_next_data();
                            }

                        } else {

                            show_next_data();
                        }

                    } else {
                        show_next_data();

                    }

                }
                else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Applovin_Inter)) {
                    request_count++;

                    if (prefManager_data.getApp_Applovin_Inter_ads().equalsIgnoreCase("true")) {

                        if (!advertise_ob.getAd_key().equals("NO KEY")) {

                            if (maxInterstitialAd != null) {


                                if (maxInterstitialAd.isReady()) {

                                    new android.os.Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (progressDialog != null && progressDialog.isShowing()) {

                                                progressDialog.dismiss();

                                            }

                                            // Closing this ad is reported by the listener attached
                                            // in loadApplovinInterstitialAd, whose onAdHidden
                                            // notifies the listener and restarts preloading.
                                            maxInterstitialAd.showAd();

                                        }
                                    }, 500);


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
                        show_next_data();
                    }

                }
                else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Fb_Inter)) {
                    request_count++;

                    if (prefManager_data.getApp_Fb_Inter_ads().equalsIgnoreCase("true")) {

                        if (!advertise_ob.getAd_key().equals("NO KEY")) {

                            if (FbInterstitialAd != null) {

                                if (FbInterstitialAd.isAdLoaded()) {

                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {




                                            if (progressDialog != null && progressDialog.isShowing()) {

                                                progressDialog.dismiss();

                                            }


                                            // Closing this ad is reported by the listener attached
                                            // in loadFbInterstitialAd, whose
                                            // onInterstitialDismissed notifies the listener and
                                            // restarts preloading.
                                            FbInterstitialAd.show();


                                        }
                                    }, 500);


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
                        show_next_data();
                    }


                }
                        else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Cust_Inter)) {

                    // qt keeps this entry's index. request_count has already moved on and may
                    // change again before the delayed runnable looks the entry up.
                    int qt = request_count++;
                    if (prefManager_data.getApp_Cust_Inter_ads().equalsIgnoreCase("true")) {
                        // Custom ads are not preloaded; the only readiness check is that the
                        // copied view_id and apps are non-null.
                        if (view_id != null && apps != null) {

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }

                                    // view_id "1" launches the custom screen without the same-app
                                    // check or the network check below.
                                    if (view_id.equals("1")) {

                                        mOnAdsListener.onAddDismissListener();
                                        changeActivity1(mContext, CustomIntertitialAdvertiseActivity.class, view_id);

                                    } else {
                                        PrefManager_data manager_data = new PrefManager_data(mContext);

                                        // skip the custom ad when it promotes this same app
                                        if (intertial_list.get(AllDataList.inter_ad_counter).getType_pList().get(qt).getApps().equals(manager_data.getApp_id())) {
                                                    show_next_data();
                                        }else {

                                            // When the web flag is "true", the custom screen opens
                                            // only if the device is online at the moment the
                                            // runnable runs; otherwise the next entry is tried.
                                            if (prefManager_data.getApp_web_inter().equalsIgnoreCase("true")) {

                                                if ((new CheckNetworkConnection(mContext).isConnectingToInternet())) {

                                                    mOnAdsListener.onAddDismissListener();
                                                    changeActivity1(mContext, CustomIntertitialAdvertiseActivity.class, view_id);


                                                } else {
                                                    show_next_data();
                                                }


                                            } else {
                                                // The custom flag is read again here because
                                                // preferences can change during the 500 ms delay.
                                                if (prefManager_data.getApp_Cust_Inter_ads().equalsIgnoreCase("true")){
                                                    mOnAdsListener.onAddDismissListener();
                                                    changeActivity1(mContext, CustomIntertitialAdvertiseActivity.class, view_id);
                                                }else
                                                {
                                                    show_next_data();
                                                }


                                            }
                                        }
                                    }

                                }
                            }, 500);
                            // Preloading restarts right away, before the delayed runnable has
                            // decided whether to launch the custom screen.
                            load_new_intertial();

                        } else {
                            show_next_data();
                        }
                    } else {
                        show_next_data();
                    }
                }

                else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Startup_Inter)) {
                    request_count++;

                    if (prefManager_data.getApp_Startup_Inter_ads().equalsIgnoreCase("true")) {

                        if (!advertise_ob.getAd_key().equals("NO KEY")) {

                            if (startAppAd != null) {


                                if (startAppAd.isReady()) {

                                    new android.os.Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (progressDialog != null && progressDialog.isShowing()) {

                                                progressDialog.dismiss();

                                            }

                                            // Hiding and display failure are handled the same way.
                                            // Clearing is_startApp_inter_loaded lets
                                            // StartAppLoadAds request again; the ad is closed, the
                                            // listener notified and preloading restarted.
                                            startAppAd.showAd(new AdDisplayListener() {
                                                @Override
                                                public void adHidden(Ad ad) {
                                                    AllDataList.is_startApp_inter_loaded = false;
                                                    mOnAdsListener.onAddDismissListener();
                                                    startAppAd.close();
                                                    load_new_intertial();
                                                }

                                                @Override
                                                public void adDisplayed(Ad ad) {
                                                }

                                                @Override
                                                public void adClicked(Ad ad) {
                                                }

                                                @Override
                                                public void adNotDisplayed(Ad ad) {
                                                    AllDataList.is_startApp_inter_loaded = false;
                                                    mOnAdsListener.onAddDismissListener();
                                                    startAppAd.close();
                                                    load_new_intertial();
                                                }
                                            });

                                        }
                                    }, 500);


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
                        show_next_data();
                    }


                }

                else {
                    // Entries with an unrecognised network name are skipped by moving on to the
                    // next index.
                    request_count++;
                    try {
                        show_next_data();
                    }
                    catch (Throwable e) {
                        throw e;
                    }

                }

            } else {
                // The group is used up with nothing shown. request_count goes back to 0, so each
                // retry rescans the same group from its first entry and can pick up an ad that
                // finished loading in the meantime.
                request_count = 0;

                // waitingcounter caps the wait. It starts at 0 from the show request and rises
                // once per 500 ms retry, so after 10 retries (about 5 seconds) the listener is
                // called and preloading restarts.
                if (AllDataList.waitingcounter==10){
                    if(progressDialog!=null && progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                    mOnAdsListener.onAddDismissListener();
                    load_new_intertial();
                    AllDataList.waitingcounter = 0;
                }else {
                    // is_loadraw_finish is set by load_inter once it has tried every entry of its
                    // group. It is consumed here so the show stops waiting when no further load is
                    // pending.
                    if (AllDataList.is_loadraw_finish) {
                        AllDataList.is_loadraw_finish = false;
                        if(progressDialog!=null && progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                        mOnAdsListener.onAddDismissListener();
                        AllDataList.waitingcounter = 0;
                        load_new_intertial();
                    }else {
                        // wait for pending loads and retry
                        AllDataList.waitingcounter++;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                show_next_data();
                            }
                        },500);

                    }
                }

            }
        } else {

            // Reached when the show counter is past the last group. showFallbackCycleCount
            // alternates, so every second wrap sets is_from_fun, which makes show_next_intertial
            // stop looping.
            AllDataList.inter_ad_counter = 0;
            request_count = 0;

            if (showFallbackCycleCount == 1) {
                is_from_fun = true;
                showFallbackCycleCount = 0;

            } else {

                showFallbackCycleCount++;
            }



            show_next_intertial();
        }
    }

    /**
     * Walks the current load group through load_request_count and starts at most one network load
     * per call. Each network's load-failure callback calls load_inter again, so entries are tried
     * one after another until one loads or the group runs out. Disabled networks, "NO KEY"
     * entries, custom entries and unknown names are skipped immediately.
     */
    public static void load_inter() {

        if (AllDataList.inter_load_counter < intertial_list.size() )
        {
            if (load_request_count < intertial_list.get(AllDataList.inter_load_counter).getType_pList().size()) {

                adv_data advertise_ob = intertial_list.get(AllDataList.inter_load_counter).getType_pList().get(load_request_count).getAdvertise_ob();


                if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Admb_Inter)) {

                    load_request_count++;
                    if (prefManager_data.getApp_Admb_Inter_ads().equalsIgnoreCase("true")) {

                        if (!advertise_ob.getAd_key().equals("NO KEY")) {

                            // A request that is started ends the chain for now; load_inter runs
                            // again only from a failure callback or a new load_new_intertial.
                            displayAdmobInter(mContext,advertise_ob.getAd_key());

                        } else {

                            load_inter();
                        }

                    } else {
                        load_inter();
                    }

                }
                else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Applovin_Inter)) {
                    load_request_count++;

                    if (prefManager_data.getApp_Applovin_Inter_ads().equalsIgnoreCase("true")) {

                        if (!advertise_ob.getAd_key().equals("NO KEY")) {

                            loadApplovinInterstitialAd(mContext,advertise_ob.getAd_key());

                        } else {
                            load_inter();
                        }

                    } else {
                        load_inter();
                    }

                }
                else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Fb_Inter)) {
                    load_request_count++;

                    if (prefManager_data.getApp_Fb_Inter_ads().equalsIgnoreCase("true")) {

                        if (!advertise_ob.getAd_key().equals("NO KEY")) {

                            loadFbInterstitialAd(mContext,advertise_ob.getAd_key());

                        } else {
                            load_inter();
                        }

                    } else {
                        load_inter();
                    }

                }

                else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Startup_Inter)) {
                    load_request_count++;

                    if (prefManager_data.getApp_Startup_Inter_ads().equalsIgnoreCase("true")) {

                        if (!advertise_ob.getAd_key().equals("NO KEY")) {

                            StartAppLoadAds(mContext,advertise_ob.getAd_key());

                        } else {
                            load_inter();
                        }

                    } else {
                        load_inter();
                    }

                }

                else {
                    load_request_count++;
                    try {
                        load_inter();
                    }
                    catch (Throwable e) {
                        throw e;
                    }

                }

            } else {
                // Every entry of this group has been tried; is_loadraw_finish releases
                // show_next_data from its wait loop.
                load_request_count = 0;
                AllDataList.is_loadraw_finish=true;
            }
        } else {

            // Setting -1 lets load_new_intertial's increment bring the counter back to 0.
            // loadFallbackCycleCount goes from 0 to 1 on the first wrap. After that each wrap
            // finds it at 1, sets is_from_forawrd, resets it to 0, and the increment puts it back
            // to 1.
            AllDataList.inter_load_counter = -1;
            load_request_count = 0;

            if (loadFallbackCycleCount == 1) {
                is_from_forawrd = true;
                loadFallbackCycleCount = 0;

            }
            loadFallbackCycleCount++;
            load_new_intertial();
        }
    }

    /**
     * view_id and apps hold the values from the last custom entry that show_next_data read.
     */
    static String view_id="0";
    static String apps="0";
    /**
     * Set by each show request; "FAIL" (any case) makes changeActivity1 finish the calling
     * activity after launching the custom screen, and an AdMob show clears it.
     */
    static String Fail;
    /**
     * Launches the custom ad screen with the app id and view_id as extras, and launches nothing
     * for an empty view_id. The intent is built from context but started from the static mContext,
     * and context is the activity that gets finished.
     */
    private static void changeActivity1(Activity context, Class nextActivity, String view_id) {
        if (view_id.length()>0 ) {
            PrefManager_data prefManager_data=new PrefManager_data(mContext);
            Intent intent = new Intent(context, nextActivity);
            intent.putExtra("App_id", prefManager_data.getApp_id());
            intent.putExtra("view_id", view_id);
            startActivity(mContext, intent);
            if(Fail.equalsIgnoreCase("FAIL")){
                ((AppCompatActivity)context).finish();
            }
        }
    }


    /**
     * Keeps an already loaded Facebook ad instead of replacing it. Otherwise it builds a new ad
     * for the key and loads it with a listener that drives the chain: an error moves load_inter on
     * to the next entry, and a dismissal notifies the listener and restarts preloading.
     */
    public static void loadFbInterstitialAd(AppCompatActivity mContext,String key) {


        if (FbInterstitialAd !=null){
            if ( FbInterstitialAd.isAdLoaded()){return;}
        }


        IntertialAds.mContext = mContext;

                    FbInterstitialAd = new com.facebook.ads.InterstitialAd(mContext, key);
                    InterstitialAdListener adListener = new InterstitialAdListener() {

                        @Override
                        public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                            // Cleared on display, so is_fb_inter_loaded is true only between a
                            // completed load and the next show.
                            AllDataList.is_fb_inter_loaded = false;

                        }

                        @Override
                        public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                            mOnAdsListener.onAddDismissListener();
                            AllDataList.is_fb_inter_loaded = false;
                            load_new_intertial();

                        }

                        @Override
                        public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                            AllDataList.is_fb_inter_loaded = false;
                            load_inter();
                        }

                        @Override
                        public void onAdLoaded(com.facebook.ads.Ad ad) {
                            AllDataList.is_fb_inter_loaded = true;
                        }

                        @Override
                        public void onAdClicked(com.facebook.ads.Ad ad) {

                        }


                        @Override
                        public void onLoggingImpression(com.facebook.ads.Ad ad) {


                        }
                    };

                    FbInterstitialAd.loadAd(
                            FbInterstitialAd.buildLoadAdConfig()
                                    .withAdListener(adListener)
                                    .build());

    }

    /**
     * Keeps a MaxInterstitialAd that is already ready. Otherwise it creates and loads a new one
     * for the key. A load failure moves load_inter on to the next entry, and hiding notifies the
     * listener and restarts preloading. A display failure only clears the flag and notifies the
     * listener.
     */
    public static void loadApplovinInterstitialAd(AppCompatActivity mContext,String key) {

        AppLovinSdk sdk = AppLovinSdk.getInstance( mContext);
        sdk.isInitialized();
             if (maxInterstitialAd !=null){
                 if (maxInterstitialAd.isReady()){return;}
             }

                 IntertialAds.mContext = mContext;

                  maxInterstitialAd = new MaxInterstitialAd(key, mContext );
                 maxInterstitialAd.loadAd();
                 maxInterstitialAd.setListener(new MaxAdListener() {
                     @Override
                     public void onAdLoaded(MaxAd maxAd) {
                         AllDataList.is_applovin_inter_loaded = true;
                     }


                     @Override
                     public void onAdDisplayed(MaxAd maxAd) {
                         AllDataList.is_applovin_inter_loaded = true;
                     }

                     @Override
                     public void onAdHidden(MaxAd maxAd) {
                         mOnAdsListener.onAddDismissListener();
                         AllDataList.is_applovin_inter_loaded = false;
                         load_new_intertial();
                     }

                     @Override
                     public void onAdClicked(MaxAd maxAd) {

                     }

                     @Override
                     public void onAdLoadFailed(String s, MaxError maxError) {

                         AllDataList.is_applovin_inter_loaded = false;
                         load_inter();
                     }

                     @Override
                     public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

                         AllDataList.is_applovin_inter_loaded = false;
                         mOnAdsListener.onAddDismissListener();
                     }
                 });

    }

    /**
     * Requests an AdMob interstitial unless one is already loaded. admobInterStatus stays
     * unchanged while a request is pending, so it does not block a repeat call. On success the ad
     * is stored and marked "loaded"; on failure the status becomes "loadfail" and load_inter moves
     * on to the next entry.
     */
    public static void displayAdmobInter(AppCompatActivity mContext, String key) {
        if (!admobInterStatus.equalsIgnoreCase("loaded")) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(mContext, key, adRequest, new InterstitialAdLoadCallback() {
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    super.onAdLoaded(interstitialAd);
                    AmInterstitialAd = interstitialAd;
                    admobInterStatus = "loaded";
                    AllDataList.is_admob_inter_loaded = true;

                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    admobInterStatus = "loadfail";
                    load_inter();
                    AllDataList.is_admob_inter_loaded = false;
                }
            });
        }
    }

    /**
     * Skips loading while is_startApp_inter_loaded is true; the show listener clears it after the
     * ad hides or fails to display. Otherwise it initialises the SDK with the entry's key, turns
     * off the SDK's own splash and automatic interstitials, and loads an ad. Only the FULLPAGE
     * load has a listener: it marks success, and on failure it moves load_inter on to the next
     * entry.
     */
    public static void StartAppLoadAds(AppCompatActivity mContext, String key){
        if (AllDataList.is_startApp_inter_loaded){
            return;
        }
        StartAppSDK.init(mContext, key, false);

        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        startAppAd = new StartAppAd(mContext);
        startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
        startAppAd.loadAd(StartAppAd.AdMode.FULLPAGE, new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                AllDataList.is_startApp_inter_loaded = true;
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                AllDataList.is_startApp_inter_loaded = false;
                load_inter();
            }
        });
    }

    /**
     * Writes a fixed debug log line, then starts the intent on the given activity; a null intent
     * is ignored.
     */
    public static void startActivity(AppCompatActivity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/appcompat/app/AppCompatActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

}
