/*
 * Turns the area JSON text into Cityinfo objects with Gson. Each call reparses the whole string
 * and reads one top-level object by key. parseProvinces expects id-to-name strings; parseCities
 * expects each key to map to an array of [name, id] pairs and maps that key to the resulting list.
 * Every parsed id is also appended to provinceIds or cityIds, which keep growing across calls on
 * one instance, so after loadCityData cityIds holds both the area1 and area2 ids.
 */
package com.syrovel.jjy.utils;

import com.syrovel.jjy.entity.Cityinfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

class CityParser {
    public ArrayList<String> provinceIds = new ArrayList<String>();
    public ArrayList<String> cityIds = new ArrayList<String>();

    public List<Cityinfo> parseProvinces(String json, String key) {
        List<Cityinfo> cityinfoList = new ArrayList<Cityinfo>();

        JsonParser parser = new JsonParser();
        JsonObject root = parser.parse(json).getAsJsonObject();

        root = root.getAsJsonObject(key); // 获取省份列表
        // 拼装省份列表
        Set<Map.Entry<String, JsonElement>> set = root.entrySet();
        Iterator<Map.Entry<String, JsonElement>> iterator = set.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, JsonElement> entry = iterator.next();
            Cityinfo cityinfo = new Cityinfo();
            // getAsString needs each value to be a JSON primitive; e.g. "11": "Name" yields id 11
            // with that name.
            cityinfo.setCity_name(entry.getValue().getAsString());
            cityinfo.setId(entry.getKey());
            provinceIds.add(entry.getKey());
            cityinfoList.add(cityinfo);
        }
        System.out.println(provinceIds.size());
        return cityinfoList;
    }

    public HashMap<String, List<Cityinfo>> parseCities(String json, String key) {
        HashMap<String, List<Cityinfo>> citiesMap = new HashMap<String, List<Cityinfo>>();

        JsonParser parser = new JsonParser();
        JsonObject root = parser.parse(json).getAsJsonObject();
        root = root.getAsJsonObject(key);

        Set<Map.Entry<String, JsonElement>> set = root.entrySet();
        Iterator<Map.Entry<String, JsonElement>> iterator = set.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, JsonElement> entry = iterator.next();

            List<Cityinfo> cityinfoList = new ArrayList<Cityinfo>();
            JsonArray provices = entry.getValue().getAsJsonArray();
            for (int i = 0; i < provices.size(); i++) {
                Cityinfo cityinfo = new Cityinfo();
                // Index 0 is the name and index 1 the id, so ["Name", "1101"] under key "11" adds
                // id 1101 to the list for 11.
                cityinfo.setCity_name(provices.get(i).getAsJsonArray().get(0).getAsString());
                cityinfo.setId(provices.get(i).getAsJsonArray().get(1).getAsString());
                cityIds.add(provices.get(i).getAsJsonArray().get(1).getAsString());

                cityinfoList.add(cityinfo);
            }

            citiesMap.put(entry.getKey(), cityinfoList);
        }

        return citiesMap;
    }
}
