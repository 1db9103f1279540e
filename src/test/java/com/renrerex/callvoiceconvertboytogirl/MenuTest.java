/*
 * Tests the menu pop-up of a started screen, the language stored in AppPrefs, and ExitActivity's
 * buttons. pick opens R.id.ic_menu and fires the item at a given position through its id, next
 * takes the intent the app last started off the shadow application, and privacyShown combines them
 * to read the message of the alert dialog that the third item opens. The exit test installs a
 * SecurityManager that turns System.exit into an exception carrying its status, and it restores
 * the previous manager in finally.
 */
package com.renrerex.callvoiceconvertboytogirl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupMenu;

import com.ralrirex.app_advertise.AddUtils_1.ExitActivity;
import com.ralrirex.app_advertise.AddUtils_1.preferences.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** The menu pop-up and the stored language, and the exit question's "yes" and "rate". */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private static final String PKG = "com.renrerex.callvoiceconvertboytogirl";

    /**
     * Each call takes one started intent off the shadow's queue, so each check reads the intent of
     * the click just before it.
     */
    private static Intent next() {
        return shadowOf(AppHost.app()).getNextStartedActivity();
    }

    /** Opens the screen's menu and picks the item in the given place (share, rate, privacy). */
    private static void pick(Activity screen, int place) {
        screen.findViewById(R.id.ic_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // performIdentifierAction with flag 0 runs the item's handling as a tap would, without
        // drawing the pop-up.
        menu.getMenu().performIdentifierAction(menu.getMenu().getItem(place).getItemId(), 0);
    }

    private static String privacyShown(Activity screen) {
        pick(screen, 2);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void menuSharesRatesAndShowsThePanelsPrivacyTextAfterAnOnlineStart() {
        Activity start = new AppHost(true).launch();
        pick(start, 0);
        // Share goes through a chooser, and the SEND intent sits inside it as EXTRA_INTENT.
        Intent send = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + PKG));
        pick(start, 1);
        assertEquals("market://details?id=" + PKG, next().getDataString());
        // The online start fetched the privacy text from the panel, so the dialog shows that text
        // instead of the not-available string.
        assertTrue(privacyShown(start).startsWith("This app records your voice only"));
    }

    @Test
    public void privacyIsNotAvailableBeforeAnyFetch() {
        // Opened directly and offline, no config was ever fetched, so the fallback resource text
        // is expected.
        Activity start = new AppHost(false).open(new Intent(AppHost.app(), StartScreen.class));
        assertEquals(start.getString(R.string.popup_privacy_not_available), privacyShown(start));
    }

    @Test
    public void storedLanguageIsAppliedToTheScreen() {
        // Stored before the activity is built, so it is already in place when the screen sets up
        // its resources.
        new AppPrefs(AppHost.app()).setLanguage("fr");
        Activity hub = new AppHost(false).open(new Intent(AppHost.app(), GetStartActivity.class));
        assertEquals("fr", hub.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    /** "Yes" closes the task and ends the process, seen through a security manager refusing the exit. */
    @Test
    public void exitYesEndsTheAppAndRateOpensTheStorePageOfTheGivenApp() {
        AppHost host = new AppHost(false);
        Activity exit = host.open(new Intent(AppHost.app(), ExitActivity.class).putExtra("appid", PKG));
        exit.findViewById(R.id.rateme).performClick();
        assertEquals("market://details?id=" + PKG, next().getDataString());

        // Kept so the earlier exit handling comes back for later tests, whatever happens in the
        // click.
        SecurityManager before = System.getSecurityManager();
        int[] status = {-1};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                // Recorded before the throw, so the check below can tell exit(0) from no exit at
                // all, which leaves -1.
                status[0] = code;
                throw new SecurityException("exit refused by the test");
            }
        });
        try {
            exit.findViewById(R.id.yes).performClick();
        } catch (SecurityException expected) {
            // System.exit(0) was called.
        } finally {
            System.setSecurityManager(before);
        }
        assertEquals(0, status[0]);
        // The task is closed as well as the process, so the activity must be finishing.
        assertTrue(exit.isFinishing());
    }
}
