package com.ralrirex.app_advertise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.AppOpenManager;
import com.renrerex.callvoiceconvertboytogirl.AppHost;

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
    static Activity shownOn;
    static int shows;

    /** The stand-in never fills; this test-only shadow hands over an ad that records its show. */
    @Implements(AppOpenAd.class)
    public static class FilledAppOpenAd {
        @Implementation
        protected static void load(Context context, String unit, AdRequest request, int orientation, AppOpenAd.AppOpenAdLoadCallback callback) {
            callback.onAdLoaded(new AppOpenAd() {
                public void setFullScreenContentCallback(FullScreenContentCallback callback) { }
                public void show(Activity activity) { shownOn = activity; shows++; }
            });
        }
    }

    @Test
    public void loadedAdIsShownOverTheCurrentActivityOnReturn() throws Exception {
        // The OS starts the lifecycle provider that the manifest names; Robolectric does not.
        ProviderInfo lifecycle = Arrays.stream(AppHost.app().getPackageManager().getPackageInfo(AppHost.app().getPackageName(),
                PackageManager.GET_PROVIDERS).providers).filter(p -> p.name.equals(ProcessLifecycleOwnerInitializer.class.getName())).findFirst().get();
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, lifecycle.authority);
        new AppOpenManager(AppHost.app());
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        assertEquals(0, shows);  // the first start loads the ad
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.start().resume();
        assertEquals(1, shows);
        assertSame(screen.get(), shownOn);
    }
}
