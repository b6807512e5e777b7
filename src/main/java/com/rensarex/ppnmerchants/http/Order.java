package com.rensarex.ppnmerchants.http;

import com.android.frame.http.HttpListener;
import com.android.frame.http.HttpUtils;
import com.android.frame.http.RequestParams;
import com.rensarex.ppnmerchants.config.APPConfig;

//=====订单=====
public class Order {
    /**
     * The path segment is the class name, so calls go to "Order/...".
     */
    private String module = getClass().getSimpleName();

    /**
     * 微信支付
     * @param sid
     * @param order_sn
     * @param listener
     * @param requestCode
     */
    public void orderwxpay(String sid,String order_sn,HttpListener listener,int requestCode){
        // Sends only sid and order_sn, no amount. The three payment methods share these parameters
        // and differ only by path.
        RequestParams params = new RequestParams();
        params.addParam("sid",sid);//(必传)
        params.addParam("order_sn",order_sn);//order_sn(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/orderwxpay",params,listener,requestCode);
    }

    /**
     * 支付查询
     * @param order_sn
     * @param listener
     * @param requestCode
     */
    public void chaxun(String order_sn,HttpListener listener,int requestCode){
        // The payment query sends order_sn alone, without sid.
        RequestParams params = new RequestParams();
        params.addParam("order_sn",order_sn);//(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/chaxun",params,listener,requestCode);
    }

    /**
     * 红包支付
     * @param sid
     * @param order_sn
     * @param listener
     * @param requestCode
     */
    public void orderHbpay(String sid,String order_sn,HttpListener listener,int requestCode){
        RequestParams params = new RequestParams();
        params.addParam("sid",sid);//(必传)
        params.addParam("order_sn",order_sn);//(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/orderHbpay",params,listener,requestCode);
    }

    /**
     * 支付宝支付
     * @param sid
     * @param order_sn
     * @param listener
     * @param requestCode
     */
    public void orderAlipay(String sid,String order_sn,HttpListener listener,int requestCode){
        RequestParams params = new RequestParams();
        params.addParam("sid",sid);//(必传)
        params.addParam("order_sn",order_sn);//order_sn(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/orderAlipay",params,listener,requestCode);
    }


}
