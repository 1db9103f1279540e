package com.ralrirex.app_advertise.AddUtils_1.Rest;

import android.util.Patterns;

import com.ralrirex.app_advertise.BuildConfig;

/**
 * Where the panel keeps house-ad images, and a check for web links.
 */
public class Utils {
    public static String app_logo_url = BuildConfig.BASE + "images/logo/";
    public static String app_banner_url = BuildConfig.BASE + "images/banner/";

    /**
     * True for a well-formed http or https URL.
     */
    public static boolean urlValidator(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://")) && Patterns.WEB_URL.matcher(url).matches();
    }
}
