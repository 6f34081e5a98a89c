/*
 * Mutable point record that holds a title, coordinates, altitude, a land_id and a separate long
 * id, with fastjson conversion in both directions. toJson writes each field under its own field
 * name and fromJson reads the same keys back, so the two round-trip. CollectionDbManager stores
 * the id as the row's item_id and carries land_id along unchanged.
 */
package com.jalrinor.fire.model;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;

public class Landmark {
    private int land_id;
    private String title;
    private double longitude;
    private double latitude;
    private double altitude;
    private long id;

    public Landmark(int land_id, String title, double longitude, double latitude, double altitude, long id) {
        this.land_id = land_id;
        this.title = title;
        this.longitude = longitude;
        this.latitude = latitude;
        this.altitude = altitude;
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public int getLand_id() {
        return land_id;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * The keys here are exactly the ones fromJson and CollectionDbManager.importPoints read, so
     * exported points can be re-imported.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("land_id", land_id);
        jsonObject.put("altitude", altitude);
        jsonObject.put("latitude", latitude);
        jsonObject.put("longitude", longitude);
        jsonObject.put("title", title);
        jsonObject.put("id", id);
        return jsonObject;
    }

    /**
     * A missing land_id, altitude or id reads as 0 through the *Value getters, but longitude and
     * latitude use getDouble, whose boxed result is unboxed into the constructor, so a missing
     * coordinate throws NullPointerException.
     */
    public static Landmark fromJson(JSONObject json) {
        Log.e("Landmark", json.toJSONString());
        return new Landmark(json.getIntValue("land_id"), json.getString("title"), json.getDouble("longitude"), json.getDouble("latitude"), json.getDoubleValue("altitude"), json.getLongValue("id"));
    }
}
