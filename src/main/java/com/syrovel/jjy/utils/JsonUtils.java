/*
 * Reads one top-level field from JSON object text. A parse error or missing key is printed and
 * yields an empty string from getJsonString or null from getJsonObject. getString also converts
 * non-string values to their text form.
 */
package com.syrovel.jjy.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    public static String getJsonString(String data, String key){
        String temp = "";
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(data);
            temp = jsonObject.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return temp;
    }
    public static JSONObject getJsonObject(String data, String key){
        JSONObject tempObj = null;
        JSONObject jsonObj;
        try {
            jsonObj = new JSONObject(data);
            tempObj = jsonObj.getJSONObject(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return tempObj;
    }
}
