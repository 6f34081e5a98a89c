/*
 * Holds the client payment parameters of an order, built by fromJson: the "wx" object is turned
 * into a Wx and the "alipay" value is kept as a string.
 */
package com.jalrinor.fire.model.vip;

import com.alibaba.fastjson.JSONObject;

public class PayInfo {
    private String appId;
    private String nonceStr;
    private String packageValue;
    private String partnerId;
    private String prepayId;
    private String sign;
    private String timeStamp;
    private String alipay;
    private Wx wx;


    /**
     * A null json is accepted here and gives a PayInfo with wx and alipay both null.
     */
    public static PayInfo fromJson(JSONObject json){
        PayInfo payInfo = new PayInfo();
        if(json!=null&&json.containsKey("wx")){
            payInfo.setWx(Wx.fromJson(json.getJSONObject("wx")));
        }
        if(json!=null&&json.containsKey("alipay")){
            payInfo.setAlipay(json.getString("alipay"));
        }
        return payInfo;
    }


    public void setAlipay(String alipay){
        this.alipay = alipay;
    }
    public String getAlipay(){
        return this.alipay;
    }
    public void setWx(Wx wx){
        this.wx = wx;
    }
    public Wx getWx(){
        return this.wx;
    }
}
