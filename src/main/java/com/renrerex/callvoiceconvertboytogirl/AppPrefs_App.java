/*
 * Wraps the private shared-preferences file "USER PREFS" and stores a first-time-loading flag as a
 * string and a fail counter as an int. Key names are public instance fields, and each setter
 * commits synchronously through one editor created in the constructor.
 */
package com.renrerex.callvoiceconvertboytogirl;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs_App {

    public static final String USER_PREFS = "USER PREFS";
    public String PipId = "PipId";
    public SharedPreferences appSharedPref;
    public SharedPreferences.Editor prefEditor;

    public String isFirstTimeLoading = "isFirstTimeLoading";
    public AppPrefs_App(Context context) {
        this.appSharedPref = context.getSharedPreferences(
                USER_PREFS, Activity.MODE_PRIVATE);
        this.prefEditor = appSharedPref.edit();
    }

    public String getIsFirstTimeLoading() {
        // The flag is a string, so an unset value reads as the text "false" rather than a boolean.
        return appSharedPref.getString(isFirstTimeLoading,"false");
    }

    public void setIsFirstTimeLoading(String value) {
        prefEditor.putString(isFirstTimeLoading, value).commit();
    }


    public String iffirst = "iffirst";

    public String failcounter = "failcounter";
    public int getIsFailCounter() {
        return appSharedPref.getInt(failcounter, 0);
    }

    public void setIsFailCounter(int value) {
        prefEditor.putInt(failcounter, value).commit();
    }
}
