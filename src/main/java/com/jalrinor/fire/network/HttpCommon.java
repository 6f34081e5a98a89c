/*
 * Unwraps a JSON reply envelope: a code of 1 returns the nested value object, any other code shows
 * the value text as a short toast and returns null, and a reply without a code returns whole.
 */
package com.jalrinor.fire.network;

import com.alibaba.fastjson.JSONObject;
import com.jalrinor.fire.Toasts;

public class HttpCommon {

    public static JSONObject onResponse(Object response) {
        JSONObject resultObj = null;
        resultObj = JSONObject.parseObject(response.toString());

        if (resultObj.containsKey("code")) {
            if (resultObj.getIntValue("code") == 1) {
                return resultObj.getJSONObject("value");
            } else {
                Toasts.showShort(resultObj.getString("value"));
                resultObj = null;
            }
        }

        return resultObj;
    }

}
