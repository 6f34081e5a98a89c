/*
 * Holds the parameters of the "wx" part of a PayInfo, all kept as strings. fromJson copies each of
 * its seven keys only when present, so an absent key leaves its field null; json must not be null.
 */
package com.jalrinor.fire.model.vip;

import com.alibaba.fastjson.JSONObject;

public class Wx{
    private  String appId;
    private String nonceStr;
    /**
     * Read from the JSON key "package", which cannot serve as a Java field name because package is
     * a reserved word.
     */
    private  String packageValue;
    private  String partnerId;
    private  String prepayId;
    private  String sign;
    private String timeStamp;

    public void setAppId(String appId){
        this.appId = appId;
    }
    public String getAppId(){
        return this.appId;
    }

    public void setNonceStr(String nonceStr){
        this.nonceStr = nonceStr;
    }
    public String getNonceStr(){
        return this.nonceStr;
    }
    public void setPackageValue(String packageValue){
        this.packageValue = packageValue;
    }
    public String getPackageValue(){
        return this.packageValue;
    }
    public void setPartnerId(String partnerId){
        this.partnerId = partnerId;
    }
    public String getPartnerId(){
        return this.partnerId;
    }
    public void setPrepayId(String prepayId){
        this.prepayId = prepayId;
    }
    public String getPrepayId(){
        return this.prepayId;
    }
    public void setSign(String sign){
        this.sign = sign;
    }
    public String getSign(){
        return this.sign;
    }
    public void setTimeStamp(String timeStamp){
        this.timeStamp = timeStamp;
    }
    public String getTimeStamp(){
        return this.timeStamp;
    }


    /**
     * Keys are matched exactly as written in camelCase, such as "appId" and "timeStamp"; a reply
     * using "app_id" or "timestamp" leaves those fields null.
     */
    public static Wx fromJson(JSONObject json){
        Wx wx = new Wx();
        if(json.containsKey("appId")){
            wx.setAppId(json.getString("appId"));
        }
        if(json.containsKey("nonceStr")){
            wx.setNonceStr(json.getString("nonceStr"));
        }
        // The one key whose name differs from its field, so renaming packageValue does not affect
        // parsing but changing this literal does.
        if(json.containsKey("package")){
            wx.setPackageValue(json.getString("package"));
        }
        if(json.containsKey("partnerId")){
            wx.setPartnerId(json.getString("partnerId"));
        }
        if(json.containsKey("prepayId")){
            wx.setPrepayId(json.getString("prepayId"));
        }
        if(json.containsKey("sign")){
            wx.setSign(json.getString("sign"));
        }
        if(json.containsKey("timeStamp")){
            wx.setTimeStamp(json.getString("timeStamp"));
        }
        return wx;
    }
}
