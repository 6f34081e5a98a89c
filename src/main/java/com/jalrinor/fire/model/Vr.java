package com.jalrinor.fire.model;

import com.alibaba.fastjson.JSONObject;

/**
 * One VR/panorama point of the "vr_info" list. id is what VrDao.url sends back to get the page
 * address; name labels the point on the map.
 */
public class Vr {
    private int id;
    private String name;
    private double longitude;
    private double latitude;

    public Vr(int id, String name, double longitude, double latitude) {
        this.id = id;
        this.name = name;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    /**
     * Missing numbers read as 0 through the *Value getters; a missing name stays null.
     */
    public static Vr fromJson(JSONObject json) {
        return new Vr(json.getIntValue("id"), json.getString("name"),
                json.getDoubleValue("longitude"), json.getDoubleValue("latitude"));
    }
}
