package com.renrerex.callvoiceconvertboytogirl.dataMng;

import com.renrerex.callvoiceconvertboytogirl.object.EffectObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class JsonParsingUtils {

    /**
     * Parses the effects file: a JSON array of objects with "name", "pitch" (semitones), "rate"
     * (speed factor), "reverb" ([mix dB, time ms]), "flanger", "echo", "eq" ([dB at 200, 1000,
     * 2500 Hz]), "reverse" and "isrewardvideo". Missing values mean no change. Null on bad input.
     */
    public static ArrayList<EffectObject> parsingListEffectObject(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(json);
            ArrayList<EffectObject> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                EffectObject effect = new EffectObject(item.getString("name"), item.optInt("pitch"),
                        (float) item.optDouble("rate", 1), floats(item.optJSONArray("reverb")),
                        item.optBoolean("flanger"), item.optBoolean("echo"), floats(item.optJSONArray("eq")),
                        item.optBoolean("reverse"));
                effect.setIsrewardvideo(item.optBoolean("isrewardvideo"));
                list.add(effect);
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static float[] floats(JSONArray array) throws JSONException {
        if (array == null) {
            return null;
        }
        float[] values = new float[array.length()];
        for (int i = 0; i < values.length; i++) {
            values[i] = (float) array.getDouble(i);
        }
        return values;
    }
}
