/*
 * A plain bean of text fields, each with a getter and a setter. MainMapActivity.onSearchResult
 * turns a hit into a suggestion: name and address become key and address, with null becoming "",
 * and lonlat gives the position.
 */
package com.jalrinor.fire.model.tdt;

/**
 * One Tianditu search hit, filled field by field by TdtDao. lonlat keeps the service's position
 * text as it came.
 */
public class Pois {
    private String address;
    private String phone;
    private String poiType;
    private String name;
    private String source;
    private String hotPointID;
    private String lonlat;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPoiType() {
        return poiType;
    }

    public void setPoiType(String poiType) {
        this.poiType = poiType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getHotPointID() {
        return hotPointID;
    }

    public void setHotPointID(String hotPointID) {
        this.hotPointID = hotPointID;
    }

    /**
     * onSearchResult splits this text on commas and spaces and drops blanks. "121.47,31.23" gives
     * longitude 121.47 and latitude 31.23; null, or a single part, drops the hit.
     */
    public String getLonlat() {
        return lonlat;
    }

    public void setLonlat(String lonlat) {
        this.lonlat = lonlat;
    }
}
