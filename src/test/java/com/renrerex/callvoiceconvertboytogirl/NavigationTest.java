/*
 * Walks the app's screens under Robolectric through AppHost: the start screen's share, rate, back
 * and gallery buttons, the hub and its three child screens, the offline screen, and what a tapped
 * OneSignal notification starts. Started intents are read off the shadow application's queue with
 * next, and AppHost.follow opens them until the wanted screen settles. The last test replaces
 * YPYApplication.defaultHandler, and before opening each of the fifteen screens it clears the
 * thread's default handler, so the handler found afterwards must be one set up while that screen
 * opened.
 */
package com.renrerex.callvoiceconvertboytogirl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.onesignal.OneSignal;
import com.ralrirex.app_advertise.AddUtils_1.ExitActivity;
import com.renrerex.callvoiceconvertboytogirl.object.EffectObject;
import com.renrerex.callvoiceconvertboytogirl.object.SongObject;
import com.renrerex.callvoiceconvertboytogirl.utils.Util;
import com.renrerex.voice_profile.ProfileScreen;
import com.renrerex.voice_profile.ScreenProfileVideo;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start screen, the hub after it, the offline screen, a tapped notification. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    private static final String PKG = "com.renrerex.callvoiceconvertboytogirl";

    private static Intent next() {
        return shadowOf(AppHost.app()).getNextStartedActivity();
    }

    private static Intent to(Class<? extends Activity> cls) {
        return new Intent(AppHost.app(), cls);
    }

    @Test
    public void startScreenSharesRatesAsksOnBackAndOpensGallery() {
        AppHost host = new AppHost(true);
        // launch goes through the splash online against the panel until a screen stays; the start
        // screen must be the one that stays.
        Activity start = host.launch();
        assertTrue(start instanceof StartScreen);

        start.findViewById(R.id.btn_shareapp).performClick();
        // Intents come off the queue in start order, so each check right after a click sees that
        // click's intent.
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + PKG));

        start.findViewById(R.id.btn_rate).performClick();
        assertEquals("market://details?id=" + PKG, next().getDataString());

        // Back asks in ExitActivity, which shows a native ad; "no" closes only the question.
        start.onBackPressed();
        Activity exit = host.follow(a -> a instanceof ExitActivity, 20000);
        assertEquals(PKG, exit.getIntent().getStringExtra("appid"));
        // texts gathers the visible, non-empty texts under rl_ad, so a non-empty list means the
        // native ad was drawn.
        assertFalse(AppHost.texts(exit.findViewById(R.id.rl_ad)).isEmpty());
        exit.findViewById(R.id.no).performClick();
        assertTrue(exit.isFinishing());
        // The start screen survives "no", so back only opened the question.
        assertFalse(start.isFinishing());

        // follow left current on ExitActivity; it is set back so clickTo clicks the start screen's
        // button.
        host.current = start;
        host.clickTo(R.id.btn_more, GalleryActivity.class);
        // The static counter reads 1 once the gallery is reached from the start screen.
        assertEquals(1, Util.Counter);
        assertTrue(start.isFinishing());
    }

    @Test
    public void getStartLeadsToItsThreeScreensAndBackToStart() {
        AppHost host = new AppHost(true);
        // open skips the splash, so clickTo starts straight from the start screen.
        host.open(to(StartScreen.class));
        Activity getStart = host.clickTo(R.id.btn_start, GetStartActivity.class);
        // The audio read permission is asked for first; the music list opens once it is granted.
        getStart.findViewById(R.id.btn_voice_changer).performClick();
        // The button only asks for the permission, and no screen starts until the result arrives.
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_AUDIO}, shadowOf(getStart).getLastRequestedPermission().requestedPermissions);
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        // The grant is set in the shadow before the result is delivered by hand with request code
        // 1, so any permission check from here on also sees it granted.
        getStart.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_MEDIA_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        host.follow(MusicListClass.class::isInstance, 20000);
        host.current.onBackPressed();
        host.follow(a -> a instanceof GetStartActivity, 20000);
        host.clickTo(R.id.btn_call_settings, DuringCallSettingsActivity.class);
        host.current.onBackPressed();
        host.follow(a -> a instanceof GetStartActivity, 20000);
        host.clickTo(R.id.btn_voice_profiles, ProfileScreen.class);
        host.current.onBackPressed();
        Activity hub = host.follow(a -> a instanceof GetStartActivity, 20000);
        hub.onBackPressed();
        host.follow(a -> a instanceof StartScreen, 20000);
        // Back from the hub finishes it rather than leaving it under the start screen.
        assertTrue(hub.isFinishing());
    }

    @Test
    public void offlineProfilesOpenNoInternetWhoseButtonsExitRetryAndOpenSettings() {
        AppHost host = new AppHost(false);
        host.open(to(GetStartActivity.class));
        // With no active network the profiles button leads to the offline screen, not
        // ProfileScreen.
        Activity none = host.clickTo(R.id.btn_voice_profiles, NoInternetConnectionActivity.class);

        none.findViewById(R.id.img_setting).performClick();
        assertEquals(Settings.ACTION_SETTINGS, next().getAction());
        // Opening the system settings leaves the offline screen in place.
        assertFalse(none.isFinishing());

        none.findViewById(R.id.card_tryagain).performClick();
        assertTrue(none.isFinishing());
        // Try again finishes the offline screen and starts over from the splash.
        assertEquals(ActivitySplash.class.getName(), next().getComponent().getClassName());

        // A second copy is opened because the first one is already finishing.
        Activity again = host.open(to(NoInternetConnectionActivity.class));
        again.findViewById(R.id.txt_exit).performClick();
        assertTrue(again.isFinishing());
        // Exit finishes the screen without starting anything.
        assertNull(next());
    }

    @Test
    public void tappedNotificationOpensItsUrlElseTheSplash() {
        AppHost host = new AppHost(false);
        OneSignal.openNotification("https://example.com/news");
        Intent view = next();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/news", view.getDataString());
        // The VIEW intent needs the new-task flag because it is started from outside any activity.
        assertTrue((view.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // With no URL the splash is started instead, and opening it offline must still settle on
        // the start screen.
        OneSignal.openNotification(null);
        Intent splash = next();
        assertNotNull(splash.getComponent());
        assertEquals(ActivitySplash.class.getName(), splash.getComponent().getClassName());
        host.open(splash);
        assertTrue(host.follow(a -> a instanceof StartScreen, 20000) instanceof StartScreen);
    }

    /** Every screen's crash handler reports, then hands the crash on to the handler the app found. */
    @Test
    public void aCrashOnAnyScreenReachesTheAppsFirstHandler() {
        AppHost host = new AppHost(false);
        List<Throwable> handed = new ArrayList<>();
        YPYApplication.defaultHandler = (t, e) -> handed.add(e);
        // What the player and share screens read from the screens before them.
        Util.mOutPutFile = new File(AppHost.app().getCacheDir(), "funny_voice_changer/voice_1.wav");
        Util.mListEffectObjects = new ArrayList<>(List.of(new EffectObject("Normal", 0, 1f, null, false, false, null, false)));
        Util.songsItemArrayList = new ArrayList<>(List.of(new SongObject("voice_1", new Date(), Util.mOutPutFile.getPath(), "0")));
        Class<?>[] screens = {ActivitySplash.class, StartScreen.class, GetStartActivity.class, MusicListClass.class,
                EffectActivity1.class, TuneDetailAct1.class, ShareActivity.class, TuneDetailAct.class, GalleryActivity.class,
                DuringCallSettingsActivity.class, IncOutCallSettingActivity.class, OutgoingCallSetting.class,
                ProfileScreen.class, ScreenProfileVideo.class, NoInternetConnectionActivity.class};
        for (Class<?> screen : screens) {
            // Cleared so that a handler left from the previous screen cannot answer for this one.
            Thread.setDefaultUncaughtExceptionHandler(null);
            host.open(to(screen.asSubclass(Activity.class)));
            Throwable crash = new IllegalStateException(screen.getSimpleName());
            // The crash is passed to the handler directly on the test thread, so nothing actually
            // dies.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            // The message names the screen whose handler failed to pass on the very same
            // Throwable.
            assertEquals(screen.getSimpleName(), crash, handed.get(handed.size() - 1));
        }
        // One entry per screen means no handler passed a crash on more than once.
        assertEquals(screens.length, handed.size());
    }
}
