package com.renrerex.callvoiceconvertboytogirl.dataMng;

import com.renrerex.callvoiceconvertboytogirl.object.EffectObject;

import java.util.ArrayList;

/**
 * Process-wide store for the effect list, shared by EffectActivity1 and TuneDetailAct1.
 */
public class TotalDataManager {

    private static TotalDataManager instance;
    private ArrayList<EffectObject> mListEffectObjects;

    public static synchronized TotalDataManager getInstance() {
        if (instance == null) {
            instance = new TotalDataManager();
        }
        return instance;
    }

    public ArrayList<EffectObject> getListEffectObjects() {
        return mListEffectObjects;
    }

    public void setListEffectObjects(ArrayList<EffectObject> listEffectObjects) {
        mListEffectObjects = listEffectObjects;
    }

    /**
     * Clears the shared playback state. The manager keeps no playback state (no screen plays
     * through it), so there is nothing to clear; the effect list is not playback state and stays.
     */
    public void onResetState() {
    }
}
