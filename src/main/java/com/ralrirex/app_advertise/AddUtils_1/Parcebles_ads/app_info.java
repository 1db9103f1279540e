/*
 * Holds one priority element's app_info switches as 29 strings filled once by the constructor;
 * nothing here turns them into booleans.
 */
package com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads;

/**
 * A priority element's app_info: the 29 per-network switches ("true"/"false") as the config
 * sends them.
 */
public class app_info {
    /**
     * Fields run by network, Applovin, Fb, Admb, Startup, then Cust, six per network except Cust,
     * which has five and no reward video switch.
     */
    private String app_Applovin_Banner_ads, app_Applovin_Inter_ads, app_Applovin_Full_Native_ads, app_Applovin_Native_Banner_ads, app_Applovin_Reward_Video_ads, app_Applovin_Medium_Rectangle_ads,
            app_Fb_Banner_ads, app_Fb_Inter_ads, app_Fb_Full_Native_ads, app_Fb_Native_Banner_ads, app_Fb_Reward_Video_ads, app_Fb_Medium_Rectangle_ads,
            app_Admb_Banner_ads, app_Admb_Inter_ads, app_Admb_Native_ads, app_Admb_Native_Banner_ads, app_Admb_Reward_Video_ads, app_Admb_Medium_Rectangle_ads,
            app_Startup_Banner_ads, app_Startup_Native_ads, app_Startup_Inter_ads, app_Startup_Native_Banner_ads, app_Startup_Medium_Rectangle_ads, app_Startup_Reward_Video_ads,
            app_Cust_Banner_ads, app_Cust_Inter_ads, app_Cust_Native_ads, app_Cust_Native_Banner_ads, app_Cust_Medium_Rectangle_ads;

    /**
     * Arguments are positional and all String, so a swap compiles silently; count with care, for
     * example argument 20 is app_Startup_Native_ads and argument 24 is
     * app_Startup_Reward_Video_ads.
     */
    public app_info(String app_Applovin_Banner_ads, String app_Applovin_Inter_ads, String app_Applovin_Full_Native_ads, String app_Applovin_Native_Banner_ads, String app_Applovin_Reward_Video_ads, String app_Applovin_Medium_Rectangle_ads,
            String app_Fb_Banner_ads, String app_Fb_Inter_ads, String app_Fb_Full_Native_ads, String app_Fb_Native_Banner_ads, String app_Fb_Reward_Video_ads, String app_Fb_Medium_Rectangle_ads,
            String app_Admb_Banner_ads, String app_Admb_Inter_ads, String app_Admb_Native_ads, String app_Admb_Native_Banner_ads, String app_Admb_Reward_Video_ads, String app_Admb_Medium_Rectangle_ads,
            String app_Startup_Banner_ads, String app_Startup_Native_ads, String app_Startup_Inter_ads, String app_Startup_Native_Banner_ads, String app_Startup_Medium_Rectangle_ads, String app_Startup_Reward_Video_ads,
            String app_Cust_Banner_ads, String app_Cust_Inter_ads, String app_Cust_Native_ads, String app_Cust_Native_Banner_ads, String app_Cust_Medium_Rectangle_ads) {
        // Each field takes the argument of the same name, one to one, so field order and parameter
        // order match throughout.
        this.app_Applovin_Banner_ads = app_Applovin_Banner_ads;
        this.app_Applovin_Inter_ads = app_Applovin_Inter_ads;
        // Applovin and Fb call their full native switch Full_Native, while Admb, Startup and Cust
        // use plain Native.
        this.app_Applovin_Full_Native_ads = app_Applovin_Full_Native_ads;
        this.app_Applovin_Native_Banner_ads = app_Applovin_Native_Banner_ads;
        this.app_Applovin_Reward_Video_ads = app_Applovin_Reward_Video_ads;
        this.app_Applovin_Medium_Rectangle_ads = app_Applovin_Medium_Rectangle_ads;
        this.app_Fb_Banner_ads = app_Fb_Banner_ads;
        this.app_Fb_Inter_ads = app_Fb_Inter_ads;
        this.app_Fb_Full_Native_ads = app_Fb_Full_Native_ads;
        this.app_Fb_Native_Banner_ads = app_Fb_Native_Banner_ads;
        this.app_Fb_Reward_Video_ads = app_Fb_Reward_Video_ads;
        this.app_Fb_Medium_Rectangle_ads = app_Fb_Medium_Rectangle_ads;
        this.app_Admb_Banner_ads = app_Admb_Banner_ads;
        this.app_Admb_Inter_ads = app_Admb_Inter_ads;
        this.app_Admb_Native_ads = app_Admb_Native_ads;
        this.app_Admb_Native_Banner_ads = app_Admb_Native_Banner_ads;
        this.app_Admb_Reward_Video_ads = app_Admb_Reward_Video_ads;
        this.app_Admb_Medium_Rectangle_ads = app_Admb_Medium_Rectangle_ads;
        // The Startup group runs Banner, Native, Inter, Native_Banner, Medium_Rectangle,
        // Reward_Video, unlike Applovin, Fb and Admb, which put Inter second and Medium_Rectangle
        // last; keep this order when adding a parameter.
        this.app_Startup_Banner_ads = app_Startup_Banner_ads;
        this.app_Startup_Native_ads = app_Startup_Native_ads;
        this.app_Startup_Inter_ads = app_Startup_Inter_ads;
        this.app_Startup_Native_Banner_ads = app_Startup_Native_Banner_ads;
        this.app_Startup_Medium_Rectangle_ads = app_Startup_Medium_Rectangle_ads;
        this.app_Startup_Reward_Video_ads = app_Startup_Reward_Video_ads;
        // Cust runs Banner, Inter, Native, Native_Banner and ends at argument 29,
        // app_Cust_Medium_Rectangle_ads.
        this.app_Cust_Banner_ads = app_Cust_Banner_ads;
        this.app_Cust_Inter_ads = app_Cust_Inter_ads;
        this.app_Cust_Native_ads = app_Cust_Native_ads;
        this.app_Cust_Native_Banner_ads = app_Cust_Native_Banner_ads;
        this.app_Cust_Medium_Rectangle_ads = app_Cust_Medium_Rectangle_ads;
    }
}
