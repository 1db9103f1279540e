/*
 * Robolectric tests of AppOpenManager, with AppOpenAd.load replaced by a shadow that answers each
 * request at once with an ad. The ad records the activity it is shown on and a show count, and it
 * fails its show while failShow is set. Static counters are shared between that shadow and the
 * tests and are reset before each test. The cases cover a show on return to the foreground,
 * replacement after a failed show, and the AppLovin request, seen through a metrics event.
 */
package com.ralrirex.app_advertise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.AppOpenManager;
import com.ralrirex.app_advertise.AddUtils_1.preferences.PrefManager_data;
import com.renrerex.callvoiceconvertboytogirl.AppHost;
import com.yandex.metrica.YandexMetrica;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;
import java.util.Arrays;

/** AppOpenManager: an app-open ad is shown over the current activity when the app returns. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppOpenManagerTest.FilledAppOpenAd.class)
public class AppOpenManagerTest {
    /**
     * These are static because the shadow's static load and the ad it builds have no reference to
     * the test instance.
     */
    static Activity shownOn;
    static int shows, loads;
    static boolean failShow;

    @Before
    public void reset() {
        shownOn = null;
        shows = loads = 0;
        failShow = false;
    }

    /** The stand-in never fills; this test-only shadow hands over an ad that records its show. */
    @Implements(AppOpenAd.class)
    public static class FilledAppOpenAd {
        @Implementation
        protected static void load(Context context, String unit, AdRequest request, int orientation, AppOpenAd.AppOpenAdLoadCallback callback) {
            // The load callback runs inside load, before load returns.
            loads++;
            callback.onAdLoaded(new AppOpenAd() {
                FullScreenContentCallback shown;
                // Keeps the callback the manager sets, so a failing show can report back through
                // it.
                public void setFullScreenContentCallback(FullScreenContentCallback callback) { shown = callback; }
                public void show(Activity activity) {
                    shownOn = activity;
                    shows++;
                    if (failShow) shown.onAdFailedToShowFullScreenContent(new AdError("show failed"));
                }
            });
        }
    }

    @Test
    public void loadedAdIsShownOverTheCurrentActivityOnReturn() throws Exception {
        // The OS starts the lifecycle provider that the manifest names; Robolectric does not.
        ProviderInfo lifecycle = Arrays.stream(AppHost.app().getPackageManager().getPackageInfo(AppHost.app().getPackageName(),
                PackageManager.GET_PROVIDERS).providers).filter(p -> p.name.equals(ProcessLifecycleOwnerInitializer.class.getName())).findFirst().get();
        // Without this provider, ProcessLifecycleOwner gets no activity events, and the app's
        // return to the foreground would go unseen.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, lifecycle.authority);
        new AppOpenManager(AppHost.app());
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        assertEquals(0, shows);  // the first start loads the ad
        screen.pause().stop();
        // Idling lets ProcessLifecycleOwner's delayed stop dispatch run, so the app counts as
        // backgrounded before it resumes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.start().resume();
        assertEquals(1, shows);
        assertSame(screen.get(), shownOn);
    }

    /** An AdMob ad that fails to show is spent: a new one is loaded instead of retrying it. */
    @Test
    public void adThatFailsToShowIsReplaced() {
        AppOpenManager manager = new AppOpenManager(AppHost.app());
        manager.fetchAd();
        // Set after fetchAd because only show reads the flag, so the load still succeeds.
        failShow = true;
        manager.showAdIfAvailable();
        // Detaches the manager from the process-wide lifecycle so it does not react to activities
        // in later tests.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(manager);
        assertEquals(1, shows);
        // Two loads are expected: one from fetchAd and one started by the failed show. A single
        // show means the failed ad was not tried again.
        assertEquals(2, loads);
    }

    /** With the AppLovin flag on and its SDK initialised, fetchAd requests an AppLovin ad. */
    @Test
    public void appLovinAdIsRequestedOnceTheSdkIsInitialised() {
        PrefManager_data prefs = new PrefManager_data(AppHost.app());
        prefs.setIs_app_Admb_App_Open_ads("false");
        prefs.setIs_app_Applovin_App_Open_ads("true");
        // The SDK is initialised before the manager is built, and the idle runs the initialisation
        // callback that the main looper holds.
        AppLovinSdk.initializeSdk(AppHost.app(), config -> { });
        shadowOf(Looper.getMainLooper()).idle();
        AppOpenManager manager = new AppOpenManager(AppHost.app());
        manager.fetchAd();
        shadowOf(Looper.getMainLooper()).idle();
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(manager);
        // With no AppLovin fill, the request is detected through the load-failure event recorded
        // under BuildConfig.APPMITRICA.
        assertTrue(YandexMetrica.getEvents(BuildConfig.APPMITRICA).contains("Applovin_AppOpenAd_LoadFailed -No fill"));
    }
}
