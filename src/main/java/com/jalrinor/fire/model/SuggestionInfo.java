package com.jalrinor.fire.model;

/**
 * One place suggestion of the map search: key is the place name shown in the list, address the
 * second line, pt the place's position. The no-argument constructor and setters let the search
 * history store it as JSON.
 */
public class SuggestionInfo {
    private String key;
    private String address;
    private LatLng pt;

    public SuggestionInfo() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public LatLng getPt() {
        return pt;
    }

    public void setPt(LatLng pt) {
        this.pt = pt;
    }
}
