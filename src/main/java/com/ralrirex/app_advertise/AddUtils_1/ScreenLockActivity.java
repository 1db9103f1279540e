package com.ralrirex.app_advertise.AddUtils_1;

import android.os.Bundle;

import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.Exit_ads;
import com.ralrirex.app_advertise.AddUtils_1.preferences.PrefManager_data;
import com.ralrirex.app_advertise.Intertial.activity.CustomIntertitialAdvertiseActivity;

/**
 * Opened by LaunchSplash.changeactivity, instead of the next screen, when a lock_ads entry is
 * enabled: the house interstitial for that entry's view. It is started without extras and knows no
 * next screen, so closing it only finishes it.
 */
public class ScreenLockActivity extends CustomIntertitialAdvertiseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        for (Exit_ads lock : AllDataList.lock_add_list) {
            if (lock.getEnabled().equalsIgnoreCase("true")) {
                getIntent().putExtra("view_id", lock.getView_id()).putExtra("App_id", new PrefManager_data(this).getApp_id());
                break;
            }
        }
        super.onCreate(savedInstanceState);
    }
}
