package com.jalrinor.fire.util.pay.alipay;

import java.util.Map;

/**
 * The map AuthTask.authV2 returns: resultStatus ("9000" = done), memo and result, where result is
 * "key=value" pairs joined by "&amp;" holding result_code ("200" = authorised). With
 * removeBrackets the quotes around the values are dropped.
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (result != null) {
            for (String pair : result.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals("result_code")) {
                    String value = pair.substring(eq + 1);
                    resultCode = removeBrackets ? value.replace("\"", "") : value;
                }
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
