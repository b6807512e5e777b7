package com.rensarex.ppnmerchants.alipay;

import android.text.TextUtils;

/**
 * Reads the result string of a pay call, shaped as
 * resultStatus={9000};result={...};memo={...}. Only the status is read.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        String[] resultParams = rawResult.split(";");
        for (String resultParam : resultParams) {
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = getValue(resultParam, "resultStatus");
            }
        }
    }

    /**
     * The text between "key={" and the last "}".
     */
    private String getValue(String content, String key) {
        String prefix = key + "={";
        return content.substring(content.indexOf(prefix) + prefix.length(), content.lastIndexOf("}"));
    }

    /**
     * "9000" is success, "8000" is still being confirmed, anything else is failure.
     */
    public String getResultStatus() {
        return resultStatus;
    }
}
