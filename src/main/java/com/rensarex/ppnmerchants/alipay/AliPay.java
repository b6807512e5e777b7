/*
 * Builds an order string of quoted key=value pairs from the constructor fields and setters, signs
 * it with an RSA key read from config, and URL-encodes only the signature. A worker thread passes
 * the result to the SDK's PayTask. The raw result travels back through a Handler to the thread
 * that built the object, where its status picks one callback.
 */
package com.rensarex.ppnmerchants.alipay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.android.frame.util.AppManger;
import com.android.frame.util.Toolkit;
import com.orhanobut.logger.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * 支付宝支付工具类
 */
public class AliPay implements Handler.Callback, Runnable {

    /**
     * This tag lets handleMessage tell the payment result apart from any other message on the same
     * Handler.
     */
    private final int WHAT = 35;
    /**
     * Handler(Callback) binds to the Looper of the constructing thread, so build this object on a
     * Looper thread such as the main thread; callbacks then run there.
     */
    private Handler handler = new Handler(this);
    private AliPayCallBack payCallBack;
    /**
     * A Thread can be started only once, so each instance supports one pay() call; a second call
     * throws IllegalThreadStateException.
     */
    private Thread thread = new Thread(this);
    /**
     * 主题
     */
    private String subject;
    /**
     * 交易细节描述
     */
    private String body;
    /**
     * 交易金额
     */
    private String total_fee;
    /**
     * 商户单号
     */
    private String out_trade_no;
    /**
     * 超时时间 单位m，天（d）
     */
    private String outTime = "30";
    /**
     * 客户端的来源Token
     */
    private String extern_token;
    /**
     * 开启快速网关
     */
    private boolean expressGateway;
    /**
     * 服务器回调地址
     */
    private String notify_url = "http://notify.msp.hk/notify.htm";
    /**
     * 页面跳转同步通知页面路径
     */
    private String return_url;

    /**
     * Without this constructor payCallBack stays null, and handleMessage then drops the result
     * quietly.
     */
    public AliPay(String subject, String body, String total_fee, String out_trade_no, AliPayCallBack payCallBack) {
        this.total_fee = total_fee;
        this.subject = subject;
        this.body = body;
        this.out_trade_no = out_trade_no;
        this.payCallBack = payCallBack;
        return_url="m.alipay.com";
    }

    public AliPay(String subject, String body, String total_fee, String out_trade_no) {
        this.total_fee = total_fee;
        this.subject = subject;
        this.body = body;
        this.out_trade_no = out_trade_no;
        return_url="m.alipay.com";
    }

