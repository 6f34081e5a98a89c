/*
 * Holds one membership offer read from JSON: an integer id, a discounted price as a double, the
 * original price as a string and a title. fromJson passes the four values straight to the
 * constructor.
 */
package com.jalrinor.fire.model.vip;

import com.alibaba.fastjson.JSONObject;

public class Vip {

    int id;
    double price_discount;
    String price_origin;
    String title;
    public Vip(int id, double price_discount, String price_origin, String title){
        this.id = id;
        this.price_discount = price_discount;
        this.title = title;
        this.price_origin = price_origin;
    }
    public static Vip fromJson(JSONObject json){
        // getInteger returns an Integer that is unboxed to int, so a missing "id" throws
        // NullPointerException, while a missing "price_discount" becomes 0.0 through
        // getDoubleValue.
        return new Vip(json.getInteger("id"),json.getDoubleValue("price_discount"),json.getString("price_origin"),json.getString("title"));
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getPrice_discount() {
        return price_discount;
    }

    public void setPrice_discount(double price_discount) {
        this.price_discount = price_discount;
    }

    public String getPrice_origin() {
        return price_origin;
    }

    public void setPrice_origin(String price_origin) {
        this.price_origin = price_origin;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
