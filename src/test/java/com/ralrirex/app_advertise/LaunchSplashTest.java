package com.ralrirex.app_advertise;

import static com.ralrirex.app_advertise.AdTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ralrirex.app_advertise.AddUtils_1.AllDataList;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adver_p;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.type_p;
import com.ralrirex.app_advertise.AddUtils_1.preferences.PrefManager_data;
import com.renrerex.callvoiceconvertboytogirl.AppHost;
import com.renrerex.callvoiceconvertboytogirl.StartScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** LaunchSplash.get_ad_data, the panel config parse that the splash runs on an online start. */
@RunWith(RobolectricTestRunner.class)
public class LaunchSplashTest {

    @After
    public void panelFiles() {
        servePanelFiles();
    }

    /** Each adver_p group lands in the list of its Type, its entries in the panel's order. */
    @Test
    public void onlineStartFillsTheListsByType() {
        new AppHost(true).launch();
        assertGroup(AllDataList.list_intertial_ads, "I", "Admb_Inter", "Cust_Inter");
        assertGroup(AllDataList.list_native_ads, "N", "Admb_Native", "Cust_Native");
        assertGroup(AllDataList.list_native_banner_ads, "NB", "Admb_Native_Banner", "Cust_Native_Banner");
        assertGroup(AllDataList.list_Banner_ads, "B", "Admb_Banner", "Cust_Banner");
        assertGroup(AllDataList.list_medium_rectangle_ads, "MR", "Admb_Medium_Rectangle", "Cust_Medium_Rectangle");
        assertGroup(AllDataList.list_reward_video_ads, "RV", "Admb_Reward_Video", "Admb_Reward_Video");
        type_p house = AllDataList.list_intertial_ads.get(0).getType_pList().get(4);
        assertEquals("1", house.getView_id());
        assertEquals("2", house.getApps());
        assertEquals(1, AllDataList.exit_add_list.size());
        assertEquals(1, AllDataList.lock_add_list.size());
    }

    private static void assertGroup(List<adver_p> list, String type, String first, String last) {
        assertEquals(1, list.size());
        assertEquals(type, list.get(0).getType());
        List<type_p> entries = list.get(0).getType_pList();
        assertEquals(first, entries.get(0).getAdvertise_ob().getAdv_name());
        assertEquals(last, entries.get(entries.size() - 1).getAdvertise_ob().getAdv_name());
    }

    /** An app_info without one provider flag takes "false" for it; the rest of the entry is still stored. */
    @Test
    public void missingProviderFlagDefaultsToFalse() throws Exception {
        serveConfig(panelConfig().replace("\"app_Startup_Reward_Video_ads\":\"false\",", ""));
        Activity screen = new AppHost(true).launch();
        assertEquals("admob-app-open-unit", new PrefManager_data(screen).getApp_Admb_App_Open_ads());
    }

    /** A status other than "1", or a body that is not the config, leaves for the next screen. */
    @Test
    public void statusNotOneOrABadBodyGoesStraightToTheNextScreen() throws Exception {
        for (String body : new String[]{"{\"status\":\"0\"}", "<html>busy</html>"}) {
            serveConfig(body);
            Activity screen = new AppHost(true).launch();
            assertTrue(screen instanceof StartScreen);
            assertEquals(body, new PrefManager_data(screen).getJsonData());
        }
    }
}
