/*
 * Downloads a remote JSON ad configuration with Volley, copies its display settings and
 * per-provider flags into PrefManager_data, and rebuilds the static lists in AllDataList and in
 * this class that later ad code reads. get_ad_data is the splash entry point: after parsing it
 * calls loadNextAd, which tries AdMob, AppLovin, Facebook and StartApp splash interstitials in
 * list order and then falls back to appOpenAds and loadapplovinAppopen. The load failures,
 * dismissals and display failures handled along that chain end in changeactivity, which finishes
 * the calling activity and opens either the lock screen or the requested class.
 * get_ad_data_netconnect repeats the same parse without any navigation, and privacy_about only
 * stores one text body. The static fields splash_index, adver_pArrayList, ads_data and
 * maxInterstitialAd carry state between these calls and the asynchronous ad callbacks.
 */
package com.ralrirex.app_advertise.AddUtils_1.AdsClasses;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.ads.Ad;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ralrirex.app_advertise.AddUtils_1.AdvertiseConstant;
import com.ralrirex.app_advertise.AddUtils_1.AllDataList;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.Exit_ads;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.Fb_details;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.View_t;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.ads_data_parcels;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adv_data;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adver_p;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.app_info;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.type_p;
import com.ralrirex.app_advertise.AddUtils_1.ScreenLockActivity;
import com.ralrirex.app_advertise.AddUtils_1.SplashAdverP;
import com.ralrirex.app_advertise.AddUtils_1.preferences.PrefManager_data;
import com.ralrirex.app_advertise.BuildConfig;
import com.ralrirex.app_advertise.R;
import com.safedk.android.internal.special.SpecialsBridge;
import com.safedk.android.utils.Logger;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LaunchSplash {
  /**
   * Holds the AppLovin splash interstitial that loadNextAd creates. A later AppLovin entry in the
   * waterfall replaces it. The listener's onAdLoaded reads this field rather than a local
   * variable, so it shows whichever instance the field holds when the load finishes.
   */
  public static MaxInterstitialAd maxInterstitialAd;

  /**
   * Reassigned once for each entry of "priority", so after a parse it describes the last entry:
   * its priority_id, app_id, adver_priority, its adver_p list, the exit and lock lists as they
   * stood at that point, and its app_info flags. If "priority" is absent or the parse fails before
   * the first assignment, it keeps its earlier value, which is null at startup.
   */
  public static ads_data_parcels ads_data;
  /**
   * Overwritten with the length of every adver_p array and then every splash_adver_p array as they
   * are parsed, so it ends up holding the length of the last array read. Example: priority arrays
   * of 4 and 2 entries followed by one splash array of 3 entries leave it at 3.
   */
  public static int advertise_size;

  /**
   * Ordered splash waterfall built from "splash_priority". Both fetch methods only append to it
   * and nothing here clears it. If both run, the second response's entries come after the first's,
   * and splash_index walks all of them in that order.
   */
  public static ArrayList<SplashAdverP> adver_pArrayList = new ArrayList<>();

  /**
   * Cursor into adver_pArrayList for loadNextAd. The only change made to it here is an increment
   * by one for each skipped or failed entry. Nothing in this class sets it back to 0, so a later
   * splash chain starts from wherever the previous one stopped.
   */
  public static int splash_index = 0;


  /**
   * Fetches the privacy text and stores the raw body. On error nothing is written, so any earlier
   * stored value stays. Each call builds its own RequestQueue and stops it once the request ends.
   */
  public static void privacy_about(PrefManager_data pre_data, Context context) {
    RequestQueue queue = Volley.newRequestQueue(context);
    // BuildConfig.PRIVACY is fixed at build time. The GET goes to that address with no parameters
    // or headers added here.
    String splash_url_current = BuildConfig.PRIVACY;

    StringRequest some_Req = new StringRequest(Request.Method.GET, splash_url_current,
      new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
          queue.stop();
          // The whole body is stored as received, with no JSON parsing and no length check.
          // Whatever the server returns, an empty string included, replaces the earlier stored
          // text.
          pre_data.setPrivacyAbout(response);
        }
      },
      new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          queue.stop();
        }
      });

    // DefaultRetryPolicy(60000, 1, 1.0f): the first attempt waits up to 60000 ms, and on a timeout
    // Volley retries once with the timeout grown by the multiplier, 60000 + 60000 × 1.0 = 120000
    // ms. A server that never answers can therefore hold this request for about 180 s before the
    // error listener runs.
    some_Req.setRetryPolicy(new DefaultRetryPolicy(
      60000,
      1,
      1.0f));
    // queue.add both enqueues the request and lets the queue run it. The listeners run later,
    // after privacy_about has already returned, so callers cannot read the new privacy text right
    // after this call.
    queue.add(some_Req);
  }

  /**
   * Fetches the ad configuration, stores it in pre_data and the static lists, then runs the splash
   * ad chain, which ends by opening class nextActivity or the lock screen. Every outcome of the
   * request leads to changeactivity: a network error, a status other than 1, a parse failure, or a
   * failure inside loadNextAd. Volley delivers these listeners on the main thread, so the activity
   * calls that follow are made from there.
   */
  public static void get_ad_data(PrefManager_data pre_data, AppCompatActivity context, Class nextActivity) {
    // Registers a test device with the Audience Network SDK's AdSettings before the configuration
    // request is queued. It runs on every call, before any parsing or ad loading.
    AdSettings.addTestDevice("YOUR_FB_TEST_DEVICE_HASH");
    RequestQueue queue = Volley.newRequestQueue(context);
    // Reads the configuration from BuildConfig.API_BASE_URL, the same address
    // get_ad_data_netconnect uses, so both methods parse one response format with the same
    // required keys.
    String splash_url_current = BuildConfig.API_BASE_URL;

    StringRequest some_Req = new StringRequest(Request.Method.GET, splash_url_current,
      new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
          queue.stop();
          // The raw body is saved before parsing starts. A malformed body is therefore still
          // stored, even though the code below then throws and falls through to changeactivity.
          pre_data.setJsonData(response);
          try {
            JSONObject res = new JSONObject(response);
            // getInt accepts both the number 1 and the string "1", and a non-numeric status throws
            // into the outer catch. The string test on the next line is stricter: a status of 1.0
            // stores 1 here, but getString returns "1.0", so the else branch navigates without
            // reading any settings.
            pre_data.setResponse_status(res.getInt("status"));
            if (res.getString("status").equals("1")) {

              // setButton_color
              if (res.has("button_color")) {
                // Every display setting below follows the same rule: an absent key, or a value
                // whose text is empty, falls back to a string resource, and any other value is
                // stored. A JSON null is not empty here, because get returns JSONObject.NULL whose
                // toString is "null", so the text "null" is stored.
                if (res.get("button_color").toString().length() > 0) {
                  pre_data.setButton_color(res.get("button_color").toString());
                } else {
                  pre_data.setButton_color(context.getResources().getString(R.string.btn_color));

                }
              } else {
                pre_data.setButton_color(context.getResources().getString(R.string.btn_color));

              }

              // back_counter
              if (res.has("back_counter")) {

                // An empty value gives 0. A numeric value such as 3 or "3" is stored as 3, while
                // text such as "abc" makes getInt throw, which abandons the rest of the parse and
                // navigates through the outer catch with no splash ad.
                if (res.get("back_counter").toString().length() > 0) {
                  pre_data.setBack_counter(res.getInt("back_counter"));
                } else {
                  pre_data.setBack_counter(0);
                }
              } else {
                pre_data.setBack_counter(0);
              }

              // list_counter
              if (res.has("list_counter")) {

                // getString turns a number such as 5 into "5" for the length test, and getInt then
                // reads 5. The empty-to-0 and throw-on-text rules are the same as for
                // back_counter.
                if (res.getString("list_counter").length() > 0) {
                  pre_data.setList_counter(res.getInt("list_counter"));
                } else {
                  pre_data.setList_counter(0);
                }
              } else {
                pre_data.setList_counter(0);
              }

              // list_ad_type
              if (res.has("list_ad_type")) {

                // Stored as an int, 0 when absent or empty. Non-numeric text throws and ends the
                // parse, as with the two counters above.
                if (res.getString("list_ad_type").length() > 0) {
                  pre_data.setList_ad_type(res.getInt("list_ad_type"));
                } else {
                  pre_data.setList_ad_type(0);
                }
              } else {
                pre_data.setList_ad_type(0);
              }
              // setAdview_background_color
              if (res.has("native_ad_background")) {
                if (res.getString("native_ad_background").length() > 0) {
                  // From here on the text settings use getString for the length test, so a numeric
                  // JSON value is accepted and stored as its text form, for example 16 becomes
                  // "16".
                  pre_data.setAdview_background_color(res.getString("native_ad_background"));
                } else {
                  pre_data.setAdview_background_color(context.getResources().getString(R.string.adview_bg_color));

                }
              } else {
                pre_data.setAdview_background_color(context.getResources().getString(R.string.adview_bg_color));

              }

              // setButton_text
              if (res.has("button_text")) {
                // An absent or empty button_text falls back to the R.string.hello resource, read
                // from the activity's resources at parse time.
                if (res.getString("button_text").length() > 0) {
                  pre_data.setButton_text(res.getString("button_text"));
                } else {
                  pre_data.setButton_text(context.getResources().getString(R.string.hello));

                }
              } else {
                pre_data.setButton_text(context.getResources().getString(R.string.hello));

              }

              // setButton_text_color
              if (res.has("button_text_color")) {
                // Colors are stored as received, with no format check, so any non-empty text is
                // saved as the button text color.
                if (res.getString("button_text_color").length() > 0) {
                  pre_data.setButton_text_color(res.getString("button_text_color"));
                } else {
                  pre_data.setButton_text_color(context.getResources().getString(R.string.btn_txt_color));

                }
              } else {
                pre_data.setButton_text_color(context.getResources().getString(R.string.btn_txt_color));

              }

              // setText_color
              if (res.has("native_text_color")) {
                if (res.getString("native_text_color").length() > 0) {
                  // The native text color follows the same absent-or-empty fallback as the colors
                  // above.
                  pre_data.setText_color(res.getString("native_text_color"));
                } else {
                  pre_data.setText_color(context.getResources().getString(R.string.txt_color));
                }
              } else {
                pre_data.setText_color(context.getResources().getString(R.string.txt_color));
              }

              // setButton_stroke_color
              if (res.has("button_stroke_color")) {
                if (res.getString("button_stroke_color").length() > 0) {
                  // An empty stroke color falls back to R.string.btn_stroke_color. A JSON null
                  // stores "null" for the reason given at the button color.
                  pre_data.setButton_stroke_color(res.getString("button_stroke_color"));
                } else {
                  pre_data.setButton_stroke_color(context.getResources().getString(R.string.btn_stroke_color));

                }
              } else {
                pre_data.setButton_stroke_color(context.getResources().getString(R.string.btn_stroke_color));

              }

              // setButton_border_width
              if (res.has("button_border_width")) {
                if (res.getString("button_border_width").length() > 0) {
                  // The border width stays a string here. A value such as "2" is stored as the
                  // text "2", and no number parsing happens in this method.
                  pre_data.setButton_border_width(res.getString("button_border_width"));
                } else {
                  pre_data.setButton_border_width(context.getResources().getString(R.string.button_border_width));

                }
              } else {
                pre_data.setButton_border_width(context.getResources().getString(R.string.button_border_width));

              }

              // Unlike the settings above, there is no length test here: an empty ads_design is
              // stored as an empty string, and only an absent key gives "default".
              if (res.has("ads_design")) {
                pre_data.setAds_design(res.getString("ads_design"));
              } else {
                pre_data.setAds_design("default");
              }

              // Each "priority" entry is parsed in full and written to the same pre_data keys and
              // static fields, so the last entry wins for every stored value. Example: two entries
              // with app_id "a" and "b" leave app_id "b", and the AllDataList type lists are
              // rebuilt from the second entry's adver_p only.
              if (res.has("priority")) {
                JSONArray priority = res.getJSONArray("priority");
                for (int i = 0; i < priority.length(); i++) {
                  JSONObject dataobj = priority.getJSONObject(i);

                  // getString throws when app_id is missing, which ends the whole parse and
                  // navigates with no splash ad.
                  pre_data.setApp_id(dataobj.getString("app_id"));
                  JSONObject app_info_json = dataobj.getJSONObject("app_info");
                  // The three web settings fall back to "default", while every provider flag below
                  // falls back to "false".
                  if (app_info_json.has("app_web_banner")) {
                    pre_data.setApp_web_banner(app_info_json.getString("app_web_banner"));
                  } else {
                    pre_data.setApp_web_banner("default");
                  }

                  if (app_info_json.has("app_web_inter")) {
                    pre_data.setApp_web_inter(app_info_json.getString("app_web_inter"));
                  } else {
                    pre_data.setApp_web_inter("default");
                  }

                  if (app_info_json.has("app_web_native")) {
                    pre_data.setApp_web_native(app_info_json.getString("app_web_native"));
                  } else {
                    pre_data.setApp_web_native("default");
                  }

                  // Applovin
                  if (app_info_json.has("app_Applovin_Banner_ads")) {
                    // Provider flags are copied as text. Where loadNextAd reads the Inter flags,
                    // only a value equal to "true" ignoring case enables a provider, so "1" or
                    // "yes" count as off there.
                    pre_data.setApp_Applovin_Banner_ads(app_info_json.getString("app_Applovin_Banner_ads"));
                  } else {
                    pre_data.setApp_Applovin_Banner_ads("false");
                  }
                  if (app_info_json.has("app_Applovin_Inter_ads")) {
                    pre_data.setApp_Applovin_Inter_ads(app_info_json.getString("app_Applovin_Inter_ads"));
                  } else {
                    pre_data.setApp_Applovin_Inter_ads("false");
                  }
                  if (app_info_json.has("app_Applovin_Full_Native_ads")) {
                    pre_data.setApp_Applovin_Full_Native_ads(app_info_json.getString("app_Applovin_Full_Native_ads"));
                  } else {
                    pre_data.setApp_Applovin_Full_Native_ads("false");
                  }
                  if (app_info_json.has("app_Applovin_Native_Banner_ads")) {
                    pre_data.setApp_Applovin_Native_Banner_ads(app_info_json.getString("app_Applovin_Native_Banner_ads"));
                  } else {
                    pre_data.setApp_Applovin_Native_Banner_ads("false");
                  }
                  if (app_info_json.has("app_Applovin_Reward_Video_ads")) {
                    pre_data.setApp_Applovin_Reward_Video_ads(app_info_json.getString("app_Applovin_Reward_Video_ads"));
                  } else {
                    pre_data.setApp_Applovin_Reward_Video_ads("false");
                  }
                  if (app_info_json.has("app_Applovin_Medium_Rectangle_ads")) {
                    pre_data.setApp_Applovin_Medium_Rectangle_ads(app_info_json.getString("app_Applovin_Medium_Rectangle_ads"));
                  } else {
                    pre_data.setApp_Applovin_Medium_Rectangle_ads("false");
                  }
                  // Facebook
                  if (app_info_json.has("app_Fb_Banner_ads")) {
                    // The Facebook flags use the same has() test with a "false" fallback.
                    // app_Fb_Inter_ads is the one loadNextAd checks before loading a Facebook
                    // splash interstitial.
                    pre_data.setApp_fb_banner_ads(app_info_json.getString("app_Fb_Banner_ads"));
                  } else {
                    pre_data.setApp_fb_banner_ads("false");
                  }
                  if (app_info_json.has("app_Fb_Inter_ads")) {
                    pre_data.setApp_Fb_Inter_ads(app_info_json.getString("app_Fb_Inter_ads"));
                  } else {
                    pre_data.setApp_Fb_Inter_ads("false");
                  }
                  if (app_info_json.has("app_Fb_Full_Native_ads")) {
                    pre_data.setApp_Fb_Full_Native_ads(app_info_json.getString("app_Fb_Full_Native_ads"));
                  } else {
                    pre_data.setApp_Fb_Full_Native_ads("false");
                  }
                  if (app_info_json.has("app_Fb_Native_Banner_ads")) {
                    pre_data.setApp_Fb_Native_Banner_ads(app_info_json.getString("app_Fb_Native_Banner_ads"));
                  } else {
                    pre_data.setApp_Fb_Native_Banner_ads("false");
                  }
                  if (app_info_json.has("app_Fb_Reward_Video_ads")) {
                    pre_data.setApp_Fb_Reward_Video_ads(app_info_json.getString("app_Fb_Reward_Video_ads"));
                  } else {
                    pre_data.setApp_Fb_Reward_Video_ads("false");
                  }
                  if (app_info_json.has("app_Fb_Medium_Rectangle_ads")) {
                    pre_data.setApp_Fb_Medium_Rectangle_ads(app_info_json.getString("app_Fb_Medium_Rectangle_ads"));
                  } else {
                    pre_data.setApp_Fb_Medium_Rectangle_ads("false");
                  }


                  // Admob
                  if (app_info_json.has("app_Admb_Banner_ads")) {
                    // The AdMob flags follow the same rule. app_Admb_Inter_ads gates the AdMob
                    // branch of loadNextAd; the other AdMob flags are only stored here.
                    pre_data.setApp_Admb_Banner_ads(app_info_json.getString("app_Admb_Banner_ads"));
                  } else {
                    pre_data.setApp_Admb_Banner_ads("false");
                  }

                  if (app_info_json.has("app_Admb_Inter_ads")) {
                    pre_data.setApp_Admb_Inter_ads(app_info_json.getString("app_Admb_Inter_ads"));
                  } else {
                    pre_data.setApp_Admb_Inter_ads("false");
                  }

                  if (app_info_json.has("app_Admb_Native_ads")) {
                    pre_data.setApp_Admb_Native_ads(app_info_json.getString("app_Admb_Native_ads"));
                  } else {
                    pre_data.setApp_Admb_Native_ads("false");
                  }
                  if (app_info_json.has("app_Admb_Native_Banner_ads")) {
                    pre_data.setApp_Admb_Native_Banner_ads(app_info_json.getString("app_Admb_Native_Banner_ads"));
                  } else {
                    pre_data.setApp_Admb_Native_Banner_ads("false");
                  }
                  if (app_info_json.has("app_Admb_Medium_Rectangle_ads")) {
                    pre_data.setApp_Admb_Medium_Rectangle_ads(app_info_json.getString("app_Admb_Medium_Rectangle_ads"));
                  } else {
                    pre_data.setApp_Admb_Medium_Rectangle_ads("false");
                  }
                  if (app_info_json.has("app_Admb_Reward_Video_ads")) {
                    pre_data.setApp_Admb_Reward_Video_ads(app_info_json.getString("app_Admb_Reward_Video_ads"));
                  } else {
                    pre_data.setApp_Admb_Reward_Video_ads("false");
                  }

                  // Startup
                  if (app_info_json.has("app_Startup_Banner_ads")) {
                    // app_Startup_Inter_ads is the flag loadNextAd checks before starting the
                    // StartApp splash branch. The other flags in this group are only stored here.
                    pre_data.setApp_Startup_Banner_ads(app_info_json.getString("app_Startup_Banner_ads"));
                  } else {
                    pre_data.setApp_Startup_Banner_ads("false");
                  }
                  if (app_info_json.has("app_Startup_Native_ads")) {
                    pre_data.setApp_Startup_Native_ads(app_info_json.getString("app_Startup_Native_ads"));
                  } else {
                    pre_data.setApp_Startup_Native_ads("false");
                  }
                  if (app_info_json.has("app_Startup_Inter_ads")) {
                    pre_data.setApp_Startup_Inter_ads(app_info_json.getString("app_Startup_Inter_ads"));
                  } else {
                    pre_data.setApp_Startup_Inter_ads("false");
                  }
                  if (app_info_json.has("app_Startup_Native_Banner_ads")) {
                    pre_data.setApp_Startup_Native_Banner_ads(app_info_json.getString("app_Startup_Native_Banner_ads"));
                  } else {
                    pre_data.setApp_Startup_Native_Banner_ads("false");
                  }
                  if (app_info_json.has("app_Startup_Medium_Rectangle_ads")) {
                    pre_data.setApp_Startup_Medium_Rectangle_ads(app_info_json.getString("app_Startup_Medium_Rectangle_ads"));
                  } else {
                    pre_data.setApp_Startup_Medium_Rectangle_ads("false");
                  }
                  if (app_info_json.has("app_Startup_Reward_Video_ads")) {
                    pre_data.setApp_Startup_Reward_Video_ads(app_info_json.getString("app_Startup_Reward_Video_ads"));
                  } else {
                    pre_data.setApp_Startup_Reward_Video_ads("false");
                  }

                  // Custom
                  if (app_info_json.has("app_Cust_Banner_ads")) {
                    // The custom flags follow the same has() test and "false" fallback as the
                    // provider groups above.
                    pre_data.setApp_Cust_Banner_ads(app_info_json.getString("app_Cust_Banner_ads"));
                  } else {
                    pre_data.setApp_Cust_Banner_ads("false");
                  }
                  if (app_info_json.has("app_Cust_Inter_ads")) {
                    pre_data.setApp_Cust_Inter_ads(app_info_json.getString("app_Cust_Inter_ads"));
                  } else {
                    pre_data.setApp_Cust_Inter_ads("false");
                  }
                  if (app_info_json.has("app_Cust_Native_ads")) {
                    pre_data.setApp_Cust_Native_ads(app_info_json.getString("app_Cust_Native_ads"));
                  } else {
                    pre_data.setApp_Cust_Native_ads("false");
                  }
                  if (app_info_json.has("app_Cust_Native_Banner_ads")) {
                    pre_data.setApp_Cust_Native_Banner_ads(app_info_json.getString("app_Cust_Native_Banner_ads"));
                  } else {
                    pre_data.setApp_Cust_Native_Banner_ads("false");
                  }

                  if (app_info_json.has("app_Cust_Medium_Rectangle_ads")) {
                    pre_data.setApp_Cust_Medium_rectangle_ads(app_info_json.getString("app_Cust_Medium_Rectangle_ads"));
                  } else {
                    pre_data.setApp_Cust_Medium_rectangle_ads("false");
                  }


                  // app_info
                  app_info app_info_ = new app_info(app_info_json.optString("app_Applovin_Banner_ads", "false"),
                    app_info_json.optString("app_Applovin_Inter_ads", "false"),
                    app_info_json.optString("app_Applovin_Full_Native_ads", "false"),
                    app_info_json.optString("app_Applovin_Native_Banner_ads", "false"),
                    app_info_json.optString("app_Applovin_Reward_Video_ads", "false"),
                    app_info_json.optString("app_Applovin_Medium_Rectangle_ads", "false"),

                    app_info_json.optString("app_Fb_Banner_ads", "false"),
                    app_info_json.optString("app_Fb_Inter_ads", "false"),
                    app_info_json.optString("app_Fb_Full_Native_ads", "false"),
                    app_info_json.optString("app_Fb_Native_Banner_ads", "false"),
                    app_info_json.optString("app_Fb_Reward_Video_ads", "false"),
                    app_info_json.optString("app_Fb_Medium_Rectangle_ads", "false"),

                    app_info_json.optString("app_Admb_Banner_ads", "false"),
                    app_info_json.optString("app_Admb_Inter_ads", "false"),
                    app_info_json.optString("app_Admb_Native_ads", "false"),
                    app_info_json.optString("app_Admb_Native_Banner_ads", "false"),
                    app_info_json.optString("app_Admb_Reward_Video_ads", "false"),
                    app_info_json.optString("app_Admb_Medium_Rectangle_ads", "false"),

                    app_info_json.optString("app_Startup_Banner_ads", "false"),
                    app_info_json.optString("app_Startup_Native_ads", "false"),
                    app_info_json.optString("app_Startup_Inter_ads", "false"),
                    app_info_json.optString("app_Startup_Native_Banner_ads", "false"),
                    app_info_json.optString("app_Startup_Medium_Rectangle_ads", "false"),

                    app_info_json.optString("app_Startup_Reward_Video_ads", "false"),

                    app_info_json.optString("app_Cust_Banner_ads", "false"),
                    app_info_json.optString("app_Cust_Inter_ads", "false"),
                    app_info_json.optString("app_Cust_Native_ads", "false"),
                    app_info_json.optString("app_Cust_Native_Banner_ads", "false"),app_info_json.optString("app_Cust_Medium_Rectangle_ads", "false"));
                  // The app_info object just above takes "false" for a missing provider flag, as the
                  // has() fallbacks do for pre_data.
                  List<adver_p> adver_pList = new ArrayList<>();

                  // adver_p is required on every priority entry. A missing array throws and ends
                  // the parse before the AllDataList lists are rebuilt for this entry.
                  JSONArray adver_p_ = dataobj.getJSONArray("adver_p");

                  advertise_size = adver_p_.length();
                  for (int j = 0; j < adver_p_.length(); j++) {

                    JSONObject adver_p_json = adver_p_.getJSONObject(j);

                    // All five keys are required on every adver_p entry, and a missing one throws
                    // JSONException, which stops the whole response from being used. Type decides
                    // which id and priority keys the nested type_p entries must carry.
                    String Ad_p_id = adver_p_json.getString("Ad_p_id");
                    String adver_priority = adver_p_json.getString("adver_priority");
                    String priority_ = adver_p_json.getString("priority");
                    String type_ = adver_p_json.getString("Type");
                    String type_priority = adver_p_json.getString("Type_priority");
                    List<type_p> type_p_list = new ArrayList<>();
                    // "I", "B", "N", "NB" and "MR" each read their own id and priority keys, such
                    // as I_id and I_priority. Any other Type, including a lower-case "i", falls to
                    // the last branch and must supply RV_id and RV_priority.
                    if (type_.equals("I")) {
                      JSONArray type_p_json_array = adver_p_json.getJSONArray("type_p");

                      for (int k = 0; k < type_p_json_array.length(); k++) {
                        JSONObject type_p_json = type_p_json_array.getJSONObject(k);

                        String I_id = type_p_json.getString("I_id");
                        String type_priority1 = type_p_json.getString("Type_priority");
                        String adver_id = type_p_json.getString("adver_id");
                        String view_id = type_p_json.getString("view_id");
                        String apps = "0";
                        View_t view_t = null;
                        // A view_id of "0", "null" or "" means the entry has no view detail: apps
                        // stays "0", view_detail is not read, and View_t gets "0" in all nine
                        // fields. Any other view_id, such as "12", makes apps and view_detail
                        // mandatory, and view_detail must then hold all nine keys.
                        if (view_id.equals("0") || view_id.equals("null") || view_id.equals(""))
                        {
                          view_t = new View_t("0", "0", "0", "0", "0", "0", "0", "0", "0");
                        } else {
                          apps = type_p_json.getString("apps");
                          JSONObject view_json = type_p_json.getJSONObject("view_detail");
                          view_t = new View_t(view_json.getString("view_id"),
                                  view_json.getString("view"),
                                  view_json.getString("app_id"),
                                  view_json.getString("is_banner"),
                                  view_json.getString("is_intertial"),
                                  view_json.getString("is_native_banner"),
                                  view_json.getString("is_native_intertial"),
                                  view_json.getString("is_medium_rectangle"),
                                  view_json.getString("shown_app_id"));
                        }
                        String I_priority = type_p_json.getString("I_priority");

                        // advertise must be an object with adv_id, adv_name, adv_type and ad_key.
                        // adv_data receives them in a different order from the reads, with the id
                        // first.
                        JSONObject advertise_json = type_p_json.getJSONObject("advertise");

                        String adv_name = advertise_json.getString("adv_name");
                        String adv_type = advertise_json.getString("adv_type");
                        String ad_key = advertise_json.getString("ad_key");
                        String adv_id = advertise_json.getString("adv_id");
                        adv_data AdvertiseData = new adv_data(adv_id, adv_name, adv_type, ad_key);
                        // The per-type id fills the first type_p slot and the per-type priority
                        // the sixth, so every Type builds type_p the same way whatever its key
                        // names are.
                        type_p_list.add(new type_p(I_id,
                          type_priority1, adver_id, view_id, apps, I_priority, AdvertiseData,view_t));

                      }
                    } else if (type_.equals("B")) {
                      // Same layout as the interstitial branch, keyed by B_id and B_priority, with
                      // the same view_id rule and the same required advertise object.
                      JSONArray type_p_json_array = adver_p_json.getJSONArray("type_p");
                      for (int k = 0; k < type_p_json_array.length(); k++) {
                        JSONObject type_p_json = type_p_json_array.getJSONObject(k);
                        String B_id = type_p_json.getString("B_id");
                        String type_priority1 = type_p_json.getString("Type_priority");
                        String adver_id = type_p_json.getString("adver_id");
                        String view_id = type_p_json.getString("view_id");
                        String apps = "0";
                        View_t view_t= null;
                        if (view_id.equals("0") || view_id.equals("null") || view_id.equals("")) {
                            view_t = new View_t("0","0","0","0","0","0","0","0","0");
                        } else {
                          apps = type_p_json.getString("apps");
                          JSONObject view_json = type_p_json.getJSONObject("view_detail");
                          view_t = new View_t(view_json.getString("view_id")
                            ,view_json.getString("view"),
                            view_json.getString("app_id"),
                            view_json.getString("is_banner"),view_json.getString("is_intertial")
                            ,view_json.getString("is_native_banner"),
                            view_json.getString("is_native_intertial"),
                            view_json.getString("is_medium_rectangle"),
                            view_json.getString("shown_app_id"));
                        }
                        String B_priority = type_p_json.getString("B_priority");

                        JSONObject advertise_json = type_p_json.getJSONObject("advertise");

                        String adv_name = advertise_json.getString("adv_name");
                        String adv_type = advertise_json.getString("adv_type");
                        String ad_key = advertise_json.getString("ad_key");
                        String adv_id = advertise_json.getString("adv_id");
                        Fb_details fb_details=new Fb_details("0","0","false","false","false");
                        adv_data AdvertiseData = new adv_data(adv_id, adv_name, adv_type, ad_key);
                        type_p_list.add(new type_p(B_id,
                          type_priority1, adver_id, view_id, apps, B_priority, AdvertiseData,view_t));

                      }

                    } else if (type_.equals("N")) {
                      // Native entries use N_id and N_priority. Otherwise they are read exactly
                      // like interstitial entries.
                      JSONArray type_p_json_array = adver_p_json.getJSONArray("type_p");
                      for (int k = 0; k < type_p_json_array.length(); k++) {
                        JSONObject type_p_json = type_p_json_array.getJSONObject(k);

                        String N_id = type_p_json.getString("N_id");
                        String type_priority1 = type_p_json.getString("Type_priority");
                        String adver_id = type_p_json.getString("adver_id");
                        String view_id = type_p_json.getString("view_id");
                        String apps = "0";
                        View_t view_t = null;
                        if (view_id.equals("0") || view_id.equals("null") || view_id.equals("")) {
                            view_t = new View_t("0", "0", "0", "0", "0", "0","0","0","0");
                        } else {
                          apps = type_p_json.getString("apps");
                          JSONObject view_json = type_p_json.getJSONObject("view_detail");
                          view_t = new View_t(view_json.getString("view_id")

                            , view_json.getString("view"),
                            view_json.getString("app_id"),
                            view_json.getString("is_banner"),
                            view_json.getString("is_intertial"),
                            view_json.getString("is_native_banner"),
                            view_json.getString("is_native_intertial"),
                            view_json.getString("is_medium_rectangle"),
                            view_json.getString("shown_app_id"));
                        }
                        String N_priority = type_p_json.getString("N_priority");

                        JSONObject advertise_json = type_p_json.getJSONObject("advertise");

                        String adv_name = advertise_json.getString("adv_name");
                        String adv_type = advertise_json.getString("adv_type");
                        String ad_key = advertise_json.getString("ad_key");
                        String adv_id = advertise_json.getString("adv_id");
                        adv_data AdvertiseData = new adv_data(adv_id, adv_name, adv_type, ad_key);
                        type_p_list.add(new type_p(N_id,
                          type_priority1, adver_id, view_id, apps, N_priority, AdvertiseData,view_t));

                      }
                    } else if (type_.equals("NB")) {
                      // Native banner entries use NB_id and NB_priority, with the same view_detail
                      // requirement whenever view_id names a view.
                      JSONArray type_p_json_array = adver_p_json.getJSONArray("type_p");
                      for (int k = 0; k < type_p_json_array.length(); k++) {
                        JSONObject type_p_json = type_p_json_array.getJSONObject(k);

                        String NB_id = type_p_json.getString("NB_id");
                        String type_priority1 = type_p_json.getString("Type_priority");
                        String adver_id = type_p_json.getString("adver_id");
                        String view_id = type_p_json.getString("view_id");
                        String apps = "0";
                        View_t view_t = null;
                        if (view_id.equals("0") || view_id.equals("null") || view_id.equals(""))
                        {
                          view_t = new View_t("0","0","0","0","0","0","0","0","0");
                        } else {
                          apps = type_p_json.getString("apps");
                          JSONObject view_json = type_p_json.getJSONObject("view_detail");
                          view_t = new View_t(view_json.getString("view_id")
                            ,view_json.getString("view"),
                            view_json.getString("app_id"),
                            view_json.getString("is_banner"),
                            view_json.getString("is_intertial")
                            ,view_json.getString("is_native_banner"),
                            view_json.getString("is_native_intertial"),
                            view_json.getString("is_medium_rectangle"),
                            view_json.getString("shown_app_id"));
                        }
                        String NB_priority = type_p_json.getString("NB_priority");

                        JSONObject advertise_json = type_p_json.getJSONObject("advertise");

                        String adv_name = advertise_json.getString("adv_name");
                        String adv_type = advertise_json.getString("adv_type");
                        String ad_key = advertise_json.getString("ad_key");
                        String adv_id = advertise_json.getString("adv_id");
                        adv_data AdvertiseData = new adv_data(adv_id, adv_name, adv_type, ad_key);
                        type_p_list.add(new type_p(NB_id,
                          type_priority1, adver_id, view_id, apps, NB_priority, AdvertiseData,view_t));

                      }
                    }
                    else if (type_.equals("MR")) {
                      // Medium rectangle entries use MR_id and MR_priority.
                      JSONArray type_p_json_array = adver_p_json.getJSONArray("type_p");
                      for (int k = 0; k < type_p_json_array.length(); k++)
                      {
                        JSONObject type_p_json = type_p_json_array.getJSONObject(k);

                        String MR_id = type_p_json.getString("MR_id");
                        String type_priority1 = type_p_json.getString("Type_priority");
                        String adver_id = type_p_json.getString("adver_id");
                        String view_id = type_p_json.getString("view_id");
                        String apps = "0";
                        View_t view_t = null;
                        if (view_id.equals("0") || view_id.equals("null") || view_id.equals(""))
                        {
                          view_t = new View_t("0","0","0","0","0","0","0","0","0");
                        } else
                        {
                          apps = type_p_json.getString("apps");
                          JSONObject view_json = type_p_json.getJSONObject("view_detail");
                          view_t = new View_t(view_json.getString("view_id")
                            , view_json.getString("view")
                            , view_json.getString("app_id"),
                            view_json.getString("is_banner")
                            ,view_json.getString("is_intertial"),
                            view_json.getString("is_native_banner"),
                            view_json.getString("is_native_intertial"),
                            view_json.getString("is_medium_rectangle"),
                            view_json.getString("shown_app_id"));
                        }
                        String MR_priority = type_p_json.getString("MR_priority");

                        JSONObject advertise_json = type_p_json.getJSONObject("advertise");

                        String adv_name = advertise_json.getString("adv_name");
                        String adv_type = advertise_json.getString("adv_type");
                        String ad_key = advertise_json.getString("ad_key");
                        String adv_id = advertise_json.getString("adv_id");
                        adv_data AdvertiseData = new adv_data(adv_id, adv_name, adv_type, ad_key);
                        type_p_list.add(new type_p(MR_id,
                          type_priority1, adver_id, view_id, apps, MR_priority, AdvertiseData,view_t));

                      }
                    } else{
                      // Catch-all branch: every Type not matched above is parsed as a reward video
                      // entry, and the bucketing loop below also puts it into
                      // list_reward_video_ads. A missing RV_id therefore fails any entry with an
                      // unknown Type.
                      JSONArray type_p_json_array = adver_p_json.getJSONArray("type_p");
                      for (int k = 0; k < type_p_json_array.length(); k++) {
                        JSONObject type_p_json = type_p_json_array.getJSONObject(k);
                        String RV_id = type_p_json.getString("RV_id");
                        String type_priority1 = type_p_json.getString("Type_priority");
                        String adver_id = type_p_json.getString("adver_id");
                        String view_id = type_p_json.getString("view_id");
                        String apps = "0";
                        View_t view_t = null;
                        if (view_id.equals("0") || view_id.equals("null") || view_id.equals(""))
                        {
                          view_t = new View_t("0","0","0","0","0","0","0","0","0");
                        }  else
                        {
                          apps = type_p_json.getString("apps");
                          JSONObject view_json = type_p_json.getJSONObject("view_detail");
                          view_t = new View_t(view_json.getString("view_id")
                            ,view_json.getString("view"),
                            view_json.getString("app_id"),
                            view_json.getString("is_banner")
                            ,view_json.getString("is_intertial"),
                            view_json.getString("is_native_banner"),
                            view_json.getString("is_native_intertial")
                            ,view_json.getString("is_medium_rectangle"),
                            view_json.getString("shown_app_id"));
                        }
                        String RV_priority = type_p_json.getString("RV_priority");

                        JSONObject advertise_json = type_p_json.getJSONObject("advertise");

                        String adv_name = advertise_json.getString("adv_name");
                        String adv_type = advertise_json.getString("adv_type");
                        String ad_key = advertise_json.getString("ad_key");
                        String adv_id = advertise_json.getString("adv_id");
                        adv_data AdvertiseData = new adv_data(adv_id, adv_name, adv_type, ad_key);
                        type_p_list.add(new type_p(RV_id,
                          type_priority1, adver_id, view_id, apps, RV_priority, AdvertiseData,view_t));

                      }
                    }
                    // The adver_p keeps Type exactly as received, so the bucketing loop further
                    // down sees the same value this dispatch used and sorts the entry into the
                    // matching list.
                    adver_pList.add(new adver_p(Ad_p_id, adver_priority, priority_, type_, type_priority, type_p_list));

                  }

                  // exit_ads and lock_ads are read from the top-level response, not from the
                  // priority entry, so they are rebuilt identically on every pass of this loop.
                  // When a key is absent, the AllDataList list keeps whatever it held before,
                  // which can come from an earlier response.
                  if (res.has("exit_ads")) {
                    JSONArray exit_ads = res.getJSONArray("exit_ads");
                    List<Exit_ads> exit_ad_list = new ArrayList<>();
                    for (int j = 0; j < exit_ads.length(); j++)
                    {
                      JSONObject exit_p_json = exit_ads.getJSONObject(j);

                      String exit_id = exit_p_json.getString("exit_id");
                      String view_id = exit_p_json.getString("view_id");
                      String enabled = exit_p_json.getString("enabled");
                      String app_id_ = exit_p_json.getString("app_id");
                      exit_ad_list.add(new Exit_ads(exit_id, view_id, enabled, app_id_));
                    }
                    AllDataList.exit_add_list = exit_ad_list;
                  }
                  // Lock entries reuse Exit_ads, with lock_id in the slot exit_id uses.
                  // changeactivity reads only their enabled value, and one "true" entry is enough
                  // to redirect navigation.
                  if (res.has("lock_ads")) {
                    JSONArray exit_ads = res.getJSONArray("lock_ads");
                    List<Exit_ads> exit_ad_list = new ArrayList<>();
                    for (int j = 0; j < exit_ads.length(); j++) {
                      JSONObject exit_p_json = exit_ads.getJSONObject(j);
                      String exit_id = exit_p_json.getString("lock_id");
                      String view_id = exit_p_json.getString("view_id");
                      String enabled = exit_p_json.getString("enabled");
                      String app_id_ = exit_p_json.getString("app_id");
                      exit_ad_list.add(new Exit_ads(exit_id, view_id, enabled, app_id_));
                    }
                    AllDataList.lock_add_list = exit_ad_list;
                  }
                  // The exit and lock lists are passed as they stand now: the ones just parsed, or
                  // the earlier ones when the keys were absent. priority_id and adver_priority are
                  // required keys, and a missing one throws before ads_data is replaced.
                  ads_data = new ads_data_parcels(dataobj.getString("priority_id"),
                    dataobj.getString("app_id"),
                    dataobj.getString("adver_priority"),
                    adver_pList,
                    AllDataList.exit_add_list,
                    AllDataList.lock_add_list,
                    app_info_);

                  // The six type lists are replaced with fresh empty lists for each priority
                  // entry, so they only ever hold the current entry's adver_p items, never a mix
                  // of entries.
                  AllDataList.list_Banner_ads = new ArrayList<>();
                  AllDataList.list_intertial_ads = new ArrayList<>();
                  AllDataList.list_native_ads = new ArrayList<>();
                  AllDataList.list_native_banner_ads = new ArrayList<>();
                  AllDataList.list_medium_rectangle_ads = new ArrayList<>();
                  AllDataList.list_reward_video_ads = new ArrayList<>();

                  // Only element 0 of App_Open_ads is read, and an empty array makes
                  // getJSONObject(0) throw and ends the parse. Both flags are stored as text, and
                  // appOpenAds compares them with "true" ignoring case.
                  if(res.has("App_Open_ads")){
                    JSONArray Appopen = res.getJSONArray("App_Open_ads");
                    JSONObject appOpenData = Appopen.getJSONObject(0);
                    pre_data.setApp_Admb_App_Open_ads(appOpenData.getString("app_open_ad_key"));
                    pre_data.setIs_app_Admb_App_Open_ads(appOpenData.getString("enabled"));
                    pre_data.setSplash_enabled(appOpenData.getString("Splash_enabled"));
                  }

                  // The AppLovin app-open key and its two flags are read the same way, from
                  // element 0 only. loadapplovinAppopen checks both stored flags before loading
                  // anything.
                  if(res.has("Applovin_App_Open_ads")){
                    JSONArray Appopen = res.getJSONArray("Applovin_App_Open_ads");
                    JSONObject appOpenData = Appopen.getJSONObject(0);
                    pre_data.setApp_Applovin_App_Open_ads(appOpenData.getString("applovin_app_open_ad_key"));
                    pre_data.setIs_app_Applovin_App_Open_ads(appOpenData.getString("applovin_app_open_enabled"));
                    pre_data.setApplovin_Splash_enabled(appOpenData.getString("applovin_Splash_enabled"));
                  }

                  for (int j = 0; j < ads_data.getAdver_pList().size(); j++) {
                    if (ads_data.getAdver_pList().get(j).getType().equals("I")) {
                      AllDataList.list_intertial_ads.add(ads_data.getAdver_pList().get(j));
                    } else if (ads_data.getAdver_pList().get(j).getType().equals("B")) {
                      AllDataList.list_Banner_ads.add(ads_data.getAdver_pList().get(j));
                    } else if (ads_data.getAdver_pList().get(j).getType().equals("N")) {
                      AllDataList.list_native_ads.add(ads_data.getAdver_pList().get(j));
                    } else if (ads_data.getAdver_pList().get(j).getType().equals("NB")) {
                      AllDataList.list_native_banner_ads.add(ads_data.getAdver_pList().get(j));
                    } else if (ads_data.getAdver_pList().get(j).getType().equals("MR")) {
                      AllDataList.list_medium_rectangle_ads.add(ads_data.getAdver_pList().get(j));
                    } else {
                      AllDataList.list_reward_video_ads.add(ads_data.getAdver_pList().get(j));
                    }
                  }

                  // Recorded after bucketing, so it counts the interstitial entries of the current
                  // priority entry. With the example above it is 2.
                  pre_data.setInter_size(AllDataList.list_intertial_ads.size());
                  // These helpers depend on the lists filled above: check_for_ad preloads
                  // interstitials only when list_intertial_ads is non-empty. All three run once
                  // for every priority entry.
                  check_for_ad(context);
                  check_for_native(context);
                  check_for_nativeBanner(context);
                  // An AppOpenManager is built with the activity for each priority entry, and no
                  // reference to it is kept here.
                  AppOpenManager appOpenManager = new AppOpenManager(context);
                }

              }

              // Parsed even when "priority" is absent. Each entry overwrites app_splash_Inter_ads,
              // so the last entry's flag decides whether loadNextAd uses the waterfall at all.
              if (res.has("splash_priority")) {
                JSONArray priority = res.getJSONArray("splash_priority");
                for (int i = 0; i < priority.length(); i++) {
                  JSONObject dataobj = priority.getJSONObject(i);

                  JSONObject splash_app_info_json = dataobj.getJSONObject("splash_app_info");
                  pre_data.setApp_Splash_Inter_ads(splash_app_info_json.getString("app_splash_Inter_ads"));
                  JSONArray adver_p_ = dataobj.getJSONArray("splash_adver_p");

                  advertise_size = adver_p_.length();
                  for (int j = 0; j < adver_p_.length(); j++) {

                    JSONObject adver_p_json = adver_p_.getJSONObject(j);

                    // Both keys are required on every splash entry. A key of "NO KEY" is stored
                    // like any other and is only treated as empty inside loadNextAd.
                    String ad_splash_key = adver_p_json.getString("ad_splash_key");
                    String adv_splash_type = adver_p_json.getString("adv_splash_type");
                    adver_pArrayList.add(new SplashAdverP(ad_splash_key, adv_splash_type));
                  }

                }

              }

              // Ad SDK calls that throw while loadNextAd runs synchronously are caught here and
              // still navigate. Failures reported later through ad callbacks never reach this
              // catch and are handled inside loadNextAd.
              try {
                loadNextAd(pre_data, context, nextActivity);
              } catch (Exception e) {
                changeactivity(context, nextActivity);
              }

            } else {
              // A status other than "1" skips every setting above, so values saved by earlier runs
              // stay in pre_data.
              changeactivity(context, nextActivity);
            }

          } catch (Exception e) {
            // Any JSONException from a missing or mistyped required key lands here. Settings
            // written before the failing key stay written, so pre_data can hold a mix of new and
            // older values.
            changeactivity(context, nextActivity);
          }
        }
      },
      new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          queue.stop();
          // A network error records status 0. The JSON body saved by an earlier run is left in
          // place, since setJsonData only runs on a successful response.
          pre_data.setResponse_status(0);
          changeactivity(context, nextActivity);
        }
      });

    // Same policy as privacy_about: a 60000 ms first attempt and one retry at 120000 ms. If the
    // server never answers, the splash screen can wait about three minutes before the error
    // listener navigates.
    some_Req.setRetryPolicy(new DefaultRetryPolicy(
      60000,
      1,
      1.0f));
    queue.add(some_Req);
  }


  /**
   * Runs the same download and parse as get_ad_data but leaves the activity in place: it never
   * calls loadNextAd or changeactivity and does not register a test device. Failures of every kind
   * are absorbed: a network error only stops the queue, and a parse failure is caught and ignored,
   * so pre_data keeps whatever was written before the failure. On success the AllDataList lists
   * are still rebuilt, the preloading helpers still run, and splash entries are still appended to
   * adver_pArrayList.
   */
  public static void get_ad_data_netconnect(PrefManager_data pre_data, AppCompatActivity context) {
    RequestQueue queue = Volley.newRequestQueue(context);
    String splash_url_current = BuildConfig.API_BASE_URL;

    StringRequest some_Req = new StringRequest(Request.Method.GET, splash_url_current,
      new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
          queue.stop();
          // As in get_ad_data, the raw body is stored before parsing, so a malformed body still
          // replaces the saved JSON even though nothing else is updated.
          pre_data.setJsonData(response);
          try {
            JSONObject res = new JSONObject(response);
            // A non-numeric status throws into the empty catch at the end, leaving every later
            // setting as it was. A status other than "1" simply skips the whole block with no
            // further action.
            pre_data.setResponse_status(res.getInt("status"));
            if (res.getString("status").equals("1")) {

              if (res.has("button_color")) {
                // Same fallback rule as in get_ad_data: an absent key or an empty value gives the
                // R.string.btn_color resource, and anything else, a JSON null included, is stored
                // as its text.
                if (res.get("button_color").toString().length() > 0) {
                  pre_data.setButton_color(res.get("button_color").toString());
                } else {
                  pre_data.setButton_color(context.getResources().getString(R.string.btn_color));

                }
              } else {
                pre_data.setButton_color(context.getResources().getString(R.string.btn_color));

              }

              if (res.has("back_counter")) {
                // An empty value gives 0, and non-numeric text throws and silently abandons the
                // rest of this parse, including the priority and splash sections below.
                if (res.get("back_counter").toString().length() > 0) {
                  pre_data.setBack_counter(res.getInt("back_counter"));
                } else {
                  pre_data.setBack_counter(0);
                }
              } else {
                pre_data.setBack_counter(0);
              }

              // list_counter
              if (res.has("list_counter")) {

                // A numeric string or number is read with getInt. The fallback is 0 for an absent
                // or empty value.
                if (res.getString("list_counter").length() > 0) {
                  pre_data.setList_counter(res.getInt("list_counter"));
                } else {
                  pre_data.setList_counter(0);
                }
              } else {
                pre_data.setList_counter(0);
              }

              // list_ad_type
              if (res.has("list_ad_type")) {
                // Stored as an int, with the same empty-to-0 rule and the same silent stop on
                // non-numeric text.
                if (res.getString("list_ad_type").length() > 0) {
                  pre_data.setList_ad_type(res.getInt("list_ad_type"));
                } else {
                  pre_data.setList_ad_type(0);
                }
              } else {
                pre_data.setList_ad_type(0);
              }
              // setAdview_background_color
              if (res.has("native_ad_background")) {
                // The native ad background falls back to R.string.adview_bg_color when absent or
                // empty.
                if (res.getString("native_ad_background").length() > 0) {
                  pre_data.setAdview_background_color(res.getString("native_ad_background"));
                } else {
                  pre_data.setAdview_background_color(context.getResources().getString(R.string.adview_bg_color));

                }
              } else {
                pre_data.setAdview_background_color(context.getResources().getString(R.string.adview_bg_color));

              }

              // setButton_text
              if (res.has("button_text")) {
                if (res.getString("button_text").length() > 0) {
                  pre_data.setButton_text(res.getString("button_text"));
                } else {
                  pre_data.setButton_text(context.getResources().getString(R.string.hello));

                }
              } else {
                pre_data.setButton_text(context.getResources().getString(R.string.hello));

              }



              // setButton_text_color
              if (res.has("button_text_color")) {
                // Text and color settings are stored as received once they pass the length test.
                if (res.getString("button_text_color").length() > 0) {
                  pre_data.setButton_text_color(res.getString("button_text_color"));
                } else {
                  pre_data.setButton_text_color(context.getResources().getString(R.string.btn_txt_color));

                }
              } else {
                pre_data.setButton_text_color(context.getResources().getString(R.string.btn_txt_color));

              }

              // setText_color
              if (res.has("native_text_color")) {
                if (res.getString("native_text_color").length() > 0) {
                  pre_data.setText_color(res.getString("native_text_color"));
                } else {
                  pre_data.setText_color(context.getResources().getString(R.string.txt_color));
                }
              } else {
                pre_data.setText_color(context.getResources().getString(R.string.txt_color));
              }

              // setButton_stroke_color
              if (res.has("button_stroke_color")) {
                if (res.getString("button_stroke_color").length() > 0) {
                  pre_data.setButton_stroke_color(res.getString("button_stroke_color"));
                } else {
                  pre_data.setButton_stroke_color(context.getResources().getString(R.string.btn_stroke_color));

                }
              } else {
                pre_data.setButton_stroke_color(context.getResources().getString(R.string.btn_stroke_color));

              }

              // setButton_border_width
              if (res.has("button_border_width")) {
                // The border width is kept as text, exactly as in get_ad_data.
                if (res.getString("button_border_width").length() > 0) {
                  pre_data.setButton_border_width(res.getString("button_border_width"));
                } else {
                  pre_data.setButton_border_width(context.getResources().getString(R.string.button_border_width));

                }
              } else {
                pre_data.setButton_border_width(context.getResources().getString(R.string.button_border_width));

              }

              // Only an absent key gives "default"; an empty value is stored as it is.
              if (res.has("ads_design")) {
                pre_data.setAds_design(res.getString("ads_design"));
              } else {
                pre_data.setAds_design("default");
              }

              // As in get_ad_data, every priority entry overwrites the same keys and static
              // fields, so the last entry's values are the ones that remain.
              if (res.has("priority")) {
                JSONArray priority = res.getJSONArray("priority");
                for (int i = 0; i < priority.length(); i++) {
                  JSONObject dataobj = priority.getJSONObject(i);

                  // A missing app_id throws into the empty catch, and nothing after it in this
                  // response is applied.
                  pre_data.setApp_id(dataobj.getString("app_id"));
                  JSONObject app_info_json = dataobj.getJSONObject("app_info");
                  if (app_info_json.has("app_web_banner")) {
                    pre_data.setApp_web_banner(app_info_json.getString("app_web_banner"));
                  } else {
                    pre_data.setApp_web_banner("default");
                  }

                  if (app_info_json.has("app_web_inter")) {
                    pre_data.setApp_web_inter(app_info_json.getString("app_web_inter"));
                  } else {
                    pre_data.setApp_web_inter("default");
                  }

                  if (app_info_json.has("app_web_native")) {
                    pre_data.setApp_web_native(app_info_json.getString("app_web_native"));
                  } else {
                    pre_data.setApp_web_native("default");
                  }

                  // Applovin
                  if (app_info_json.has("app_Applovin_Banner_ads")) {
                    // Provider flags are copied as text with a "false" fallback. Later checks in
                    // this class enable a provider only for "true" ignoring case.
                    pre_data.setApp_Applovin_Banner_ads(app_info_json.getString("app_Applovin_Banner_ads"));
                  } else {
                    pre_data.setApp_Applovin_Banner_ads("false");
                  }
                  if (app_info_json.has("app_Applovin_Inter_ads")) {
                    pre_data.setApp_Applovin_Inter_ads(app_info_json.getString("app_Applovin_Inter_ads"));
                  } else {
                    pre_data.setApp_Applovin_Inter_ads("false");
                  }
                  if (app_info_json.has("app_Applovin_Full_Native_ads")) {
                    pre_data.setApp_Applovin_Full_Native_ads(app_info_json.getString("app_Applovin_Full_Native_ads"));
                  } else {
                    pre_data.setApp_Applovin_Full_Native_ads("false");
                  }
                  if (app_info_json.has("app_Applovin_Native_Banner_ads")) {
                    pre_data.setApp_Applovin_Native_Banner_ads(app_info_json.getString("app_Applovin_Native_Banner_ads"));
                  } else {
                    pre_data.setApp_Applovin_Native_Banner_ads("false");
                  }
                  if (app_info_json.has("app_Applovin_Reward_Video_ads")) {
                    pre_data.setApp_Applovin_Reward_Video_ads(app_info_json.getString("app_Applovin_Reward_Video_ads"));
                  } else {
                    pre_data.setApp_Applovin_Reward_Video_ads("false");
                  }
                  if (app_info_json.has("app_Applovin_Medium_Rectangle_ads")) {
                    pre_data.setApp_Applovin_Medium_Rectangle_ads(app_info_json.getString("app_Applovin_Medium_Rectangle_ads"));
                  } else {
                    pre_data.setApp_Applovin_Medium_Rectangle_ads("false");
                  }
                  // Facebook
                  if (app_info_json.has("app_Fb_Banner_ads")) {
                    pre_data.setApp_fb_banner_ads(app_info_json.getString("app_Fb_Banner_ads"));
                  } else {
                    pre_data.setApp_fb_banner_ads("false");
                  }
                  if (app_info_json.has("app_Fb_Inter_ads")) {
                    pre_data.setApp_Fb_Inter_ads(app_info_json.getString("app_Fb_Inter_ads"));
                  } else {
                    pre_data.setApp_Fb_Inter_ads("false");
                  }
                  if (app_info_json.has("app_Fb_Full_Native_ads")) {
                    pre_data.setApp_Fb_Full_Native_ads(app_info_json.getString("app_Fb_Full_Native_ads"));
                  } else {
                    pre_data.setApp_Fb_Full_Native_ads("false");
                  }
                  if (app_info_json.has("app_Fb_Native_Banner_ads")) {
                    pre_data.setApp_Fb_Native_Banner_ads(app_info_json.getString("app_Fb_Native_Banner_ads"));
                  } else {
                    pre_data.setApp_Fb_Native_Banner_ads("false");
                  }
                  if (app_info_json.has("app_Fb_Reward_Video_ads")) {
                    pre_data.setApp_Fb_Reward_Video_ads(app_info_json.getString("app_Fb_Reward_Video_ads"));
                  } else {
                    pre_data.setApp_Fb_Reward_Video_ads("false");
                  }
                  if (app_info_json.has("app_Fb_Medium_Rectangle_ads")) {
                    pre_data.setApp_Fb_Medium_Rectangle_ads(app_info_json.getString("app_Fb_Medium_Rectangle_ads"));
                  } else {
                    pre_data.setApp_Fb_Medium_Rectangle_ads("false");
                  }


                  // Admob
                  if (app_info_json.has("app_Admb_Banner_ads")) {
                    // The AdMob flags are stored the same way. Of these, loadNextAd reads only
                    // app_Admb_Inter_ads.
                    pre_data.setApp_Admb_Banner_ads(app_info_json.getString("app_Admb_Banner_ads"));
                  } else {
                    pre_data.setApp_Admb_Banner_ads("false");
                  }

                  if (app_info_json.has("app_Admb_Inter_ads")) {
                    pre_data.setApp_Admb_Inter_ads(app_info_json.getString("app_Admb_Inter_ads"));
                  } else {
                    pre_data.setApp_Admb_Inter_ads("false");
                  }

                  if (app_info_json.has("app_Admb_Native_ads")) {
                    pre_data.setApp_Admb_Native_ads(app_info_json.getString("app_Admb_Native_ads"));
                  } else {
                    pre_data.setApp_Admb_Native_ads("false");
                  }
                  if (app_info_json.has("app_Admb_Native_Banner_ads")) {
                    pre_data.setApp_Admb_Native_Banner_ads(app_info_json.getString("app_Admb_Native_Banner_ads"));
                  } else {
                    pre_data.setApp_Admb_Native_Banner_ads("false");
                  }
                  if (app_info_json.has("app_Admb_Medium_Rectangle_ads")) {
                    pre_data.setApp_Admb_Medium_Rectangle_ads(app_info_json.getString("app_Admb_Medium_Rectangle_ads"));
                  } else {
                    pre_data.setApp_Admb_Medium_Rectangle_ads("false");
                  }
                  if (app_info_json.has("app_Admb_Reward_Video_ads")) {
                    pre_data.setApp_Admb_Reward_Video_ads(app_info_json.getString("app_Admb_Reward_Video_ads"));
                  } else {
                    pre_data.setApp_Admb_Reward_Video_ads("false");
                  }

                  // Startup
                  if (app_info_json.has("app_Startup_Banner_ads")) {
                    pre_data.setApp_Startup_Banner_ads(app_info_json.getString("app_Startup_Banner_ads"));
                  } else {
                    pre_data.setApp_Startup_Banner_ads("false");
                  }
                  if (app_info_json.has("app_Startup_Native_ads")) {
                    pre_data.setApp_Startup_Native_ads(app_info_json.getString("app_Startup_Native_ads"));
                  } else {
                    pre_data.setApp_Startup_Native_ads("false");
                  }
                  if (app_info_json.has("app_Startup_Inter_ads")) {
                    pre_data.setApp_Startup_Inter_ads(app_info_json.getString("app_Startup_Inter_ads"));
                  } else {
                    pre_data.setApp_Startup_Inter_ads("false");
                  }
                  if (app_info_json.has("app_Startup_Native_Banner_ads")) {
                    pre_data.setApp_Startup_Native_Banner_ads(app_info_json.getString("app_Startup_Native_Banner_ads"));
                  } else {
                    pre_data.setApp_Startup_Native_Banner_ads("false");
                  }
                  if (app_info_json.has("app_Startup_Medium_Rectangle_ads")) {
                    pre_data.setApp_Startup_Medium_Rectangle_ads(app_info_json.getString("app_Startup_Medium_Rectangle_ads"));
                  } else {
                    pre_data.setApp_Startup_Medium_Rectangle_ads("false");
                  }
                  if (app_info_json.has("app_Startup_Reward_Video_ads")) {
                    pre_data.setApp_Startup_Reward_Video_ads(app_info_json.getString("app_Startup_Reward_Video_ads"));
                  } else {
                    pre_data.setApp_Startup_Reward_Video_ads("false");
                  }

                  // Custom
                  if (app_info_json.has("app_Cust_Banner_ads")) {
                    pre_data.setApp_Cust_Banner_ads(app_info_json.getString("app_Cust_Banner_ads"));
                  } else {
                    pre_data.setApp_Cust_Banner_ads("false");
                  }
                  if (app_info_json.has("app_Cust_Inter_ads")) {
                    pre_data.setApp_Cust_Inter_ads(app_info_json.getString("app_Cust_Inter_ads"));
                  } else {
                    pre_data.setApp_Cust_Inter_ads("false");
                  }
                  if (app_info_json.has("app_Cust_Native_ads")) {
                    pre_data.setApp_Cust_Native_ads(app_info_json.getString("app_Cust_Native_ads"));
                  } else {
                    pre_data.setApp_Cust_Native_ads("false");
                  }
                  if (app_info_json.has("app_Cust_Native_Banner_ads")) {
                    pre_data.setApp_Cust_Native_Banner_ads(app_info_json.getString("app_Cust_Native_Banner_ads"));
                  } else {
                    pre_data.setApp_Cust_Native_Banner_ads("false");
                  }

                  if (app_info_json.has("app_Cust_Medium_Rectangle_ads")) {
                    pre_data.setApp_Cust_Medium_rectangle_ads(app_info_json.getString("app_Cust_Medium_Rectangle_ads"));
                  } else {
                    pre_data.setApp_Cust_Medium_rectangle_ads("false");
                  }


                  // app_info
                  app_info app_info_ = new app_info(app_info_json.optString("app_Applovin_Banner_ads", "false"),
                    app_info_json.optString("app_Applovin_Inter_ads", "false"),
                    app_info_json.optString("app_Applovin_Full_Native_ads", "false"),
                    app_info_json.optString("app_Applovin_Native_Banner_ads", "false"),
                    app_info_json.optString("app_Applovin_Reward_Video_ads", "false"),
                    app_info_json.optString("app_Applovin_Medium_Rectangle_ads", "false"),

                    app_info_json.optString("app_Fb_Banner_ads", "false"),
                    app_info_json.optString("app_Fb_Inter_ads", "false"),
                    app_info_json.optString("app_Fb_Full_Native_ads", "false"),
                    app_info_json.optString("app_Fb_Native_Banner_ads", "false"),
                    app_info_json.optString("app_Fb_Reward_Video_ads", "false"),
                    app_info_json.optString("app_Fb_Medium_Rectangle_ads", "false"),

                    app_info_json.optString("app_Admb_Banner_ads", "false"),
                    app_info_json.optString("app_Admb_Inter_ads", "false"),
                    app_info_json.optString("app_Admb_Native_ads", "false"),
                    app_info_json.optString("app_Admb_Native_Banner_ads", "false"),
                    app_info_json.optString("app_Admb_Reward_Video_ads", "false"),
                    app_info_json.optString("app_Admb_Medium_Rectangle_ads", "false"),

                    app_info_json.optString("app_Startup_Banner_ads", "false"),
                    app_info_json.optString("app_Startup_Native_ads", "false"),
                    app_info_json.optString("app_Startup_Inter_ads", "false"),
                    app_info_json.optString("app_Startup_Native_Banner_ads", "false"),
                    app_info_json.optString("app_Startup_Medium_Rectangle_ads", "false"),

                    app_info_json.optString("app_Startup_Reward_Video_ads", "false"),

                    app_info_json.optString("app_Cust_Banner_ads", "false"),
                    app_info_json.optString("app_Cust_Inter_ads", "false"),
                    app_info_json.optString("app_Cust_Native_ads", "false"),
                    app_info_json.optString("app_Cust_Native_Banner_ads", "false"),app_info_json.optString("app_Cust_Medium_Rectangle_ads", "false"));
                  List<adver_p> adver_pList = new ArrayList<>();

                  // A missing adver_p array ends the parse here. Because the catch is empty and
                  // the list reset below has not run yet for this entry, the AllDataList type
                  // lists keep their previous contents.
                  JSONArray adver_p_ = dataobj.getJSONArray("adver_p");

                  advertise_size = adver_p_.length();
                  for (int j = 0; j < adver_p_.length(); j++) {

                    JSONObject adver_p_json = adver_p_.getJSONObject(j);

                    String Ad_p_id = adver_p_json.getString("Ad_p_id");
                    String adver_priority = adver_p_json.getString("adver_priority");
                    String priority_ = adver_p_json.getString("priority");
                    String type_ = adver_p_json.getString("Type");
                    String type_priority = adver_p_json.getString("Type_priority");
                    List<type_p> type_p_list = new ArrayList<>();
                    // The same Type dispatch as in get_ad_data: five named types, with every other
                    // value read as a reward video entry that must carry RV_id and RV_priority.
                    if (type_.equals("I")) {
                      JSONArray type_p_json_array = adver_p_json.getJSONArray("type_p");

                      for (int k = 0; k < type_p_json_array.length(); k++) {
                        JSONObject type_p_json = type_p_json_array.getJSONObject(k);

                        String I_id = type_p_json.getString("I_id");
                        String type_priority1 = type_p_json.getString("Type_priority");
                        String adver_id = type_p_json.getString("adver_id");
                        String view_id = type_p_json.getString("view_id");
                        String apps = "0";
                        View_t view_t = null;
                        // view_id "0", "null" or "" skips apps and view_detail and gives an
                        // all-"0" View_t; any other value requires both keys.
                        if (view_id.equals("0") || view_id.equals("null") || view_id.equals(""))
                        {
                          view_t = new View_t("0", "0", "0", "0", "0", "0", "0", "0", "0");
                        } else {
                          apps = type_p_json.getString("apps");
                          JSONObject view_json = type_p_json.getJSONObject("view_detail");
                          view_t = new View_t(view_json.getString("view_id"),
                            view_json.getString("view"),
                            view_json.getString("app_id"),
                            view_json.getString("is_banner"),
                            view_json.getString("is_intertial"),
                            view_json.getString("is_native_banner"),
                            view_json.getString("is_native_intertial"),
                            view_json.getString("is_medium_rectangle"),
                            view_json.getString("shown_app_id"));
                        }
                        String I_priority = type_p_json.getString("I_priority");

                        JSONObject advertise_json = type_p_json.getJSONObject("advertise");

                        String adv_name = advertise_json.getString("adv_name");
                        String adv_type = advertise_json.getString("adv_type");
                        String ad_key = advertise_json.getString("ad_key");
                        String adv_id = advertise_json.getString("adv_id");
                        adv_data AdvertiseData = new adv_data(adv_id, adv_name, adv_type, ad_key);
                        type_p_list.add(new type_p(I_id,
                          type_priority1, adver_id, view_id, apps, I_priority, AdvertiseData,view_t));

                      }
                    } else if (type_.equals("B")) {
                      // Banner entries use B_id and B_priority, with the same view_id rule and the
                      // same advertise object.
                      JSONArray type_p_json_array = adver_p_json.getJSONArray("type_p");
                      for (int k = 0; k < type_p_json_array.length(); k++) {
                        JSONObject type_p_json = type_p_json_array.getJSONObject(k);
                        String B_id = type_p_json.getString("B_id");
                        String type_priority1 = type_p_json.getString("Type_priority");
                        String adver_id = type_p_json.getString("adver_id");
                        String view_id = type_p_json.getString("view_id");
                        String apps = "0";
                        View_t view_t= null;
                        if (view_id.equals("0") || view_id.equals("null") || view_id.equals("")) {
                          view_t = new View_t("0","0","0","0","0","0","0","0","0");
                        } else {
                          apps = type_p_json.getString("apps");
                          JSONObject view_json = type_p_json.getJSONObject("view_detail");
                          view_t = new View_t(view_json.getString("view_id")
                            ,view_json.getString("view"),
                            view_json.getString("app_id"),
                            view_json.getString("is_banner"),view_json.getString("is_intertial")
                            ,view_json.getString("is_native_banner"),
                            view_json.getString("is_native_intertial"),
                            view_json.getString("is_medium_rectangle"),
                            view_json.getString("shown_app_id"));
                        }
                        String B_priority = type_p_json.getString("B_priority");

                        JSONObject advertise_json = type_p_json.getJSONObject("advertise");

                        String adv_name = advertise_json.getString("adv_name");
                        String adv_type = advertise_json.getString("adv_type");
                        String ad_key = advertise_json.getString("ad_key");
                        String adv_id = advertise_json.getString("adv_id");
                        Fb_details fb_details=new Fb_details("0","0","false","false","false");
                        adv_data AdvertiseData = new adv_data(adv_id, adv_name, adv_type, ad_key);
                        type_p_list.add(new type_p(B_id,
                          type_priority1, adver_id, view_id, apps, B_priority, AdvertiseData,view_t));

                      }

                    } else if (type_.equals("N")) {
                      // Native entries use N_id and N_priority.
                      JSONArray type_p_json_array = adver_p_json.getJSONArray("type_p");
                      for (int k = 0; k < type_p_json_array.length(); k++) {
                        JSONObject type_p_json = type_p_json_array.getJSONObject(k);

                        String N_id = type_p_json.getString("N_id");
                        String type_priority1 = type_p_json.getString("Type_priority");
                        String adver_id = type_p_json.getString("adver_id");
                        String view_id = type_p_json.getString("view_id");
                        String apps = "0";
                        View_t view_t = null;
                        if (view_id.equals("0") || view_id.equals("null") || view_id.equals("")) {
                          view_t = new View_t("0", "0", "0", "0", "0", "0","0","0","0");
                        } else {
                          apps = type_p_json.getString("apps");
                          JSONObject view_json = type_p_json.getJSONObject("view_detail");
                          view_t = new View_t(view_json.getString("view_id")

                            , view_json.getString("view"),
                            view_json.getString("app_id"),
                            view_json.getString("is_banner"),
                            view_json.getString("is_intertial"),
                            view_json.getString("is_native_banner"),
                            view_json.getString("is_native_intertial"),
                            view_json.getString("is_medium_rectangle"),
                            view_json.getString("shown_app_id"));
                        }
                        String N_priority = type_p_json.getString("N_priority");

                        JSONObject advertise_json = type_p_json.getJSONObject("advertise");

                        String adv_name = advertise_json.getString("adv_name");
                        String adv_type = advertise_json.getString("adv_type");
                        String ad_key = advertise_json.getString("ad_key");
                        String adv_id = advertise_json.getString("adv_id");
                        adv_data AdvertiseData = new adv_data(adv_id, adv_name, adv_type, ad_key);
                        type_p_list.add(new type_p(N_id,
                          type_priority1, adver_id, view_id, apps, N_priority, AdvertiseData,view_t));

                      }
                    } else if (type_.equals("NB")) {
                      // Native banner entries use NB_id and NB_priority.
                      JSONArray type_p_json_array = adver_p_json.getJSONArray("type_p");
                      for (int k = 0; k < type_p_json_array.length(); k++) {
                        JSONObject type_p_json = type_p_json_array.getJSONObject(k);

                        String NB_id = type_p_json.getString("NB_id");
                        String type_priority1 = type_p_json.getString("Type_priority");
                        String adver_id = type_p_json.getString("adver_id");
                        String view_id = type_p_json.getString("view_id");
                        String apps = "0";
                        View_t view_t = null;
                        if (view_id.equals("0") || view_id.equals("null") || view_id.equals(""))
                        {
                          view_t = new View_t("0","0","0","0","0","0","0","0","0");
                        } else {
                          apps = type_p_json.getString("apps");
                          JSONObject view_json = type_p_json.getJSONObject("view_detail");
                          view_t = new View_t(view_json.getString("view_id")
                            ,view_json.getString("view"),
                            view_json.getString("app_id"),
                            view_json.getString("is_banner"),
                            view_json.getString("is_intertial")
                            ,view_json.getString("is_native_banner"),
                            view_json.getString("is_native_intertial"),
                            view_json.getString("is_medium_rectangle"),
                            view_json.getString("shown_app_id"));
                        }
                        String NB_priority = type_p_json.getString("NB_priority");

                        JSONObject advertise_json = type_p_json.getJSONObject("advertise");

                        String adv_name = advertise_json.getString("adv_name");
                        String adv_type = advertise_json.getString("adv_type");
                        String ad_key = advertise_json.getString("ad_key");
                        String adv_id = advertise_json.getString("adv_id");
                        adv_data AdvertiseData = new adv_data(adv_id, adv_name, adv_type, ad_key);
                        type_p_list.add(new type_p(NB_id,
                          type_priority1, adver_id, view_id, apps, NB_priority, AdvertiseData,view_t));

                      }
                    }
                    else if (type_.equals("MR")) {
                      // Medium rectangle entries use MR_id and MR_priority.
                      JSONArray type_p_json_array = adver_p_json.getJSONArray("type_p");
                      for (int k = 0; k < type_p_json_array.length(); k++)
                      {
                        JSONObject type_p_json = type_p_json_array.getJSONObject(k);

                        String MR_id = type_p_json.getString("MR_id");
                        String type_priority1 = type_p_json.getString("Type_priority");
                        String adver_id = type_p_json.getString("adver_id");
                        String view_id = type_p_json.getString("view_id");
                        String apps = "0";
                        View_t view_t = null;
                        if (view_id.equals("0") || view_id.equals("null") || view_id.equals(""))
                        {
                          view_t = new View_t("0","0","0","0","0","0","0","0","0");
                        } else
                        {
                          apps = type_p_json.getString("apps");
                          JSONObject view_json = type_p_json.getJSONObject("view_detail");
                          view_t = new View_t(view_json.getString("view_id")
                            , view_json.getString("view")
                            , view_json.getString("app_id"),
                            view_json.getString("is_banner")
                            ,view_json.getString("is_intertial"),
                            view_json.getString("is_native_banner"),
                            view_json.getString("is_native_intertial"),
                            view_json.getString("is_medium_rectangle"),
                            view_json.getString("shown_app_id"));
                        }
                        String MR_priority = type_p_json.getString("MR_priority");

                        JSONObject advertise_json = type_p_json.getJSONObject("advertise");

                        String adv_name = advertise_json.getString("adv_name");
                        String adv_type = advertise_json.getString("adv_type");
                        String ad_key = advertise_json.getString("ad_key");
                        String adv_id = advertise_json.getString("adv_id");
                        adv_data AdvertiseData = new adv_data(adv_id, adv_name, adv_type, ad_key);
                        type_p_list.add(new type_p(MR_id,
                          type_priority1, adver_id, view_id, apps, MR_priority, AdvertiseData,view_t));

                      }
                    } else{
                      // Every remaining Type is parsed here as a reward video entry.
                      JSONArray type_p_json_array = adver_p_json.getJSONArray("type_p");
                      for (int k = 0; k < type_p_json_array.length(); k++) {
                        JSONObject type_p_json = type_p_json_array.getJSONObject(k);
                        String RV_id = type_p_json.getString("RV_id");
                        String type_priority1 = type_p_json.getString("Type_priority");
                        String adver_id = type_p_json.getString("adver_id");
                        String view_id = type_p_json.getString("view_id");
                        String apps = "0";
                        View_t view_t = null;
                        if (view_id.equals("0") || view_id.equals("null") || view_id.equals(""))
                        {
                          view_t = new View_t("0","0","0","0","0","0","0","0","0");
                        }  else
                        {
                          apps = type_p_json.getString("apps");
                          JSONObject view_json = type_p_json.getJSONObject("view_detail");
                          view_t = new View_t(view_json.getString("view_id")
                            ,view_json.getString("view"),
                            view_json.getString("app_id"),
                            view_json.getString("is_banner")
                            ,view_json.getString("is_intertial"),
                            view_json.getString("is_native_banner"),
                            view_json.getString("is_native_intertial")
                            ,view_json.getString("is_medium_rectangle"),
                            view_json.getString("shown_app_id"));
                        }
                        String RV_priority = type_p_json.getString("RV_priority");

                        JSONObject advertise_json = type_p_json.getJSONObject("advertise");

                        String adv_name = advertise_json.getString("adv_name");
                        String adv_type = advertise_json.getString("adv_type");
                        String ad_key = advertise_json.getString("ad_key");
                        String adv_id = advertise_json.getString("adv_id");
                        adv_data AdvertiseData = new adv_data(adv_id, adv_name, adv_type, ad_key);
                        type_p_list.add(new type_p(RV_id,
                          type_priority1, adver_id, view_id, apps, RV_priority, AdvertiseData,view_t));

                      }
                    }
                    adver_pList.add(new adver_p(Ad_p_id, adver_priority, priority_, type_, type_priority, type_p_list));

                  }

                  // Exit and lock entries come from the top level of the response and are rebuilt
                  // on each priority pass. An absent key leaves the existing AllDataList list in
                  // place.
                  if (res.has("exit_ads")) {
                    JSONArray exit_ads = res.getJSONArray("exit_ads");
                    List<Exit_ads> exit_ad_list = new ArrayList<>();
                    for (int j = 0; j < exit_ads.length(); j++) {

                      JSONObject exit_p_json = exit_ads.getJSONObject(j);

                      String exit_id = exit_p_json.getString("exit_id");
                      String view_id = exit_p_json.getString("view_id");
                      String enabled = exit_p_json.getString("enabled");
                      String app_id_ = exit_p_json.getString("app_id");
                      exit_ad_list.add(new Exit_ads(exit_id, view_id, enabled, app_id_));
                    }
                    AllDataList.exit_add_list = exit_ad_list;
                  }
                  // These lock entries are the ones changeactivity checks, so this method can
                  // change where the next splash navigation goes even though it never navigates
                  // itself.
                  if (res.has("lock_ads")) {
                    JSONArray exit_ads = res.getJSONArray("lock_ads");
                    List<Exit_ads> exit_ad_list = new ArrayList<>();
                    for (int j = 0; j < exit_ads.length(); j++) {

                      JSONObject exit_p_json = exit_ads.getJSONObject(j);
                      String exit_id = exit_p_json.getString("lock_id");
                      String view_id = exit_p_json.getString("view_id");
                      String enabled = exit_p_json.getString("enabled");
                      String app_id_ = exit_p_json.getString("app_id");
                      exit_ad_list.add(new Exit_ads(exit_id, view_id, enabled, app_id_));
                    }
                    AllDataList.lock_add_list = exit_ad_list;
                  }
                  // ads_data is replaced only after every required key of this entry has parsed,
                  // so a failure earlier in the entry leaves the previous ads_data in place.
                  ads_data = new ads_data_parcels(dataobj.getString("priority_id"),
                    dataobj.getString("app_id"),
                    dataobj.getString("adver_priority"),
                    adver_pList,
                    AllDataList.exit_add_list,
                    AllDataList.lock_add_list,
                    app_info_);

                  // The type lists are reset only when the entry parsed successfully up to this
                  // point, which is why a failure earlier in the entry leaves the old lists
                  // intact.
                  AllDataList.list_Banner_ads = new ArrayList<>();
                  AllDataList.list_intertial_ads = new ArrayList<>();
                  AllDataList.list_native_ads = new ArrayList<>();
                  AllDataList.list_native_banner_ads = new ArrayList<>();
                  AllDataList.list_medium_rectangle_ads = new ArrayList<>();
                  AllDataList.list_reward_video_ads = new ArrayList<>();

                  // Only element 0 is read, and an empty array throws into the empty catch.
                  if(res.has("App_Open_ads")){
                    JSONArray Appopen = res.getJSONArray("App_Open_ads");
                    JSONObject appOpenData = Appopen.getJSONObject(0);
                    pre_data.setApp_Admb_App_Open_ads(appOpenData.getString("app_open_ad_key"));
                    pre_data.setIs_app_Admb_App_Open_ads(appOpenData.getString("enabled"));
                    pre_data.setSplash_enabled(appOpenData.getString("Splash_enabled"));
                  }

                  if(res.has("Applovin_App_Open_ads")){
                    JSONArray Appopen = res.getJSONArray("Applovin_App_Open_ads");
                    JSONObject appOpenData = Appopen.getJSONObject(0);
                    pre_data.setApp_Applovin_App_Open_ads(appOpenData.getString("applovin_app_open_ad_key"));
                    pre_data.setIs_app_Applovin_App_Open_ads(appOpenData.getString("applovin_app_open_enabled"));
                    pre_data.setApplovin_Splash_enabled(appOpenData.getString("applovin_Splash_enabled"));
                  }

                  // The lists are filled by Type with the same mapping as in get_ad_data, unknown
                  // Types going to reward video.
                  for (int j = 0; j < ads_data.getAdver_pList().size(); j++) {
                    if (ads_data.getAdver_pList().get(j).getType().equals("I")) {
                      AllDataList.list_intertial_ads.add(ads_data.getAdver_pList().get(j));
                    } else if (ads_data.getAdver_pList().get(j).getType().equals("B")) {
                      AllDataList.list_Banner_ads.add(ads_data.getAdver_pList().get(j));
                    } else if (ads_data.getAdver_pList().get(j).getType().equals("N")) {
                      AllDataList.list_native_ads.add(ads_data.getAdver_pList().get(j));
                    } else if (ads_data.getAdver_pList().get(j).getType().equals("NB")) {
                      AllDataList.list_native_banner_ads.add(ads_data.getAdver_pList().get(j));
                    } else if (ads_data.getAdver_pList().get(j).getType().equals("MR")) {
                      AllDataList.list_medium_rectangle_ads.add(ads_data.getAdver_pList().get(j));
                    } else {
                      AllDataList.list_reward_video_ads.add(ads_data.getAdver_pList().get(j));
                    }
                  }
                  // The interstitial count reflects this entry's lists and overwrites the count
                  // stored by any earlier run.
                  pre_data.setInter_size(AllDataList.list_intertial_ads.size());

                  // The preloading helpers run again here even when get_ad_data already ran them
                  // during the splash.
                  check_for_ad(context);
                  check_for_native(context);
                  check_for_nativeBanner(context);

                  AppOpenManager appOpenManager = new AppOpenManager(context);

                }

              }

              // The splash entries are appended to the existing waterfall. Example: with three
              // splash entries, a get_ad_data run followed by this one leaves six entries, and
              // loadNextAd would walk all six.
              if (res.has("splash_priority")) {
                JSONArray priority = res.getJSONArray("splash_priority");
                for (int i = 0; i < priority.length(); i++) {
                  JSONObject dataobj = priority.getJSONObject(i);

                  JSONObject splash_app_info_json = dataobj.getJSONObject("splash_app_info");
                  pre_data.setApp_Splash_Inter_ads(splash_app_info_json.getString("app_splash_Inter_ads"));
                  JSONArray adver_p_ = dataobj.getJSONArray("splash_adver_p");

                  advertise_size = adver_p_.length();
                  for (int j = 0; j < adver_p_.length(); j++) {

                    JSONObject adver_p_json = adver_p_.getJSONObject(j);

                    String ad_splash_key = adver_p_json.getString("ad_splash_key");
                    String adv_splash_type = adver_p_json.getString("adv_splash_type");
                    adver_pArrayList.add(new SplashAdverP(ad_splash_key, adv_splash_type));
                  }

                }

              }

            }
          } catch (Exception e) {

          }

        }
      },
      new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          // Unlike get_ad_data, a network error does not set response_status to 0, so the status
          // from the last successful parse stays.
          queue.stop();
        }
      });

    // A 20000 ms first attempt and one retry at 20000 + 20000 × 1.0 = 40000 ms, so the error
    // listener runs after about 60 s at most.
    some_Req.setRetryPolicy(new DefaultRetryPolicy(
      20000,
      1,
      1.0f));
    queue.add(some_Req);
  }


  /**
   * Second stage of the splash chain, reached when the splash interstitial flag is off or the
   * waterfall is exhausted. The AdMob app-open ad is tried only when both its enabled flag and its
   * splash flag read "true" ignoring case. In every other case, and when the AdMob load fails,
   * control passes to loadapplovinAppopen. A successful load shows the ad at once, and navigation
   * waits for its dismissal or a show failure.
   */
  private static void appOpenAds(PrefManager_data pre_data,AppCompatActivity context, Class nextActivity) {

    if (pre_data.getIs_app_Admb_App_Open_ads().equalsIgnoreCase("true")) {

      if(pre_data.getSplash_enabled().equalsIgnoreCase("true")) {

        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

          @Override
          public void onAdLoaded(AppOpenAd appOpenAd) {
            super.onAdLoaded(appOpenAd);
            // Each event is sent through an AppMetrica reporter fetched for that call. Reporting
            // has no bearing on which branch runs next.
            YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
              .reportEvent("splash_Admob_AppOpenAd_Loaded");

            // The callback is attached before show, so both dismissal and show failure reach
            // changeactivity.
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
              @Override
              public void onAdDismissedFullScreenContent() {
                YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                  .reportEvent("splash_Admob_AppOpenAd_onAdDismissedFullScreenContent");
                changeactivity(context, nextActivity);
              }

              @Override
              public void onAdFailedToShowFullScreenContent(AdError adError) {
                YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                  .reportEvent("splash_Admob_AppOpenAd_Fail -> " + adError.getMessage());
                // A show failure navigates directly and does not fall back to the AppLovin
                // app-open stage.
                changeactivity(context, nextActivity);

              }

              @Override
              public void onAdShowedFullScreenContent() {
                // Showing does not navigate; the next screen opens only in the dismissal callback
                // above.
                YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                  .reportEvent("splash_Admob_AppOpenAd_ShowedFullScreenContent");
              }
            });
            // show takes the activity, and the ad appears over the splash screen that
            // changeactivity finishes afterwards.
            appOpenAd.show(context);
          }

          @Override
          public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
              .reportEvent("splash_Admob_AppOpenAd_Fail -> " + loadAdError.getMessage());
            // A failed AdMob load falls through to the AppLovin app-open stage instead of
            // navigating directly.
            LaunchSplash.loadapplovinAppopen(pre_data, context,nextActivity);

          }
        };
        AdRequest request = new AdRequest.Builder().build();
        // The ad unit key is read through a new PrefManager_data on the same context rather than
        // through pre_data. Portrait orientation is requested.
        AppOpenAd.load(context, new PrefManager_data(context).getApp_Admb_App_Open_ads(),
          request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
      }else{
        // AdMob app-open is enabled but not for splash, so the AppLovin stage is tried next.
        loadapplovinAppopen(pre_data,context,nextActivity);
      }

    }else{
      loadapplovinAppopen(pre_data,context,nextActivity);
    }


  }

    /**
     * Last stage of the splash chain. It shows an AppLovin MAX app-open ad only when both its
     * enabled flag and its splash flag read "true" ignoring case, and any other combination
     * navigates at once. Load failure, display failure, dismissal and a load that reports not
     * ready all end in changeactivity, and nothing is tried after this method.
     */
    private static void loadapplovinAppopen(PrefManager_data pre_data,AppCompatActivity context, Class nextActivity) {

    if (pre_data.getIs_app_Applovin_App_Open_ads().equalsIgnoreCase("true")) {

      if(pre_data.getApplovin_Splash_enabled().equalsIgnoreCase("true")){
        // The ad is built with the stored AppLovin app-open key and the activity.
        MaxAppOpenAd appOpenAd = new MaxAppOpenAd(new PrefManager_data(context).getApp_Applovin_App_Open_ads(),context);

        // The listener is attached before loadAd starts the request at the end of this branch.
        appOpenAd.setListener(new MaxAdListener() {
          @Override
          public void onAdLoaded(MaxAd maxAd) {

            YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
              .reportEvent("splash_Applovin_AppOpenAd_Loaded");
            // isReady is checked even inside onAdLoaded, and a false result navigates instead of
            // showing.
            if(appOpenAd.isReady()){
              // The stored ad unit key is passed again as the showAd argument.
              appOpenAd.showAd(new PrefManager_data(context).getApp_Applovin_App_Open_ads());
            }else{
              changeactivity(context, nextActivity);
            }

          }

          @Override
          public void onAdDisplayed(MaxAd maxAd) {
            // Display only records an event; the next screen opens from onAdHidden.
            YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
              .reportEvent("splash_Applovin_AppOpenAd_LoadDisplay");
          }

          @Override
          public void onAdHidden(MaxAd maxAd) {
            YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
              .reportEvent("splash_Applovin_AppOpenAd_AdHidden");
            // Dismissing the app-open ad is what moves the user on to the next screen.
            changeactivity(context, nextActivity);
          }

          @Override
          public void onAdClicked(MaxAd maxAd) {
            YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
              .reportEvent("splash_Applovin_AppOpenAd_AdClick");
          }

          @Override
          public void onAdLoadFailed(String s, MaxError maxError) {
            YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
              .reportEvent("splash_Applovin_AppOpenAd_LoadFailed -"+maxError.getMessage());
                // A failed load ends the chain here, since no further provider follows this stage.
                changeactivity(context, nextActivity);
          }

          @Override
          public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
            YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
              .reportEvent("splash_Applovin_AppOpenAd_DisplayFailed");
            // A display failure navigates the same way as a load failure.
            changeactivity(context, nextActivity);
          }
        });
        // loadAd is asynchronous. This method returns at once, and the splash activity stays on
        // screen until one of the callbacks above navigates.
        appOpenAd.loadAd();


      }else{
        changeactivity(context, nextActivity);
      }


    } else {
                changeactivity(context, nextActivity);
    }


  }

  /**
   * Walks the splash waterfall one entry at a time, starting from splash_index. When the splash
   * interstitial flag is not "true", or the cursor has passed the end of the list, control moves on
   * to the app-open ad stage. An entry whose type is unknown goes straight to changeactivity and
   * skips app-open ads. Each provider branch either shows an ad, whose dismissal navigates, or
   * advances splash_index and recurses. Skips that need no network recurse synchronously, so the
   * call depth grows at most by the number of entries left.
   */
  private static void loadNextAd(PrefManager_data pre_data,AppCompatActivity context, Class nextActivity) {

    // The flag comes from the last splash_priority entry parsed. Any value other than "true"
    // ignoring case bypasses the whole waterfall.
    if (pre_data.getApp_Splash_Inter_ads().equalsIgnoreCase("true")) {

      // The bounds check against size() is what ends the recursion. With three entries that all
      // fail, splash_index goes 0, 1, 2, 3, and at 3 the chain falls through to appOpenAds.
      if (splash_index < adver_pArrayList.size()) {

        // The entry type is compared ignoring case with the AdvertiseConstant names. Each provider
        // branch has the same three steps: provider flag on, key not "NO KEY", then load.
        if (adver_pArrayList.get(splash_index).getAdvType().equalsIgnoreCase(AdvertiseConstant.Admb_Inter)) {

          if (pre_data.getApp_Admb_Inter_ads().equalsIgnoreCase("true")) {
            // "NO KEY" is matched exactly and case-sensitively, so "no key" would be passed to the
            // SDK as an ad unit id.
            if (!adver_pArrayList.get(splash_index).getAdKey().equals("NO KEY")) {

              AdRequest adRequest = new AdRequest.Builder().build();

              // The load is asynchronous. Its callback either shows the ad or advances the cursor,
              // and loadNextAd returns here without waiting.
              InterstitialAd.load(context, adver_pArrayList.get(splash_index).getAdKey(),
                adRequest, new InterstitialAdLoadCallback() {
                  @Override
                  public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    super.onAdLoaded(interstitialAd);
                    YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                      .reportEvent("splash_Admob_inter_Loaded");
                    // The loaded ad is shown through SafeDK's SpecialsBridge.interstitialAdShow,
                    // with the activity, right away in onAdLoaded.
                    SpecialsBridge.interstitialAdShow(interstitialAd, context);
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                      @Override
                      public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                          .reportEvent("splash_Admob_inter_Fail -> " + adError.getMessage());
                        // A show failure navigates and does not try the next waterfall entry.
                        changeactivity(context, nextActivity);

                      }

                      @Override
                      public void onAdShowedFullScreenContent() {
                        YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                          .reportEvent("splash_Admob_inter_ShowedFullScreenContent");
                        super.onAdShowedFullScreenContent();
                      }

                      @Override
                      public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                          .reportEvent("splash_Admob_inter_onAdDismissedFullScreenContent");
                        // Dismissal opens the next screen, so the user reaches it only after
                        // closing the ad.
                        changeactivity(context, nextActivity);
                      }
                    });
                  }

                  @Override
                  public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                      .reportEvent("splash_Admob_inter_Fail -> " + loadAdError.getMessage());
                    // A load failure advances to the next entry. This recursion starts from the
                    // SDK callback, not from the earlier loadNextAd frame.
                    splash_index++;
                    loadNextAd(pre_data,context, nextActivity);

                  }
                });


            } else {
              // An entry marked "NO KEY" is skipped with no network call.
              splash_index++;
              loadNextAd(pre_data,context, nextActivity);
            }
          } else {
            // Provider switched off, so the entry is skipped synchronously. Example: entries
            // [AdMob, AppLovin] with AdMob off move the cursor to 1 within the same call and start
            // the AppLovin load.
            splash_index++;
            loadNextAd(pre_data,context, nextActivity);
          }

        } else if (adver_pArrayList.get(splash_index).getAdvType().equalsIgnoreCase(AdvertiseConstant.Applovin_Inter)) {

          if (pre_data.getApp_Applovin_Inter_ads().equalsIgnoreCase("true")) {
            if (!adver_pArrayList.get(splash_index).getAdKey().equals("NO KEY")) {

              // The new ad replaces the static field, so an instance from an earlier AppLovin
              // entry is no longer referenced from here.
              maxInterstitialAd = new MaxInterstitialAd(adver_pArrayList.get(splash_index).getAdKey(), context);
              maxInterstitialAd.loadAd();

              maxInterstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(@NonNull MaxAd ad) {
                  YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                    .reportEvent("splash_Applovin_InterstitialAd_Loaded");
                  // Shows as soon as it loads. Navigation is left to onAdHidden or
                  // onAdDisplayFailed.
                  maxInterstitialAd.showAd();

                }

                @Override
                public void onAdDisplayed(@NonNull MaxAd ad) {
                  YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                    .reportEvent("splash_Applovin_InterstitialAd_Displayed");
                }

                @Override
                public void onAdHidden(@NonNull MaxAd ad) {
                  YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                    .reportEvent("splash_Applovin_InterstitialAd_onAdHidden");
                  // Closing the AppLovin interstitial opens the next screen.
                  changeactivity(context, nextActivity);
                }

                @Override
                public void onAdClicked(@NonNull MaxAd ad) {
                  YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                    .reportEvent("splash_Applovin_InterstitialAd_AdClicked -> ");
                }

                @Override
                public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
                  YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                    .reportEvent("splash_Applovin_InterstitialAd_LoadFail -> " + error.getMessage());
                  // A load failure moves the cursor on and tries the next waterfall entry.
                  splash_index++;
                  loadNextAd(pre_data,context, nextActivity);

                }

                @Override
                public void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error) {
                  YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                    .reportEvent("splash_Applovin_InterstitialAd_DisplayFailed -> " + error.getMessage());
                  // A display failure ends the chain instead of trying the next entry, unlike a
                  // load failure.
                  changeactivity(context, nextActivity);

                }
              });
            } else {
              splash_index++;
              loadNextAd(pre_data,context, nextActivity);
            }
          } else {
            splash_index++;
            loadNextAd(pre_data,context, nextActivity);
          }

        } else if (adver_pArrayList.get(splash_index).getAdvType().equalsIgnoreCase(AdvertiseConstant.Fb_Inter)) {
          if (pre_data.getApp_Fb_Inter_ads().equalsIgnoreCase("true")) {
            if (!adver_pArrayList.get(splash_index).getAdKey().equals("NO KEY")) {


              // A new Facebook interstitial is created for each attempt, with the entry's key as
              // its placement id.
              com.facebook.ads.InterstitialAd fbinterstitialAd = new com.facebook.ads.InterstitialAd(context, adver_pArrayList.get(splash_index).getAdKey());
              // Set listeners for the Interstitial Ad
              InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                  YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                    .reportEvent("splash_Fb_onInterstitialDisplayed");
                  // Interstitial ad displayed callback
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                  // Dismissal navigates, which ends the splash chain after the Facebook ad.
                  YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                    .reportEvent("splash_Fb_onInterstitialDismissed");
                  // Interstitial dismissed callback
                  changeactivity(context, nextActivity);
                }

                @Override
                public void onError(Ad ad, com.facebook.ads.AdError adError) {
                  // Any error reported to this listener advances the cursor and tries the next
                  // entry.
                  YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                    .reportEvent("splash_Fb_Inter_onError ->" + adError.getErrorMessage());
                  // Ad error callback
                  splash_index++;
                  loadNextAd(pre_data,context, nextActivity);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                  // show is called straight from onAdLoaded, so there is no wait between load and
                  // display.
                  YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                    .reportEvent("splash_Fb_Inter_onAdLoaded");
                  // Interstitial ad is loaded and ready to be displayed
                  fbinterstitialAd.show();

                }

                @Override
                public void onAdClicked(Ad ad) {
                  YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                    .reportEvent("splash_Fb_Inter_onAdClicked");
                  // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                  YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                    .reportEvent("splash_Fb_Inter_onLoggingImpression");
                  // Ad impression logged callback
                }
              };

              // The listener is passed through the load config, and the load starts here.
              // Everything after this happens in the listener's callbacks.
              fbinterstitialAd.loadAd(
                fbinterstitialAd.buildLoadAdConfig()
                  .withAdListener(interstitialAdListener)
                  .build());
            } else {
              splash_index++;
              loadNextAd(pre_data,context, nextActivity);
            }

          } else {
            splash_index++;
            loadNextAd(pre_data,context, nextActivity);
          }

        } else if (adver_pArrayList.get(splash_index).getAdvType().equalsIgnoreCase(AdvertiseConstant.Startup_Inter)) {
          if (pre_data.getApp_Startup_Inter_ads().equalsIgnoreCase("true")) {
            if (!adver_pArrayList.get(splash_index).getAdKey().equals("NO KEY")) {

              // StartAppSDK.init runs on each attempt with the entry's key, and that SDK's own
              // splash and automatic interstitials are turned off before the ad is created.
              StartAppSDK.init(context, adver_pArrayList.get(splash_index).getAdKey(), false);

              StartAppAd.disableSplash();
              StartAppAd.disableAutoInterstitial();
              final StartAppAd startAppAd = new StartAppAd(context);

              startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
              // The FULLPAGE load carries the listener that drives this branch of the chain.
              startAppAd.loadAd(StartAppAd.AdMode.FULLPAGE, new AdEventListener() {

                @Override
                public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                  // A StartApp load failure does not advance splash_index. It ends the splash chain
                  // at once, even when later entries remain.
                  changeactivity(context, nextActivity);
                  // The failure event is reported after changeactivity has already started the
                  // next screen and finished this one.
                  YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                    .reportEvent("splash_StartApp_InterstitialFailedToLoad ->" + ad.getErrorMessage());
                }

                @Override
                public void onReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                  YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                    .reportEvent("splash_StartApp_InterstitialAd_Loaded");
                  // The ad is shown from onReceiveAd. Both adHidden and adNotDisplayed close it
                  // before navigating.
                  startAppAd.showAd(new AdDisplayListener() {

                    @Override
                    public void adHidden(com.startapp.sdk.adsbase.Ad ad) {
                      YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                        .reportEvent("splash_StartApp_InterstitialAd_adHidden");
                      startAppAd.close();
                      // Hiding the StartApp ad is what moves the user on.
                      changeactivity(context, nextActivity);
                    }

                    @Override
                    public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                      YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                        .reportEvent("splash_StartApp_InterstitialAd_adDisplayed");
                    }

                    @Override
                    public void adClicked(com.startapp.sdk.adsbase.Ad ad) {
                      YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                        .reportEvent("splash_StartApp_InterstitialAd_adClicked");
                    }

                    @Override
                    public void adNotDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                      YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                        .reportEvent("splash_StartApp_InterstitialAd_adNotDisplayed -> " + ad.getErrorMessage());
                      startAppAd.close();
                      // A StartApp ad that could not be displayed also ends the chain rather than
                      // trying the next entry.
                      changeactivity(context, nextActivity);
                    }

                  });
                }

              });
            } else {
              splash_index++;
              loadNextAd(pre_data,context, nextActivity);
            }
          } else {
            splash_index++;
            loadNextAd(pre_data,context, nextActivity);
          }

        } else {
                    changeactivity(context, nextActivity);
        }

      } else {
        // The cursor is past the end, so control passes to the app-open stage. The cursor stays at
        // size(), so a repeat call over the same list goes straight to app-open ads.
        appOpenAds(pre_data,context, nextActivity);
      }

    } else {
      appOpenAds(pre_data,context, nextActivity);
    }


  }


  /**
   * Every splash path ends here, and it always finishes the calling activity. One enabled lock
   * entry is enough to send the user to ScreenLockActivity instead of the requested class
   * nextActivity. AllDataList.lock_add_list must be non-null when this runs, and that includes the
   * network-error and bad-response paths, which reach this method before any lock_ads have been
   * parsed.
   */
  public static void changeactivity(AppCompatActivity context, Class nextActivity) {
    // The size check only guards the loop. An empty list skips straight to starting nextActivity.
    if (AllDataList.lock_add_list.size() > 0) {
      for (int i = 0; i < AllDataList.lock_add_list.size(); i++) {
        // enabled is compared ignoring case. Example: entries with enabled "false" and "TRUE"
        // redirect at the second one.
        if (AllDataList.lock_add_list.get(i).getEnabled().equalsIgnoreCase("true")) {
          // The lock screen replaces the requested destination completely. nextActivity is not
          // passed along in this intent.
          startActivity(context,
            new Intent(context, ScreenLockActivity.class));
          context.finish();
          // Return right after the first enabled lock entry. Without it the method would go on to
          // start nextActivity as well and call finish a second time.
          return;
        }
      }
    }
    // Reached when no lock entry is enabled. The intent here is never null, so the wrapper's null
    // check never stops this start.
    startActivity(context, new Intent(context, nextActivity));
    // finish follows the start, so the splash activity is taken off the back stack and pressing
    // back does not return to it.
    context.finish();
  }

  /**
   * Preloads interstitials through IntertialAds.load only when the current priority entry had at
   * least one "I" entry. list_intertial_ads must already be assigned, and both callers in this
   * class assign it just before calling this.
   */
  public static void check_for_ad(AppCompatActivity context) {

    if (AllDataList.list_intertial_ads.size() != 0) {
      IntertialAds.load(context);
    }

  }

  /**
   * Constructs NativeAds with the activity and keeps no reference to it. Whatever the instance
   * does is up to its own code.
   */
  public static void check_for_native(AppCompatActivity context) {
    new NativeAds(context);
  }

  /**
   * Constructs NativeBannerAds with the activity the same way, with no reference kept.
   */
  public static void check_for_nativeBanner(AppCompatActivity context) {
    new NativeBannerAds(context);
  }

  /**
   * Wrapper used for every navigation in this class. It first logs the call through SafeDK's
   * Logger, returns without doing anything when the intent is null, and otherwise calls the
   * activity's own startActivity.
   */
  public static void startActivity(AppCompatActivity activity,
      Intent intent) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/appcompat/app/AppCompatActivity;->startActivity(Landroid/content/Intent;)V");
    if (intent == null) {
      return;
    }
    activity.startActivity(intent);
  }
}
