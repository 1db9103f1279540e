/*
 * Keeps user settings in the private SharedPreferences file "USER PREFS": a first-load flag, a
 * failure counter, a selected-language index, a language code, a version code and an update
 * counter. Each public String field holds a key name. Getters read that key with a fixed fallback,
 * and setters write through one shared Editor and commit at once. setList stores a whole list as
 * Gson JSON under the IntroURL key.
 */
package com.ralrirex.app_advertise.AddUtils_1.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.List;

public class AppPrefs {

    public static final String USER_PREFS = "USER PREFS";
    /**
     * Created once in the constructor and reused by every setter; each setter commits immediately,
     * so no edit stays pending between calls.
     */
    public SharedPreferences.Editor prefEditor;

    /**
     * These String fields are key names, not values; getters and setters pass them to
     * SharedPreferences as keys.
     */
    public String PipId = "PipId";
    public String isFirstTimeLoading = "isFirstTimeLoading";
public String lang_selected="lang_selected";
    public String iffirst="iffirst";
    public SharedPreferences appSharedPref;


public String LANGUAGE="CLanguage";

    public String IntroURL = "IntroURL";

public String versionCode="versionCode";
    public String UpdateCounter="UpdateCounter";
    public String  failcounter="failcounter";

    public AppPrefs(Context context) {
        appSharedPref = context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        prefEditor = appSharedPref.edit();
    }

    public int getIsFailCounter() {
        return appSharedPref.getInt(failcounter, 0);
    }

    public void setIsFailCounter(int failCount) {
        prefEditor.putInt(failcounter, failCount).commit();
    }

    /**
     * Stored as text rather than a boolean; a key never written reads as "false".
     */
    public String getIsFirstTimeLoading() {
        return appSharedPref.getString(isFirstTimeLoading, "false");
    }

    public void setIsFirstTimeLoading(String isFirstTimeLoading) {
        prefEditor.putString(this.isFirstTimeLoading, isFirstTimeLoading).commit();
    }
/**
 * Returns 19 until setlongSelected has stored a value.
 */
public int getlongSelected() {
        return appSharedPref.getInt(lang_selected, 19);
    }

    public void setlongSelected(int selected) {
        prefEditor.putInt(lang_selected, selected).commit();
    }


    /**
     * Gson turns the list into a JSON array string, e.g. a list of "a" and "b" becomes ["a","b"],
     * which set() stores under the IntroURL key.
     */
    public <T> void setList(List<T> list) {
        String url = new Gson().toJson(list);
        set(IntroURL, url);
    }



    /**
     * commit() writes synchronously on the calling thread; its boolean result is ignored.
     */
    public void set(String key, String value) {
        prefEditor.putString(key, value);
        prefEditor.commit();
    }

    public void setLanguage(String language) {
        prefEditor.putString(LANGUAGE, language).commit();
    }



    public String getLanguage() {
        return appSharedPref.getString(LANGUAGE, "en");
    }



    public String getVersionCode() {
        return appSharedPref.getString(versionCode, "1");
    }
    public void setVersionCode(String versionCod) {
        prefEditor.putString(versionCode, versionCod).commit();
    }


    public int getUpdateCounter() {
        return appSharedPref.getInt(UpdateCounter, 0);
    }

    public void setUpdateCounter(int updateCounter) {
        prefEditor.putInt(UpdateCounter, updateCounter).commit();
    }
}
