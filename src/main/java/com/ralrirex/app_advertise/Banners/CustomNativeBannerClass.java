package com.ralrirex.app_advertise.Banners;

/**
 * House native banner: the same row as CustomBannerAdsClass.
 */
public class CustomNativeBannerClass extends CustomBannerAdsClass {
}
