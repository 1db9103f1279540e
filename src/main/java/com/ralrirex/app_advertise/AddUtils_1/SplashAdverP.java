package com.ralrirex.app_advertise.AddUtils_1;

/**
 * One splash_adver_p entry of the config: the ad key and the AdvertiseConstant name of its network.
 */
public class SplashAdverP {
    private String ad_splash_key, adv_splash_type;

    public SplashAdverP(String ad_splash_key, String adv_splash_type) {
        this.ad_splash_key = ad_splash_key;
        this.adv_splash_type = adv_splash_type;
    }

    public String getAdKey() {
        return ad_splash_key;
    }

    public String getAdvType() {
        return adv_splash_type;
    }
}
