/*
 * Bean for one compass category, a name plus its items. fastjson fills it through the setters or
 * fromJson, and toString prints both fields.
 */
package com.jalrinor.fire.compass.bean;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class CpCategory {
    private String name;
    private List<CpItem> list;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setList(List<CpItem> list) {
        this.list = list;
    }

    /**
     * Stays null until set, for example when the source JSON had no list key.
     */
    public List<CpItem> getList() {
        return list;
    }

    /**
     * fastjson maps matching JSON keys onto the fields through the setters.
     */
    public static CpCategory fromJson(JSONObject jsonObject) {
        return jsonObject.toJavaObject(CpCategory.class);
    }


    @Override
    public String toString() {
        return "CpCategory{" +
                "name='" + name + '\'' +
                ", list=" + list +
                '}';
    }
}
