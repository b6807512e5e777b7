// Stand-in for the Alipay SDK's pay task (com.alipay.sdk.app.PayTask), which no registry serves.
// There is no Alipay here: pay takes no payment and answers resultStatus 6001 (unpaid), so the app's
// failure path runs. Only test code may set testPaid, which makes pay answer 9000; main code never
// sets it.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public static volatile boolean testPaid;

    public PayTask(Activity activity) {
    }

    /**
     * Shaped as resultStatus={...};result={...};memo={...}.
     */
    public String pay(String orderInfo, boolean showPayLoading) {
        if (testPaid) {
            return "resultStatus={9000};result={};memo={paid}";
        }
        return "resultStatus={6001};result={};memo={unpaid}";
    }

    public String getVersion() {
        return "stand-in";
    }
}