    /**
     * Call the setters before pay(): run reads these fields on the worker thread, and Thread.start
     * makes earlier writes visible to it.
     */
    public void setNotifyUrl(String notify_url) {
        this.notify_url = notify_url;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public void setExtern_token(String extern_token) {
        this.extern_token = extern_token;
    }

    /**
     * 设置页面跳转同步通知页面路径，不设置为m.alipay.com
     *
     * @param return_url
     */
    public void setReturn_url(String return_url) {
        this.return_url = return_url;
    }

    /**
     * 支付宝是否开启快速网关,默认为false
     *
     * @param expressGateway false以默认渠道跳转支付，true开启快速网关
     */
    public void setIsUserExpressGateway(boolean expressGateway) {
        this.expressGateway = expressGateway;
    }

    /**
     * create the order info. 创建订单信息
     */
    private String getOrderInfo() {
        // 签约合作者身份ID
        String orderInfo = "partner=" + "\"" + Toolkit.getConfigProperties("DEFAULT_PARTNER") + "\"";

        // 签约卖家支付宝账号
        orderInfo += "&seller_id=" + "\"" + Toolkit.getConfigProperties("DEFAULT_SELLER") + "\"";

        // 商户网站唯一订单号
        orderInfo += "&out_trade_no=" + "\"" + (TextUtils.isEmpty(out_trade_no) ? getOutTradeNo() : out_trade_no) + "\"";

        // 商品名称
        orderInfo += "&subject=" + "\"" + (TextUtils.isEmpty(subject) ? "充值金额" : subject) + "\"";

        // 商品详情
        orderInfo += "&body=" + "\"" + (TextUtils.isEmpty(body) ? "充值" : body) + "\"";

        // 商品金额
        orderInfo += "&total_fee=" + "\"" + total_fee + "\"";

        // 服务器异步通知页面路径
        orderInfo += "&notify_url=" + "\"" + notify_url + "\"";

        // 服务接口名称， 固定值
        orderInfo += "&service=\"mobile.securitypay.pay\"";

        // 支付类型， 固定值
        orderInfo += "&payment_type=\"1\"";

        // 参数编码， 固定值
        orderInfo += "&_input_charset=\"utf-8\"";

        // 设置未付款交易的超时时间，单位分钟，默认30
        orderInfo += "&it_b_pay=\"" + outTime + "m" + "\"";

        // 客户端的来源Token，可空
        if (!TextUtils.isEmpty(extern_token))
            orderInfo += "&extern_token=" + "\"" + extern_token + "\"";

        // 支付宝同步通知页面路径
        orderInfo += "&return_url=" + "\"" + return_url + "\"";

        // 快速网关渠道
        // 1.不设置和设置为false都是以默认渠道跳转支付
        // 2.设置为true时开启快捷网关渠道
        if (expressGateway)
            orderInfo += "&paymethod=\"expressGateway\"";

        Logger.e(orderInfo);

        // Empty out_trade_no, subject and body fall back to a generated number or default text.
        // total_fee, notify_url and return_url are added as they are, so a null shows up as the
        // text "null".
        return orderInfo;
    }

    /**
     * Example: "0312143005" plus nextInt -1234567890 gives "0312143005-1234567890". The first 15
     * characters are "0312143005-1234", and stripping non-digits leaves "03121430051234", which is
     * 14 digits.
     */
    private String getOutTradeNo() {
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);

        Random r = new Random();
        key = key + r.nextInt();
        key = key.substring(0, 15);
        String regEx = "[^0-9]";
        Pattern p = Pattern.compile(regEx);
        return p.matcher(key).replaceAll("").trim();
    }

    /**
     * sign the order info. 对订单信息进行签名
     */
    public String sign(String content) {
        // The signature covers exactly the string from getOrderInfo, so that string must not
        // change between signing and sending.
        return SignUtils.sign(content, Toolkit.getConfigProperties("PRIVATE"));
    }

    /**
     * get the sign type we use. 获取签名方式
     */
    public String getSignType() {
        // This pair is added after the sign pair, as the last one in payInfo.
        return "sign_type=\"RSA\"";
    }

    /**
     * get the sdk version. 获取SDK版本号
     */
    public void getSDKVersion() {
        PayTask payTask = new PayTask(AppManger.getInstance().getTopActivity());
        String version = payTask.getVersion();
        Toast.makeText(AppManger.getInstance().getTopActivity(), version, Toast.LENGTH_SHORT).show();
    }

    public void pay() {
        thread.start();
    }

    @Override
    public void run() {
        // PayTask.pay blocks until the user leaves the payment screen, which is why this runs on
        // the worker thread rather than the Handler's thread.
        String orderInfo = getOrderInfo();

        String sign = sign(orderInfo);
        // 阿里的签名信息，需要特殊处理一下
        try {
            // UTF-8 is a required charset, so the catch branch does not run in practice; if it
            // did, the signature would be sent unencoded.
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // 仅需对sign 做URL编码
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + getSignType();

        // 构造PayTask 对象
        PayTask alipay = new PayTask(AppManger.getInstance().getTopActivity());
        // 调用支付接口，获取支付结果
        String result = alipay.pay(payInfo, true);
        Log.i("Alipay", "result = " + result);
        Logger.i("支付签名信息" + result);

        // Passing the result through the Handler moves the status check and callbacks off the
        // worker thread onto the constructing thread.
        Message msg = new Message();
        msg.what = WHAT;
        msg.obj = result;
        handler.sendMessage(msg);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case WHAT: {
                // PayResult parses the raw SDK string; only its status is used here.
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
                        // 其他值就可以判断为支付失败
                        if (payCallBack != null)
                            payCallBack.onFailure();
                    }
                }
            }
            break;
            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage run too; a plain Handler does
        // nothing there.
        return false;
    }

    /**
     * Exactly one of these methods is called per result, on the Handler's thread, and only when a
     * callback was supplied.
     */
    public interface AliPayCallBack {
        public void onComplete();

        public void onFailure();

        public void onProcessing();
    }
}
