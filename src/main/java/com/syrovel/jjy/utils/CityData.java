/*
 * Keeps the area tables parsed from the area.json asset in static fields and looks up names by id
 * in them. loadCityData must run first, because every lookup dereferences these fields; it parses
 * only while any of them is still null. findCityName records the matched city, and
 * findDistrictName falls back to that record, so findCityName should run first for the same city.
 * A city with no district list then resolves a district id equal to the city's own id to the city
 * name.
 */
package com.syrovel.jjy.utils;

import android.content.Context;

import com.syrovel.jjy.entity.Cityinfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CityData {
    /**
     * Set by findCityName. findDistrictName uses it as the only entry for a city that is unknown
     * or has no entries.
     */
    private static Cityinfo lastCity;
    public static List<Cityinfo> provinces;
    public static HashMap<String, List<Cityinfo>> citiesByProvince;
    public static HashMap<String, List<Cityinfo>> districtsByCity;

    /**
     * 根据id获取城市名称
     * @param id
     * @return
     */
    public static String getProvinceName(String id) {
        for (int i = 0; i < provinces.size(); i++) {
            if (id.equals(provinces.get(i).getId())) {
                return provinces.get(i).getCity_name();
            }
        }
        return "";
    }

    public static String findCityName(String province, String cityId) {
        // The province must be a key of citiesByProvince; the list is scanned in order, and the
        // first id match wins.
        List<Cityinfo> cities = CityData.citiesByProvince.get(province);
        for (int i = 0; i < cities.size(); i++) {
            if (cityId.equals(cities.get(i).getId())) {
                lastCity = cities.get(i);
                return cities.get(i).getCity_name();
            }
        }
        return "";
    }

    /**
     * 获取城市数据 (不使用缓存的方式，采用全局数据)
     * @param context
     */
    public static void loadCityData(Context context) {

        if (provinces == null || citiesByProvince == null || districtsByCity == null) {
            CityParser parser = new CityParser();
            String cityJSON = AssetUtils.readAssetText(context, "area.json");

            // 省
            provinces = parser.parseProvinces(cityJSON, "area0");
            // 市
            citiesByProvince = parser.parseCities(cityJSON, "area1");

            // 县/区
            districtsByCity = parser.parseCities(cityJSON, "area2");
        }
    }

    public static String findDistrictName(String city, String districtId) {
        // A missing or empty list is replaced in the map by a list holding only lastCity, or
        // nothing if no city was found yet, and that list stays for later calls.
        if (CityData.districtsByCity.get(city) == null || CityData.districtsByCity.get(city).size() == 0) {
            CityData.districtsByCity.put(city, new ArrayList<Cityinfo>());
            if (lastCity != null)
                CityData.districtsByCity.get(city).add(lastCity);
        }
        for (int i = 0; CityData.districtsByCity.get(city) != null && i < CityData.districtsByCity.get(city).size(); i++) {
            if (districtId.equals(CityData.districtsByCity.get(city).get(i).getId())) {
                return CityData.districtsByCity.get(city).get(i).getCity_name();
            }
        }
        return "";
    }
}
