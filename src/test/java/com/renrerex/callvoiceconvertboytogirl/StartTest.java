/*
 * Drives the app's launch through AppHost and checks which activity comes up first and what the
 * launch leaves in PrefManager_data. With AppHost(true) the launch is expected to store response
 * status 1 and a privacy text naming privacy_policy. With AppHost(false), a status of 1 stored
 * beforehand must read back as 0, so that launch path rewrites it.
 */
package com.renrerex.callvoiceconvertboytogirl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ralrirex.app_advertise.AddUtils_1.preferences.PrefManager_data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: the launcher's path to the first screen a user sees. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The README's start command: prints the first screen's class and texts. */
    @Test
    public void onlineStartFetchesTheConfigAndLandsOnStartScreen() throws Exception {
        Activity screen = new AppHost(true).launch();
        System.out.println("First screen: " + screen.getClass().getName());
        System.out.println("Texts: " + AppHost.texts(screen.getWindow().getDecorView()));

        assertTrue(screen instanceof StartScreen);
        PrefManager_data pre = new PrefManager_data(screen);
        assertEquals(1, pre.getResponse_status());
        assertTrue(pre.getPrivacyAbout().contains("privacy_policy"));
    }

    @Test
    public void offlineStartGoesStraightToStartScreen() {
        AppHost host = new AppHost(false);
        // The status is set to 1 before launching, so that reading 0 afterwards proves the launch
        // itself wrote the value rather than it never having been set.
        new PrefManager_data(AppHost.app()).setResponse_status(1);
        Activity screen = host.launch();
        assertTrue(screen instanceof StartScreen);
        assertEquals(0, new PrefManager_data(screen).getResponse_status());
    }
}
