/*
 * An Application subclass that only builds a PrefManager_data from itself at process start and
 * keeps it in pre_data.
 */
package com.ralrirex.app_advertise.AddUtils_1;

import android.app.Application;

import com.ralrirex.app_advertise.AddUtils_1.preferences.PrefManager_data;

public class MyApplication extends Application {
    PrefManager_data pre_data;




    @Override
    public void onCreate() {
        super.onCreate();


        pre_data = new PrefManager_data(this);


    }


}
