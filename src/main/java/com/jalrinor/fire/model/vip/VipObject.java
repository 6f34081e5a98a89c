/*
 * Root of the payment reply tree: fill reads o_number as a string, then hands "pay_result" to
 * PayResult.fromJson and "pay_info" to PayInfo.fromJson, which in turn build BizResponse, Data,
 * WapPayRequest and Wx.
 */
package com.jalrinor.fire.model.vip;

import com.alibaba.fastjson.JSONObject;

public class VipObject {
    private String o_number;
    private PayResult pay_result;
    private PayInfo pay_info;

    public void setO_number(String o_number){
        this.o_number = o_number;
    }
    public String getO_number(){
        return this.o_number;
    }
    public void setPay_result(PayResult pay_result){
        this.pay_result = pay_result;
    }
    public PayResult getPay_result(){
        return this.pay_result;
    }
    public void setPay_info(PayInfo pay_info){
        this.pay_info = pay_info;
    }
    public PayInfo getPay_info(){
        return this.pay_info;
    }

    /**
     * object must not be null, and each missing key leaves its field null. Each nested parser gets
     * only its own sub-object, so pay_result and pay_info must sit one level below the root.
     */
    public static VipObject fill(JSONObject object){
        VipObject o = new VipObject();
        if(object.containsKey("o_number")){
            o.setO_number(object.getString("o_number"));
        }
        if(object.containsKey("pay_result")){
            o.setPay_result(PayResult.fromJson(object.getJSONObject("pay_result")));
        }
        if(object.containsKey("pay_info")){
            o.setPay_info(PayInfo.fromJson(object.getJSONObject("pay_info")));
        }
        return o;
    }
}
