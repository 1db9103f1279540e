package com.ralrirex.app_advertise;

import static com.ralrirex.app_advertise.AdTestSupport.*;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.BannerAds;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.MediumRectangleAds;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.NativeAds;
import com.ralrirex.app_advertise.AddUtils_1.ScreenLockActivity;
import com.ralrirex.app_advertise.Intertial.activity.CustomIntertitialAdvertiseActivity;
import com.renrerex.callvoiceconvertboytogirl.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import example.panel.PanelServer;

/**
 * The ad containers: their network entries answer no fill and each ends up showing its house entry
 * (central.php?view_id=) drawn by the house-ad classes; a tap opens the app's store link.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseAdsTest {

    private static AppCompatActivity online() {
        return (AppCompatActivity) new AppHost(true).launch();
    }

    /** StartScreen's native banner: view 3, drawn by CustomNativeBannerClass. */
    @Test
    public void nativeBannerOnStartScreen() {
        Activity screen = online();
        assertHouseAd(screen.findViewById(com.renrerex.callvoiceconvertboytogirl.R.id.rl_native_banner_ad), "Sky Notes", 0, SKY_NOTES);
    }

    /** NativeAds: view 2 (layout 3) by CustomNativeAdsClass; the last live app stays. */
    @Test
    public void nativeAdShowsItsHouseEntry() {
        AppCompatActivity screen = online();
        RelativeLayout container = container(screen);
        new NativeAds(screen, container);
        assertHouseAd(container, "Pixel Paint", R.id.rl_install, PIXEL_PAINT);
    }

    /** BannerAds: view 4 by CustomBannerAdsClass. */
    @Test
    public void bannerShowsItsHouseEntry() {
        AppCompatActivity screen = online();
        RelativeLayout container = container(screen);
        new BannerAds(screen, container, false, "bottom");
        assertHouseAd(container, "Sky Notes", 0, SKY_NOTES);
    }

    /** MediumRectangleAds: view 5 (layout 1) by CustomMediumRectangleAdsClass. */
    @Test
    public void mediumRectangleShowsItsHouseEntry() {
        AppCompatActivity screen = online();
        RelativeLayout container = container(screen);
        new MediumRectangleAds(screen, container);
        assertHouseAd(container, "Pixel Paint", R.id.rl_install, PIXEL_PAINT);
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
