/*
 * Runs a payment from an order string the caller has already assembled, handing it to the SDK's
 * PayTask on a worker thread. The raw result is posted through a Handler back to the constructing
 * thread. There it is parsed, and the status "9000", "8000" or anything else selects one callback.
 */
package com.rensarex.ppnmerchants.alipay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.android.frame.util.AppManger;
import com.orhanobut.logger.Logger;

public class AliPayUtils implements Handler.Callback, Runnable {

    private final int WHAT = 35;
    /**
     * The Handler takes the constructing thread's Looper, so create this object on a Looper
     * thread; callbacks run there.
     */
    private Handler handler = new Handler(this);
    private AliPayCallBack payCallBack;
    /**
     * This single Thread allows one pay() per instance; starting it again throws
     * IllegalThreadStateException.
     */
    private Thread thread = new Thread(this);
    private String orderInfo;

    /**
     * orderInfo is passed to PayTask unchanged, so it must already be the complete payment string,
     * signature included; payCallBack may be null, which drops results.
     */
    public AliPayUtils(String orderInfo, AliPayCallBack payCallBack) {
        this.orderInfo = orderInfo;
        this.payCallBack = payCallBack;
    }

    public void pay() {
        thread.start();
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(AppManger.getInstance().getTopActivity());
        // This call blocks until the payment screen closes, so it stays on the worker thread.
        String result = alipay.pay(orderInfo, true);
        Log.i("Alipay", "result = " + result);
        Logger.i("支付签名信息" + result);

        Message msg = new Message();
        msg.what = WHAT;
        msg.obj = result;
        // The result is posted here so that the callbacks are not invoked on the worker thread.
        handler.sendMessage(msg);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case WHAT: {
                PayResult payResult = new PayResult((String) msg.obj);

                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为“9000”则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    if (payCallBack != null)
                        payCallBack.onComplete();
                } else {
                    // 判断resultStatus 为非"9000"则代表可能支付失败
                    // "8000"代表支付结果还在等待确认
                    if (TextUtils.equals(resultStatus, "8000")) {
                        if (payCallBack != null)
                            payCallBack.onProcessing();
                    } else {
                        if (payCallBack != null)
                            payCallBack.onFailure();
                    }
                }
            }
            break;
            default:
                break;
        }
        // Returning false also calls the Handler's own empty handleMessage.
        return false;
    }

    /**
     * Separate from AliPay's callback interface of the same name, so implementations of one do not
     * fit the other.
     */
    public interface AliPayCallBack {
        public void onComplete();

        public void onFailure();

        public void onProcessing();
    }
}
