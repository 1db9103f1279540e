/*
 * Names each ad slot of the config by network and format, so the ad classes can match an entry's
 * adv_name or a splash entry's adv_splash_type to the network that serves it. The fields are plain
 * public static strings whose value equals the field name, grouped by format.
 */
package com.ralrirex.app_advertise.AddUtils_1;

/**
 * The ad names that the panel's config gives each entry (advertise.adv_name) and each splash entry
 * (adv_splash_type); the ad classes compare them case-insensitively.
 */
public class AdvertiseConstant {
    /**
     * The _Inter group has one name for each of the five networks: Admb, Applovin, Fb, Cust and
     * Startup.
     */
    public static String Admb_Inter = "Admb_Inter";
    public static String Applovin_Inter = "Applovin_Inter";
    public static String Fb_Inter = "Fb_Inter";
    public static String Cust_Inter = "Cust_Inter";
    public static String Startup_Inter = "Startup_Inter";

    /**
     * Reward video names exist only for Admb, Applovin and Fb; there is no Cust or Startup name in
     * this group.
     */
    public static String Admb_Reward_Video = "Admb_Reward_Video";
    public static String Applovin_Reward_Video = "Applovin_Reward_Video";
    public static String Fb_Reward_Video = "Fb_Reward_Video";

    public static String Cust_Native = "Cust_Native";
    public static String Applovin_Full_Native = "Applovin_Full_Native";
    public static String Fb_Full_Native = "Fb_Full_Native";
    public static String Startup_Native = "Startup_Native";
    public static String Admb_Native = "Admb_Native";

    public static String Cust_Native_Banner = "Cust_Native_Banner";
    public static String Applovin_Native_Banner = "Applovin_Native_Banner";
    public static String Fb_Native_Banner = "Fb_Native_Banner";
    /**
     * The value keeps the _ads ending, so a config entry matches it only when spelled with that
     * ending too; case is ignored, the suffix is not.
     */
    public static String Startup_Native_Banner_ads = "Startup_Native_Banner_ads";
    public static String Admb_Native_Banner = "Admb_Native_Banner";

    public static String Cust_Banner = "Cust_Banner";
    public static String Applovin_Banner = "Applovin_Banner";
    public static String Admb_Banner = "Admb_Banner";
    public static String Fb_Banner = "Fb_Banner";
    public static String Startup_Banner = "Startup_Banner";

    public static String Cust_Medium_Rectangle = "Cust_Medium_Rectangle";
    public static String Applovin_Medium_Rectangle = "Applovin_Medium_Rectangle";
    public static String Fb_Medium_Rectangle = "Fb_Medium_Rectangle";
    public static String Admb_Medium_Rectangle = "Admb_Medium_Rectangle";
    public static String Startup_Medium_Rectangle_ads = "Startup_Medium_Rectangle_ads";
}
