/*
 * Holds the outcome of a payment call and builds it from a fastjson JSONObject. The top level
 * carries its own result_code, error_code and error_message, while the "biz_response" object goes
 * to BizResponse.fill, which reads the same three codes for the business layer and adds the order
 * Data. Each key is copied only when present.
 */
package com.jalrinor.fire.model.vip;

import com.alibaba.fastjson.JSONObject;

public class PayResult {
    private BizResponse bizResponse;
    private String error_code;
    private String error_message;
    private String result_code;

    public void setBizResponse(BizResponse resp) {
        this.bizResponse = resp;
    }

    public BizResponse getBizResponse() {
        return this.bizResponse;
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
     * json must not be null; a missing key leaves its field null, so callers must null-check
     * bizResponse before reading its codes or data.
     */
    public static PayResult fromJson(JSONObject json) {
        PayResult payResult = new PayResult();
        if (json.containsKey("biz_response")) {
            payResult.setBizResponse(BizResponse.fill(json.getJSONObject("biz_response")));
        }
        if (json.containsKey("error_code")) {
            payResult.setError_code(json.getString("error_code"));
        }
        if (json.containsKey("error_message")) {
            payResult.setError_message(json.getString("error_message"));
        }
        if (json.containsKey("result_code")) {
            payResult.setResult_code(json.getString("result_code"));
        }
        return payResult;
    }
}
