/*
 * Runs RewardVideoAds.AdShowQue three times on a screen launched online against the panel, whose
 * only reward entry answers no fill. A listener counts granted rewards and Robolectric's latest
 * dialog shows what each attempt put up: the first two failures each open a new dialog with no
 * reward, and the third grants the reward without opening one.
 */
package com.ralrirex.app_advertise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.RewardVideoAds;
import com.renrerex.callvoiceconvertboytogirl.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** RewardVideoAds with the panel config: its only entry answers no fill. */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdsTest {

    /** The 1st and 2nd failed attempts show the "unable to load" dialog, the 3rd grants the reward. */
    @Test
    public void everyThirdFailedAttemptGrantsTheReward() {
        AppCompatActivity screen = (AppCompatActivity) new AppHost(true).launch();
        // A one-element array lets the anonymous listener add to the count, since a captured local
        // must be effectively final.
        int[] rewards = {0};
        RewardVideoAds.setOnCloseListener(new RewardVideoAds.OnCloseListener() {
            public void onAdsCloseClick() { }
            public void onAdsEarnedRewardClick() { rewards[0]++; }
        });
        Dialog previous = null;
        for (int attempt = 1; attempt <= 3; attempt++) {
            RewardVideoAds.AdShowQue(screen);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (attempt < 3) {
                // Each failure must build a fresh dialog; one reused from before would also pass
                // the isShowing check.
                assertNotSame(previous, dialog);
                assertTrue(dialog.isShowing());
                assertEquals(0, rewards[0]);
                // Clicking review dismisses the dialog, so the next attempt starts with nothing
                // showing.
                dialog.findViewById(R.id.review).performClick();
                assertFalse(dialog.isShowing());
                previous = dialog;
            } else {
                // The third attempt opens no dialog, so getLatestDialog still returns the one
                // dismissed on the second attempt.
                assertSame(previous, dialog);
                assertEquals(1, rewards[0]);
            }
        }
    }
}
