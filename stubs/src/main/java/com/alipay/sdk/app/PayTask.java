// Stand-in for the Alipay SDK's pay task (com.alipay.sdk.app.PayTask), which no registry serves.
// There is no Alipay here: pay takes no payment and answers resultStatus 6001 (unpaid), so the app's
// failure path runs.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /**
     * Shaped as resultStatus={...};result={...};memo={...}.
     */
    public String pay(String orderInfo, boolean showPayLoading) {
        return "resultStatus={6001};result={};memo={unpaid}";
    }

    public String getVersion() {
        return "stand-in";
    }
}
