/*
 * Holds the inner business part of a payment reply and builds it from a fastjson JSONObject. fill
 * copies each of the four keys only when it is present and hands the "data" object to
 * Data.fromJson, so an absent key leaves its field null.
 */
package com.jalrinor.fire.model.vip;

import com.alibaba.fastjson.JSONObject;

public class BizResponse {
    private Data data;
    private String error_code;
    private String error_message;
    private String result_code;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return this.data;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public String getError_code() {
        return this.error_code;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public String getError_message() {
        return this.error_message;
    }

    public void setResult_code(String result_code) {
        this.result_code = result_code;
    }

    public String getResult_code() {
        return this.result_code;
    }

    /**
     * param must not be null, since containsKey is called on it directly; a reply holding only
     * "result_code" yields an object whose data, error_code and error_message are all null.
     */
    public static BizResponse fill(JSONObject param){
        BizResponse res = new BizResponse();
        if(param.containsKey("data")){
            res.setData(Data.fromJson(param.getJSONObject("data")));
        }
        if(param.containsKey("error_code")){
            res.setError_code(param.getString("error_code"));
        }
        if(param.containsKey("error_message")){
            res.setError_message(param.getString("error_message"));
        }
        if(param.containsKey("result_code")){
            res.setResult_code(param.getString("result_code"));
        }
        return res;
    }

}
