/*
 * Persists ad-network settings, ad unit values, ad styling and a few counters in the private
 * SharedPreferences file "login", one key per value. Key names are private static constants. Each
 * setter writes through one shared Editor and commits at once, and each getter reads the same key
 * with its own fallback default. Most ad entries are Strings, and on/off switches are kept as the
 * text "true" or "false" rather than booleans. getInstance lazily creates and then keeps one
 * shared instance, while logout wipes every key so all getters return their defaults again.
 */
package com.ralrirex.app_advertise.AddUtils_1.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager_data {
    /**
     * The string values, not the field names, are what is stored on disk; changing one leaves
     * values saved under the old key unread, so the getter falls back to its default.
     */
    private static final String is_app_Admb_App_Open_ads = "is_app_Admb_App_Open_ads";
    private static final String is_app_Applovin_App_Open_ads = "is_app_Applovin_App_Open_ads";
    private static final String PRIVACY_ABOUT = "privacy_about";
    // Shared pref mode
    int PRIVATE_MODE = 0;
    // Shared preferences file name
    private static final String PREF_NAME = "login";
    private static final String app_fb_banner_ads = "app_fb_banner_ads";
    private static final String app_Fb_Inter_ads = "app_Fb_Inter_ads";
    private static final String app_Fb_Native_Banner_ads = "app_Fb_Native_Banner_ads";
    private static final String app_Fb_Full_Native_ads = "app_Fb_Full_Native_ads";
    private static final String app_Fb_Medium_Rectangle_ads = "app_Fb_Medium_Rectangle_ads";
    private static final String app_Fb_Reward_Video_ads = "app_Fb_Reward_Video_ads";
    private static final String app_Applovin_Banner_ads = "app_Applovin_Banner_ads";
    private static final String app_Applovin_Inter_ads = "app_Applovin_Inter_ads";
    private static final String app_Applovin_Full_Native_ads = "app_Applovin_Full_Native_ads";
    private static final String app_Applovin_Native_Banner_ads = "app_Applovin_Native_Banner_ads";
    private static final String app_Applovin_Medium_Rectangle_ads = "app_Applovin_Medium_Rectangle_ads";
    private static final String app_Applovin_Reward_Video_ads = "app_Applovin_Reward_Video_ads";
    private static final String app_Admb_Reward_Video_ads = "app_Admb_Reward_Video_ads";
    private static final String app_Admb_Banner_ads = "app_Admb_Banner_ads";
    private static final String app_Admb_Inter_ads = "app_Admb_Inter_ads";
    private static final String app_splash_Inter_ads = "app_splash_Inter_ads";
    private static final String app_Admb_Native_ads = "app_Admb_Native_ads";
    private static final String app_Admb_Native_Banner_ads = "app_Admb_Native_Banner_ads";
    private static final String app_Admb_Medium_Rectangle_ads = "app_Admb_Medium_Rectangle_ads";
    private static final String app_Startup_Banner_ads = "app_Startup_Banner_ads";
    private static final String app_Startup_Native_ads = "app_Startup_Native_ads";
    private static final String app_Startup_Inter_ads = "app_Startup_Inter_ads";
    private static final String app_Startup_Native_Banner_ads = "app_Startup_Native_Banner_ads";
    private static final String app_Startup_Medium_Rectangle_ads = "app_Startup_Medium_Rectangle_ads";
    private static final String app_Startup_Reward_Video_ads = "app_Startup_Reward_Video_ads";
    private static final String app_Cust_Banner_ads = "app_Cust_Banner_ads";
    private static final String app_Cust_Inter_ads = "app_Cust_Inter_ads";
    private static final String app_Cust_Native_ads = "app_Cust_Native_ads";
    private static final String app_Cust_Native_Banner_ads = "app_Cust_Native_Banner_ads";
    /**
     * The only public key constant, so other classes can refer to it; note its stored text uses a
     * capital R while the field name does not.
     */
    public static final String app_Cust_Medium_rectangle_ads = "app_Cust_Medium_Rectangle_ads";
    private static final String ads_design = "ads_design";

    /**
     * Styling values are kept as raw strings such as hex colours, and their getters return "" when
     * nothing was saved, so a caller that parses them must expect the empty string.
     */
    private static final String adview_background_color="adview_background_color";
    private static final String button_color="button_color";
    private static final String button_text_color="button_text_color";
    private static final String button_text="button_text";
    private static final String button_border_width="button_border_width";
    private static final String button_stroke_color="button_stroke_color";
    private static final String text_color="text_color";
    private static final String app_web_banner="app_web_banner";
    private static final String app_web_inter="app_web_inter";
    private static final String app_web_native="app_web_native";


    private static final String response_status="response_status";

    private static final String JsonData="JsonData";
    private static final String inter_size="Inter_size";
    private static final String back_counter="back_counter";
    private static final String list_counter="list_counter";
    private static final String list_ad_type="list_ad_type";


    private static final String app_fb_appid="app_fb_appid";

    private static final String view_id="view_id";
    private static final String profile_ad="profile_ad";
    private static final String app_id="App_id";
    private static final String Splash_enabled="Splash_enabled";
    private static final String Applovin_Splash_enabled="Applovin_Splash_enabled";
    private static final String app_Applovin_App_Open_ads="app_Applovin_App_Open_ads";

    private static final String app_Admb_App_Open_ads="app_Admb_App_Open_ads";
    // Editor for Shared preferences
    SharedPreferences.Editor editor;
    // Context
    Context _context;

    /**
     * Static holder filled by getInstance; it keeps the Context given on the first call.
     */
    public static PrefManager_data prefManager;
    // Shared Preferences
    SharedPreferences pref;
    /**
     * Returns 0 until setResponse_status has stored a value, or again after logout.
     */
    public int getResponse_status() {
        return pref.getInt(response_status, 0);
    }

    public void setResponse_status(int response_status) {
        // Qualified with the class name because the int parameter shadows the key constant; the
        // bare name would mean the argument, not the key.
        editor.putInt( PrefManager_data.response_status, response_status);
        editor.commit();
    }

    /**
     * The first call builds the instance and later calls return it, ignoring their context
     * argument; the constructor is public too, so new objects can also be made directly over the
     * same file.
     */
    public static PrefManager_data getInstance(Context context)
    {
        if(prefManager==null)
        {
             prefManager = new PrefManager_data(context);
        }

        return prefManager;
    }


    /**
     * Opens the file once and creates the single Editor that all setters reuse; because each
     * setter commits immediately, no edit is left pending for another setter to flush.
     */
    public PrefManager_data(Context context) {
        this._context = context;
        // PRIVATE_MODE is 0, the value of Context.MODE_PRIVATE, so the file is private to the app.
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }
    /**
     * Every setter follows this pattern: put, then commit(), which writes synchronously on the
     * calling thread and whose boolean result is ignored.
     */
    public void setBack_counter(int back_count) {
        editor.putInt(back_counter, back_count);
        editor.commit();
    }
    public void setList_counter(int value) {
        editor.putInt(list_counter, value);
        editor.commit();
    }
    public void setList_ad_type(int value) {
        editor.putInt(list_ad_type, value);
        editor.commit();
    }
    public void setInter_size(int value) {
        editor.putInt(inter_size, value);
        editor.commit();
    }
    /**
     * The hex text is stored as given; no format check is made here.
     */
    public void setButton_color(String hex) {
        editor.putString(button_color, hex);
        editor.commit();
    }
    public String getButton_color() {
        return pref.getString(button_color,"");
    }


    public void setButton_stroke_color(String hex) {
        editor.putString(button_stroke_color, hex);
        editor.commit();
    }
    /**
     * Border width is a String, so a caller needing a number must parse it and handle the empty
     * default.
     */
    public String getButton_border_width() {
        return pref.getString(button_border_width,"");
    }


    public void setButton_border_width(String value) {
        editor.putString(button_border_width, value);
        editor.commit();
    }
    public String getButton_stroke_color() {
        return pref.getString(button_stroke_color,"");
    }



    public void setAdview_background_color(String hex) {
        editor.putString(adview_background_color, hex);
        editor.commit();
    }


    public String getText_color() {
        return pref.getString(text_color,"");
    }

    public void setText_color(String hex) {
        editor.putString(text_color, hex);
        editor.commit();
    }
    public String getButton_text() {
        return pref.getString(button_text,"");
    }

    public void setButton_text(String value) {
        editor.putString(button_text, value);
        editor.commit();
    }

    public String getAdview_background_color() {
        return pref.getString(adview_background_color,"");
    }



    public void setButton_text_color(String hex) {
        editor.putString(button_text_color, hex);
        editor.commit();
    }
    public String getButton_text_color() {
        return pref.getString(button_text_color,"");
    }

    public void setAds_design(String value) {
        editor.putString(ads_design, value);
        editor.commit();
    }
    public String getAds_design() {
        return pref.getString(ads_design,"");
    }

    /**
     * Unlike most switches here, splash defaults to "true", so it counts as on until "false" is
     * stored.
     */
    public String getSplash_enabled() {
        return pref.getString(Splash_enabled,"true");
    }

    public void setSplash_enabled(String value) {
        editor.putString(Splash_enabled, value);
        editor.commit();
    }

    /**
     * Returns 0 when never set or after logout.
     */
    public int getprofile_ad() {
        return pref.getInt(profile_ad, 0);
    }

    public void setprofile_ad(int value) {
        editor.putInt(profile_ad, value);
        editor.commit();
    }

    /**
     * Defaults when unset: back counter 1, list counter 8, list ad type 1.
     */
    public int getBack_Counter() {
        return pref.getInt(back_counter,1);
    }

    public int getList_Counter() {
        return pref.getInt(list_counter,8);
    }
    public int getList_ad_Type() {
        return pref.getInt(list_ad_type,1);
    }



    /**
     * Returns null when unset, unlike the "false" fallback of most ad keys, so a caller using the
     * result directly can receive null.
     */
    public String getApp_Admb_App_Open_ads() {
        return pref.getString(app_Admb_App_Open_ads,null);
    }

    public void setApp_Admb_App_Open_ads(String value) {
        editor.putString(app_Admb_App_Open_ads, value);
        editor.commit();
    }

    /**
     * Defaults to "true", so this switch is on until "false" is stored; it is a separate key from
     * the value read by getApp_Admb_App_Open_ads.
     */
    public String getIs_app_Admb_App_Open_ads() {
        return pref.getString(is_app_Admb_App_Open_ads,"true");
    }

    public void setIs_app_Admb_App_Open_ads(String value) {
        editor.putString(is_app_Admb_App_Open_ads, value);
        editor.commit();
    }



    /**
     * Returns 0 when no size has been stored.
     */
    public int getInter_size() {
        return pref.getInt(inter_size, 0);
    }



    /**
     * Text flag with default "false"; compare against the strings "true" or "false".
     */
    public String getApp_Splash_Inter_ads() {
        return pref.getString(app_splash_Inter_ads,"false");
    }

    public void setApp_Splash_Inter_ads(String value) {
        editor.putString(app_splash_Inter_ads, value);
        editor.commit();
    }

    public void setView_id(String value) {
        editor.putString(view_id, value);
        editor.commit();
    }
    /**
     * Writes under the public key constant, whose stored name is app_Cust_Medium_Rectangle_ads.
     */
    public void setApp_Cust_Medium_rectangle_ads(String value) {
        editor.putString(app_Cust_Medium_rectangle_ads, value);
        editor.commit();
    }
    public void setApp_fb_appid(String value) {
        editor.putString(app_fb_appid, value);
        editor.commit();
    }
    public void setJsonData(String value) {
        editor.putString(JsonData, value);
        editor.commit();
    }
    public void setApp_id(String value) {
        editor.putString(app_id, value);
        editor.commit();
    }

    /**
     * The fallback is the four-letter text "null", not a Java null, so an unset value equals
     * "null" and is never null itself.
     */
    public String getJsonData() {
        return pref.getString(JsonData,"null");
    }

    /**
     * A missing id reads as the text "false", the same fallback as the flags, so an unset id
     * cannot be told apart from a stored "false".
     */
    public String getApp_id() {
        return pref.getString(app_id,"false");
    }
    public String getApp_Cust_Medium_rectangle_ads() {
        return pref.getString(app_Cust_Medium_rectangle_ads,"false");
    }

    public String getView_id() {
        return pref.getString(view_id,"false");
    }

    public String getApp_fb_appid() {
        return pref.getString(app_fb_appid,"false");
    }

    /**
     * Clears every key in the "login" file, including ad settings, styling and counters, not just
     * login data; afterwards every getter returns its default.
     */
    public void logout() {
        editor.clear();
        editor.commit();
    }
    /**
     * With SharedPreferences, putString with a null value removes the key, so passing null to any
     * string setter here makes the getter return its default again.
     */
    public void setApp_fb_banner_ads(String fb_ads) {
        editor.putString(app_fb_banner_ads, fb_ads);
        editor.commit();
    }

    public void setApp_Fb_Inter_ads(String fb_inter) {
        editor.putString(app_Fb_Inter_ads, fb_inter);
        editor.commit();
    }
    public void setApp_Applovin_Banner_ads(String value) {
        editor.putString(app_Applovin_Banner_ads, value);
        editor.commit();
    }
    public void setApp_Applovin_Inter_ads(String value) {
        editor.putString(app_Applovin_Inter_ads, value);
        editor.commit();
    }

    /**
     * From here on each getter and setter pair shares one key, and getters fall back to "false"
     * unless noted.
     */
    public String getApp_Admb_Native_Banner_ads() {
        return pref.getString(app_Admb_Native_Banner_ads,"false");
    }

    public void setApp_Admb_Native_Banner_ads(String value) {
        editor.putString(app_Admb_Native_Banner_ads, value);
        editor.commit();
    }

    public String getApp_Admb_Reward_Video_ads() {
        return pref.getString(app_Admb_Reward_Video_ads,"false");
    }

    public void setApp_Admb_Reward_Video_ads(String value) {
        editor.putString(app_Admb_Reward_Video_ads, value);
        editor.commit();
    }

    public String getApp_Admb_Medium_Rectangle_ads() {
        return pref.getString(app_Admb_Medium_Rectangle_ads,"false");
    }

    public void setApp_Admb_Medium_Rectangle_ads(String value) {
        editor.putString(app_Admb_Medium_Rectangle_ads, value);
        editor.commit();
    }




    public String getApp_Fb_Medium_Rectangle_ads() {
        return pref.getString(app_Fb_Medium_Rectangle_ads,"false");
    }

    public void setApp_Fb_Medium_Rectangle_ads(String value) {
        editor.putString(app_Fb_Medium_Rectangle_ads, value);
        editor.commit();
    }
    public String getApp_Applovin_Medium_Rectangle_ads() {
        return pref.getString(app_Applovin_Medium_Rectangle_ads,"false");
    }

    public void setApp_Applovin_Medium_Rectangle_ads(String value) {
        editor.putString(app_Applovin_Medium_Rectangle_ads, value);
        editor.commit();
    }

    public String getApp_Fb_Reward_Video_ads() {
        return pref.getString(app_Fb_Reward_Video_ads,"false");
    }

    public void setApp_Fb_Reward_Video_ads(String value) {
        editor.putString(app_Fb_Reward_Video_ads, value);
        editor.commit();
    }


    public void setApp_Fb_Full_Native_ads(String value) {
        editor.putString(app_Fb_Full_Native_ads, value);
        editor.commit();
    }


    public void setApp_Fb_Native_Banner_ads(String value) {
        editor.putString(app_Fb_Native_Banner_ads, value);
        editor.commit();
    }

    public String getApp_Applovin_Reward_Video_ads() {
        return pref.getString(app_Applovin_Reward_Video_ads,"false");
    }

    public void setApp_Applovin_Reward_Video_ads(String value) {
        editor.putString(app_Applovin_Reward_Video_ads, value);
        editor.commit();
    }


    public void setApp_Applovin_Full_Native_ads(String value) {
        editor.putString(app_Applovin_Full_Native_ads, value);
        editor.commit();
    }


    public void setApp_Applovin_Native_Banner_ads(String value) {
        editor.putString(app_Applovin_Native_Banner_ads, value);
        editor.commit();
    }


    /**
     * Stores the value unchanged; any parsing or validation happens wherever the value is read.
     */
    public void setApp_Admb_Banner_ads(String value) {
        editor.putString(app_Admb_Banner_ads, value);
        editor.commit();
    }


    public void setApp_Admb_Inter_ads(String value) {
        editor.putString(app_Admb_Inter_ads, value);
        editor.commit();
    }


    public void setApp_Admb_Native_ads(String value) {
        editor.putString(app_Admb_Native_ads, value);
        editor.commit();
    }

    public void setApp_Startup_Banner_ads(String value) {
        editor.putString(app_Startup_Banner_ads, value);
        editor.commit();
    }

    public void setApp_Startup_Native_ads(String value) {
        editor.putString(app_Startup_Native_ads, value);
        editor.commit();
    }

    public void setApp_Startup_Inter_ads(String value) {
        editor.putString(app_Startup_Inter_ads, value);
        editor.commit();
    }


    public void setApp_Cust_Banner_ads(String value) {
        editor.putString(app_Cust_Banner_ads, value);
        editor.commit();
    }


    public void setApp_Cust_Inter_ads(String value) {
        editor.putString(app_Cust_Inter_ads, value);
        editor.commit();
    }


    public void setApp_Cust_Native_ads(String value) {
        editor.putString(app_Cust_Native_ads, value);
        editor.commit();
    }

    public void setApp_Cust_Native_Banner_ads(String value) {
        editor.putString(app_Cust_Native_Banner_ads, value);
        editor.commit();
    }

    public void setApp_web_inter(String value) {
        editor.putString(app_web_inter, value);
        editor.commit();
    }


    public void setApp_web_banner(String value) {
        editor.putString(app_web_banner, value);
        editor.commit();
    }


    public void setApp_web_native(String value) {
        editor.putString(app_web_native, value);
        editor.commit();
    }

    /**
     * Web banner and web native fall back to null, while web inter falls back to "false", so the
     * three need different unset checks.
     */
    public String getApp_web_banner() {
        return pref.getString(app_web_banner,null);
    }

    public String getApp_web_inter() {
        return pref.getString(app_web_inter,"false");
    }
    public String getApp_web_native() {
        return pref.getString(app_web_native,null);
    }

    public String getApp_fb_banner_ads() {
        return pref.getString(app_fb_banner_ads,"false");
    }

    public String getApp_Fb_Inter_ads() {
        return pref.getString(app_Fb_Inter_ads,"false");
    }
    public String getApp_Fb_Full_Native_ads() {
        return pref.getString(app_Fb_Full_Native_ads,"false");
    }
    public String getApp_Fb_Native_Banner_ads() {
        return pref.getString(app_Fb_Native_Banner_ads,"false");
    }

    /**
     * The lower-case "banner" is only in the method name; it reads the same key that
     * setApp_Applovin_Banner_ads writes.
     */
    public String getApp_Applovin_banner_ads() {
        return pref.getString(app_Applovin_Banner_ads,"false");
    }
    public String getApp_Applovin_Inter_ads() {
        return pref.getString(app_Applovin_Inter_ads,"false");
    }

    public String getApp_Applovin_Full_Native_ads() {
        return pref.getString(app_Applovin_Full_Native_ads,"false");
    }
    public String getApp_Applovin_Native_Banner_ads() {
        return pref.getString(app_Applovin_Native_Banner_ads,"false");
    }
    public String getApp_Admb_Banner_ads() {
        return pref.getString(app_Admb_Banner_ads,"false");
    }
    public String getApp_Admb_Inter_ads() {
        return pref.getString(app_Admb_Inter_ads,"false");
    }
    public String getApp_Admb_Native_ads() {
        return pref.getString(app_Admb_Native_ads,"false");
    }
    public String getApp_Startup_Banner_ads() {
        return pref.getString(app_Startup_Banner_ads,"false");
    }
    public String getApp_Startup_Native_ads() {
        return pref.getString(app_Startup_Native_ads,"false");
    }
    public String getApp_Startup_Inter_ads() {
        return pref.getString(app_Startup_Inter_ads,"false");
    }
    public String getApp_Cust_Banner_ads() {
        return pref.getString(app_Cust_Banner_ads,"false");
    }
    public String getApp_Cust_Inter_ads() {
        return pref.getString(app_Cust_Inter_ads,"false");
    }
    public String getApp_Cust_Native_ads() {
        return pref.getString(app_Cust_Native_ads,"false");
    }
    public String getApp_Cust_Native_Banner_ads() {
        return pref.getString(app_Cust_Native_Banner_ads,"false");
    }

    /**
     * Falls back to "false" like the other Startup ad keys.
     */
    public String getApp_Startup_Medium_Rectangle_ads() {
        return pref.getString(app_Startup_Medium_Rectangle_ads,"false");
    }

    public String getApp_Startup_Native_Banner_ads() {
        return pref.getString(app_Startup_Native_Banner_ads,"false");
    }

    public void setApp_Startup_Native_Banner_ads(String value) {
        editor.putString(app_Startup_Native_Banner_ads, value);
        editor.commit();
    }

    public String getApp_Startup_Reward_Video_ads() {
        return pref.getString(app_Startup_Reward_Video_ads,"false");
    }

    public void setApp_Startup_Reward_Video_ads(String value) {
        editor.putString(app_Startup_Reward_Video_ads, value);
        editor.commit();
    }


    public void setApp_Startup_Medium_Rectangle_ads(String value) {
        editor.putString(app_Startup_Medium_Rectangle_ads, value);
        editor.commit();
    }


    /**
     * Returns "" when no privacy text has been stored.
     */
    public String getPrivacyAbout() {
            return pref.getString(PRIVACY_ABOUT,"");
        }

        /**
         * The parameter shadows the key constant, so the key is qualified with the class name;
         * without it the text itself would be used as the key.
         */
        public void setPrivacyAbout(String PRIVACY_ABOUT) {
            editor.putString(PrefManager_data.PRIVACY_ABOUT, PRIVACY_ABOUT);
            editor.commit();
        }

    /**
     * Defaults to "false", the opposite of getSplash_enabled, which defaults to "true".
     */
    public String getApplovin_Splash_enabled() {
        return pref.getString(Applovin_Splash_enabled,"false");
    }

    public void setApplovin_Splash_enabled(String value) {
        editor.putString(Applovin_Splash_enabled, value);
        editor.commit();
    }


    /**
     * The fallback is a single space, not "" or null, so an emptiness check without trimming
     * treats an unset value as set.
     */
    public String getApp_Applovin_App_Open_ads() {
        return pref.getString(app_Applovin_App_Open_ads," ");
    }

    public void setApp_Applovin_App_Open_ads(String value) {
        editor.putString(app_Applovin_App_Open_ads, value);
        editor.commit();
    }

    /**
     * Defaults to "false", whereas the AdMob counterpart getIs_app_Admb_App_Open_ads defaults to
     * "true".
     */
    public String getIs_app_Applovin_App_Open_ads() {
        return pref.getString(is_app_Applovin_App_Open_ads,"false");
    }

    /**
     * Stores the text flag read by getIs_app_Applovin_App_Open_ads.
     */
    public void setIs_app_Applovin_App_Open_ads(String value) {
        editor.putString(is_app_Applovin_App_Open_ads, value);
        editor.commit();
    }
}
