package com.renrerex.callvoiceconvertboytogirl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.RewardVideoAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.function.Supplier;

/** The call settings screens preview seven clips; circles 1, 3 and 4 wait for a reward. */
@RunWith(RobolectricTestRunner.class)
public class CallSettingsTest {

    /**
     * Online: incoming settings preview a clip; a locked circle plays only once the reward comes;
     * back stops the clip, and a tap before the screen goes still plays.
     */
    @Test
    public void incomingSettingsPreviewClipsAndUnlockALockedCircleAfterTheReward() {
        AppHost host = new AppHost(true);
        host.launch();
        host.clickTo(R.id.btn_start, GetStartActivity.class);
        host.clickTo(R.id.btn_call_settings, DuringCallSettingsActivity.class);
        IncOutCallSettingActivity s = (IncOutCallSettingActivity)
                host.clickTo(R.id.layIncCallSettings, IncOutCallSettingActivity.class);

        s.findViewById(R.id.layCircle2).performClick();
        assertSelected(s, R.id.layColor2, "Death");
        assertPlaying(s.mediaPlayer, R.raw.death);

        // The reward network answers "no fill": the rule grants on the third failed attempt.
        assertEquals(3, attemptsToUnlock(s, R.id.layCircle1, R.id.img_lock, R.id.img_call, () -> s.mediaPlayer));
        assertSelected(s, R.id.layColor1, "Boy");
        assertPlaying(s.mediaPlayer, R.raw.child);

        s.findViewById(R.id.layCircle7).performClick();
        assertSelected(s, R.id.layColor7, "Mature Lady");
        assertPlaying(s.mediaPlayer, R.raw.maturelady);

        // As on a device, a released player throws on stop(). Back, a tap and back again before
        // the screen goes: the tap plays its clip and the second back stops it.
        shadowOf(s.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        s.findViewById(R.id.imgBack).performClick();
        s.findViewById(R.id.layCircle5).performClick();
        assertPlaying(s.mediaPlayer, R.raw.squirrel);
        s.findViewById(R.id.imgBack).performClick();
        assertNull(s.mediaPlayer);
        host.follow(DuringCallSettingsActivity.class::isInstance, 20000);
    }

    /** Offline: outgoing settings, the cancel branch, the offline reward branch and both back paths. */
    @Test
    public void outgoingSettingsOfflineUnlockAndBackToGetStart() {
        AppHost host = new AppHost(false);
        host.launch();
        host.clickTo(R.id.btn_start, GetStartActivity.class);
        host.clickTo(R.id.btn_call_settings, DuringCallSettingsActivity.class);
        OutgoingCallSetting s = (OutgoingCallSetting) host.clickTo(R.id.layOutCallSettings, OutgoingCallSetting.class);

        s.findViewById(R.id.layCircle7).performClick();
        assertSelected(s, R.id.layColor7, "Mature Lady");
        assertPlaying(s.mediaPlayer, R.raw.maturelady);
        MediaPlayer clip7 = s.mediaPlayer;

        s.findViewById(R.id.layCircle4).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(4000);
        assertSame(clip7, s.mediaPlayer);
        assertEquals(View.VISIBLE, s.findViewById(R.id.img_lock2).getVisibility());

        assertEquals(3, attemptsToUnlock(s, R.id.layCircle4, R.id.img_lock2, R.id.img_call2, () -> s.mediaPlayer));
        assertSelected(s, R.id.layColor4, "Monster");
        assertPlaying(s.mediaPlayer, R.raw.monster);

        s.findViewById(R.id.imgBack).performClick();
        assertNull(s.mediaPlayer);
        Activity during = host.follow(DuringCallSettingsActivity.class::isInstance, 20000);
        host.clickTo(R.id.imgBack, GetStartActivity.class);
        assertTrue(during.isFinishing());
    }

    /**
     * Taps the locked circle and watches the reward video until the reward comes, checking that
     * no clip plays and the lock stays before it; returns the number of attempts.
     */
    private static int attemptsToUnlock(Activity s, int circle, int lock, int call, Supplier<MediaPlayer> player) {
        RewardVideoAds.fail_request_count = 0; // the rule counts from a fresh process
        String ask = s.getString(R.string.reward_video);
        for (int attempt = 1; attempt <= 5; attempt++) {
            MediaPlayer before = player.get();
            s.findViewById(circle).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(ask.contentEquals(shadowOf(dialog).getMessage()) || ask.contentEquals(shadowOf(dialog).getTitle()));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle(2900);
            assertSame(before, player.get());
            assertEquals(View.VISIBLE, s.findViewById(lock).getVisibility());
            Dialog unable = ShadowDialog.getLatestDialog();
            if (unable != dialog && unable.isShowing()) {
                // The reward failed: the app says so and the circle stays locked.
                unable.findViewById(com.ralrirex.app_advertise.R.id.review).performClick();
                continue;
            }
            idle(100);
            assertEquals(View.GONE, s.findViewById(lock).getVisibility());
            assertEquals(View.VISIBLE, s.findViewById(call).getVisibility());
            return attempt;
        }
        throw new AssertionError("no reward in five attempts");
    }

    private static void assertSelected(Activity s, int ring, String label) {
        assertEquals(label, ((TextView) s.findViewById(R.id.tvSelectedVoice)).getText().toString());
        int[] rings = {R.id.layColor1, R.id.layColor2, R.id.layColor3, R.id.layColor4, R.id.layColor5, R.id.layColor6, R.id.layColor7};
        for (int r : rings) {
            assertEquals(r == ring ? R.drawable.border_round : R.drawable.trans, background(s, r));
        }
    }

    private static int background(Activity s, int id) {
        return shadowOf(s.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static void assertPlaying(MediaPlayer player, int raw) {
        assertNotNull(player);
        String clip = "android.resource://" + AppHost.app().getPackageName() + "/" + raw;
        assertEquals(DataSource.toDataSource(clip), shadowOf(player).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
    }

    private static void idle(long ms) {
        // idleFor moves the clock before it runs what is due, so a click is handled at once first.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
