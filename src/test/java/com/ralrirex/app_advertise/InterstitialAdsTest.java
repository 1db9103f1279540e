/*
 * Robolectric tests that run the app through AppHost and check the interstitial queues. Each test
 * checks which activities a click or a back press creates. A forward click falls through to the
 * house interstitial, and a back press shows one only when the back counter is not zero. A load
 * run finishes after it returns, an offline tap goes straight on, and an entry for the app's own
 * id is skipped. After each test, panel.root is pointed back at the original files, because one
 * case serves a changed config.
 */
package com.ralrirex.app_advertise;

import static com.ralrirex.app_advertise.AdTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.IntertialAds;
import com.ralrirex.app_advertise.AddUtils_1.AllDataList;
import com.ralrirex.app_advertise.AddUtils_1.preferences.PrefManager_data;
import com.ralrirex.app_advertise.Intertial.activity.CustomIntertitialAdvertiseActivity;
import com.renrerex.callvoiceconvertboytogirl.AppHost;
import com.renrerex.callvoiceconvertboytogirl.GetStartActivity;
import com.renrerex.callvoiceconvertboytogirl.StartScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** IntertialAds (AdShowQue, BackAdShowQue, load) and its house interstitial. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdsTest {

    @After
    public void panelFiles() {
        servePanelFiles();
    }

    /** Start: the network entries answer no fill, so the caller goes on and the house ad opens. */
    @Test
    public void showQueueFallsThroughToTheHouseInterstitial() {
        AppHost host = new AppHost(true);
        host.launch();
        // Recording starts after launch, so only activities created by the click are seen.
        List<Activity> created = recordCreated();
        host.clickTo(com.renrerex.callvoiceconvertboytogirl.R.id.btn_start, GetStartActivity.class);

        CustomIntertitialAdvertiseActivity ad = find(created, CustomIntertitialAdvertiseActivity.class);
        assertNotNull(ad);
        assertEquals("1", ad.getIntent().getStringExtra("App_id"));
        // App_id and view_id are both "1"; the self-skip case below relies on this App_id.
        assertEquals("1", ad.getIntent().getStringExtra("view_id"));
        assertHouseAd((android.view.ViewGroup) ad.getWindow().getDecorView(), "Sky Notes", R.id.btn_install, SKY_NOTES);
        // The close button must finish the house activity.
        ad.findViewById(R.id.btn_close).performClick();
        assertTrue(ad.isFinishing());
    }

    /** Back goes through BackAdShowQue: with the panel's back counter a house ad, with 0 none. */
    @Test
    public void backQueueShowsTheHouseAdUnlessTheBackCounterIsZero() {
        AppHost host = new AppHost(true);
        host.launch();
        // Counter 1 expects a house ad and 0 expects none. Each round gets a new recorder list, so
        // an activity from the first round cannot satisfy the second.
        for (int counter : new int[]{1, 0}) {
            // The counter is stored through the current activity's PrefManager_data before the
            // back press reads it.
            new PrefManager_data(host.current).setBack_counter(counter);
            List<Activity> created = recordCreated();
            // Back on a freshly opened GetStartActivity goes through BackAdShowQue. follow then
            // waits up to 20 s for StartScreen.
            host.open(new Intent(host.current, GetStartActivity.class)).onBackPressed();
            host.follow(StartScreen.class::isInstance, 20000);
            assertEquals(counter == 1, find(created, CustomIntertitialAdvertiseActivity.class) != null);
        }
    }

    /** load walks the group through each network's no fill to the group's end. */
    @Test
    public void loadRunsThroughTheGroup() {
        AppHost host = new AppHost(true);
        AppCompatActivity screen = (AppCompatActivity) host.launch();
        // The flag is static, so an earlier test may have left it true. Resetting it lets the
        // check after load show that load does not finish before returning.
        AllDataList.is_loadraw_finish = false;
        IntertialAds.load(screen);
        assertFalse(AllDataList.is_loadraw_finish);
        await(() -> AllDataList.is_loadraw_finish, 10000);
    }

    /** Offline the caller's listener runs at once and the config is marked as not fetched. */
    @Test
    public void offlineShowCallsTheListenerAtOnce() {
        AppHost host = new AppHost(false);
        Activity screen = host.launch();
        // Setting the status to 1 first makes its reset to 0 observable at the end.
        new PrefManager_data(screen).setResponse_status(1);
        screen.findViewById(com.renrerex.callvoiceconvertboytogirl.R.id.btn_start).performClick();
        Intent next = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(GetStartActivity.class.getName(), next.getComponent().getClassName());
        // Exactly one activity was started, the next screen, so no house interstitial opened.
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
        assertEquals(0, new PrefManager_data(screen).getResponse_status());
    }

    /** A house entry whose apps is this app's own id is skipped; the caller still goes on. */
    @Test
    public void houseEntryForTheAppItselfIsSkipped() throws Exception {
        // This swaps the entry's view_id and apps, so apps becomes "1", the App_id the queue
        // passes, as seen in the first test.
        serveConfig(panelConfig().replace("\"view_id\":\"1\",\"apps\":\"2\"", "\"view_id\":\"2\",\"apps\":\"1\""));
        AppHost host = new AppHost(true);
        host.launch();
        // This confirms that the replacement reached the parsed config: the first interstitial
        // group's fifth entry now has apps "1".
        assertEquals("1", AllDataList.list_intertial_ads.get(0).getType_pList().get(4).getApps());
        List<Activity> created = recordCreated();
        host.clickTo(com.renrerex.callvoiceconvertboytogirl.R.id.btn_start, GetStartActivity.class);
        assertNull(find(created, CustomIntertitialAdvertiseActivity.class));
    }
}
