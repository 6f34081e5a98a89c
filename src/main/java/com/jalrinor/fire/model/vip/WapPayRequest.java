/*
 * Wraps the single trade_info string of a wap_pay_request object; fill needs a non-null object,
 * copies the value when present and otherwise leaves it null.
 */
package com.jalrinor.fire.model.vip;

import com.alibaba.fastjson.JSONObject;

public class WapPayRequest {
    private String trade_info;

    public void setTrade_info(String trade_info){
        this.trade_info = trade_info;
    }
    public String getTrade_info(){
        return this.trade_info;
    }

    public static WapPayRequest fill(JSONObject object){
        WapPayRequest req=new WapPayRequest();
        if(object.containsKey("trade_info")){
            req.setTrade_info(object.getString("trade_info"));
        }
        return req;
    }
}
