package com.ralrirex.app_advertise;

import static com.ralrirex.app_advertise.AdTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.BannerAds;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.MediumRectangleAds;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.NativeAds;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.NativeBannerAds;
import com.ralrirex.app_advertise.AddUtils_1.AllDataList;
import com.ralrirex.app_advertise.AddUtils_1.ScreenLockActivity;
import com.ralrirex.app_advertise.Banners.CustomMediumRectangleAdsClass;
import com.ralrirex.app_advertise.Banners.CustomNativeAdsClass;
import com.ralrirex.app_advertise.Intertial.activity.CustomIntertitialAdvertiseActivity;
import com.renrerex.callvoiceconvertboytogirl.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import example.panel.PanelServer;

/**
 * The ad containers: their network entries answer no fill and each ends up showing its house entry
 * (central.php?view_id=) drawn by the house-ad classes; a tap opens the app's store link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HouseAdsTest.FillingNativeAdLoader.class, instrumentedPackages = "com.applovin.mediation.nativeAds")
public class HouseAdsTest {

    @Before
    public void panelFiles() {
        servePanelFiles();
    }

    private static AppCompatActivity online() {
        return (AppCompatActivity) new AppHost(true).launch();
    }

    /** A bare screen for a house-ad class fed by serveView. */
    private static AppCompatActivity screen() {
        new AppHost(true);
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static String loadedUrl(RelativeLayout container, int webViewId) {
        await(() -> container.findViewById(webViewId) != null, 15000);
        return shadowOf((WebView) container.findViewById(webViewId)).getLastLoadedUrl();
    }

    /** StartScreen's native banner: view 3, drawn by CustomNativeBannerClass. */
    @Test
    public void nativeBannerOnStartScreen() {
        Activity screen = online();
        assertHouseAd(screen.findViewById(com.renrerex.callvoiceconvertboytogirl.R.id.rl_native_banner_ad), "Sky Notes", 0, SKY_NOTES);
    }

    /** Two preload rounds that find nothing before a show: the show gives up and empties its slot. */
    @Test
    public void nativeBannerGivesUpAfterFailedPreloads() throws Exception {
        serveConfig(panelConfig().replaceAll("(_Native_Banner_ads\":)\"true\"", "$1\"false\""));
        AllDataList.is_custom_nativebanner_loaded = false;  // as in a new process; an earlier case may set it
        AppCompatActivity screen = online();
        new NativeBannerAds(screen);
        new NativeBannerAds(screen);
        RelativeLayout container = container(screen);
        new NativeBannerAds(screen, container);
        assertEquals(0, container.getChildCount());
    }

    /** Test-only: while fill is set, the AppLovin native banner unit fills; otherwise no fill, as the stand-in. */
    @Implements(MaxNativeAdLoader.class)
    public static class FillingNativeAdLoader {
        static boolean fill;
        static final List<MaxAd> loaded = new ArrayList<>(), destroyed = new ArrayList<>();
        static int loadersDestroyed;
        private MaxNativeAdListener listener;
        private String unit;

        @Implementation
        protected void __constructor__(String unit, Context context) { this.unit = unit; }

        @Implementation
        protected void setNativeAdListener(MaxNativeAdListener listener) { this.listener = listener; }

        @Implementation
        protected void loadAd() {
            MaxAd ad = new MaxAd() { };
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!fill || !unit.equals("applovin-native-banner-unit")) {
                    listener.onNativeAdLoadFailed(unit, () -> "No fill");
                    return;
                }
                loaded.add(ad);
                listener.onNativeAdLoaded(new MaxNativeAdView(AppHost.app()), ad);
            });
        }

        @Implementation
        protected void destroy() { loadersDestroyed++; }

        @Implementation
        protected void destroy(MaxAd ad) { destroyed.add(ad); }
    }

    /** StartScreen shows an AppLovin native banner; the next show releases that ad and the loaders used. */
    @Test
    public void shownAppLovinNativeBannersAreReleased() {
        FillingNativeAdLoader.fill = true;
        AppCompatActivity screen = online();
        FillingNativeAdLoader.fill = false;
        RelativeLayout container = container(screen);
        new NativeBannerAds(screen, container);
        await(() -> container.getChildAt(0) instanceof MaxNativeAdView, 10000);
        assertEquals(Collections.singletonList(FillingNativeAdLoader.loaded.get(0)), FillingNativeAdLoader.destroyed);
        await(() -> FillingNativeAdLoader.loadersDestroyed == 2, 5000);  // the preload that follows the show
    }

    /** NativeAds: view 2 (layout 3) by CustomNativeAdsClass; the last live app stays. */
    @Test
    public void nativeAdShowsItsHouseEntry() {
        AppCompatActivity screen = online();
        RelativeLayout container = container(screen);
        new NativeAds(screen, container);
        assertHouseAd(container, "Pixel Paint", R.id.rl_install, PIXEL_PAINT);
    }

    /** A web entry followed by an entry that draws nothing: the web view loads the web entry's link. */
    @Test
    public void nativeWebEntryLoadsItsOwnLink() throws Exception {
        AppCompatActivity screen = screen();
        RelativeLayout container = container(screen);
        new CustomNativeAdsClass().showDialog(screen, container, serveView(
                entry("4", "true", "false", "https://example.org/ad"), entry("2", "false", "false", "9")));
        assertEquals("https://example.org/ad", loadedUrl(container, R.id.webview_native));
    }

    /** An app without a rating still shows in layout 3. */
    @Test
    public void nativeAppWithoutRatingShows() throws Exception {
        AppCompatActivity screen = screen();
        RelativeLayout container = container(screen);
        new CustomNativeAdsClass().showDialog(screen, container, serveView(
                entry("3", "true", "false", "2", app("Sky Notes", "logo_sky.png", "banner_sky.png", ""))));
        assertHouseAd(container, "Sky Notes", R.id.rl_install, SKY_NOTES);
    }

    /** BannerAds: view 4 by CustomBannerAdsClass. */
    @Test
    public void bannerShowsItsHouseEntry() {
        AppCompatActivity screen = online();
        RelativeLayout container = container(screen);
        new BannerAds(screen, container, false, "bottom");
        assertHouseAd(container, "Sky Notes", 0, SKY_NOTES);
    }

    /** With its house entry off and no fill anywhere, the banner slot ends empty, not on the placeholder. */
    @Test
    public void bannerWithNothingToShowEndsEmpty() throws Exception {
        serveConfig(panelConfig().replace("\"app_Cust_Banner_ads\":\"true\"", "\"app_Cust_Banner_ads\":\"false\""));
        AppCompatActivity screen = online();
        RelativeLayout container = container(screen);
        new BannerAds(screen, container, false, "bottom");
        await(() -> container.getChildCount() == 0, 15000);
    }

    /** MediumRectangleAds: view 5 (layout 1) by CustomMediumRectangleAdsClass. */
    @Test
    public void mediumRectangleShowsItsHouseEntry() {
        AppCompatActivity screen = online();
        RelativeLayout container = container(screen);
        new MediumRectangleAds(screen, container);
        assertHouseAd(container, "Pixel Paint", R.id.rl_install, PIXEL_PAINT);
    }

    /** A web entry followed by an entry that draws nothing: the web view loads the web entry's link. */
    @Test
    public void mediumRectangleWebEntryLoadsItsOwnLink() throws Exception {
        AppCompatActivity screen = screen();
        RelativeLayout container = container(screen);
        new CustomMediumRectangleAdsClass().showDialog(screen, container, serveView(
                entry("4", "false", "true", "https://example.org/ad"), entry("2", "false", "false", "9")));
        assertEquals("https://example.org/ad", loadedUrl(container, R.id.webview_med_rec));
    }

    /** A store link without its id opens the store's details page without one. */
    @Test
    public void mediumRectangleStoreLinkWithoutId() throws Exception {
        AppCompatActivity screen = screen();
        RelativeLayout container = container(screen);
        new CustomMediumRectangleAdsClass().showDialog(screen, container, serveView(entry("4", "false", "true", "market://details")));
        assertEquals("https://play.google.com/store/apps/details?id=", loadedUrl(container, R.id.webview_med_rec));
    }

    /** An app without a rating still shows in layout 1. */
    @Test
    public void mediumRectangleAppWithoutRatingShows() throws Exception {
        AppCompatActivity screen = screen();
        RelativeLayout container = container(screen);
        new CustomMediumRectangleAdsClass().showDialog(screen, container, serveView(
                entry("1", "false", "true", "2", app("Sky Notes", "logo_sky.png", "banner_sky.png", ""))));
        assertHouseAd(container, "Sky Notes", R.id.rl_install, SKY_NOTES);
    }

    /** Two live apps in layout 3, the shown one without a logo: the first app's logo stays off it. */
    @Test
    public void mediumRectangleShowsNoOtherAppsLogo() throws Exception {
        AppCompatActivity screen = screen();
        RelativeLayout container = container(screen);
        new CustomMediumRectangleAdsClass().showDialog(screen, container, serveView(entry("3", "false", "true", "2",
                app("Sky Notes", "logo_sky.png", "none.png", "4.5"), app("Pixel Paint", "none.png", "banner_paint.png", "4.2"))));
        await(() -> container.getChildCount() > 0 && ((ImageView) container.findViewById(R.id.img_banner)).getDrawable() != null, 15000);
        long settled = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > settled, 5000);
        assertEquals("Pixel Paint", ((TextView) container.findViewById(R.id.txt_app)).getText().toString());
        assertNull(((ImageView) container.findViewById(R.id.img_icon)).getDrawable());
    }

    /** The house interstitial never advertises the app whose id is App_id. */
    @Test
    public void houseInterstitialSkipsTheAppItself() {
        AppHost host = new AppHost(true);
        Activity ad = host.open(new Intent(AppHost.app(), CustomIntertitialAdvertiseActivity.class)
                .putExtra("App_id", "2").putExtra("view_id", "1"));
        assertHouseAd((ViewGroup) ad.getWindow().getDecorView(), "Pixel Paint", R.id.btn_install, PIXEL_PAINT);
    }

    /** An enabled lock entry: ScreenLockActivity shows that entry's view; close finishes it. */
    @Test
    public void screenLockShowsTheLockView() {
        AppHost host = new AppHost(true);
        PanelServer.setLockEnabled(true);
        try {
            Activity lock = host.launch();
            assertTrue(lock instanceof ScreenLockActivity);
            assertHouseAd((ViewGroup) lock.getWindow().getDecorView(), "Sky Notes", R.id.btn_install, SKY_NOTES);
            lock.findViewById(R.id.btn_close).performClick();
            assertTrue(lock.isFinishing());
        } finally {
            PanelServer.setLockEnabled(false);
        }
    }
}
