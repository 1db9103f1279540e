/*
 * Mutable static fields that screens set and read directly. They start as null or 0, last only as
 * long as the process, and nothing here resets or synchronizes them.
 */
package com.renrerex.callvoiceconvertboytogirl.utils;

import com.renrerex.callvoiceconvertboytogirl.object.EffectObject;
import com.renrerex.callvoiceconvertboytogirl.object.SongObject;

import java.io.File;
import java.util.ArrayList;

/**
 * State shared between screens, since no screen passes Intent extras.
 */
public class Util {
    public static int Counter;
    public static String KEY_PATH_AUDIO;
    public static int pos1;
    public static int pos;
    public static String name;
    public static File mOutPutFile;
    public static Object[] imageUri;
    public static ArrayList<EffectObject> mListEffectObjects;
    public static ArrayList<SongObject> songsItemArrayList;
}
