package com.rensarex.ppnmerchants.http;

import com.android.frame.http.HttpListener;
import com.android.frame.http.HttpUtils;
import com.android.frame.http.RequestParams;
import com.rensarex.ppnmerchants.config.APPConfig;

//=====消息=====
public class Message {
    /**
     * The path segment is the simple class name "Message" and is unrelated to any other class of
     * that name.
     */
    private String module = getClass().getSimpleName();

    /**
     * 消息列表
     * @param sid
     * @param page
     * @param listener
     * @param requestCode
     */
    public void index(String sid,String page,HttpListener listener,int requestCode){
        RequestParams params = new RequestParams();
        params.addParam("sid",sid);//(必传)
        params.addParam("page",page);//(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/index",params,listener,requestCode);
    }

    /**
     * 未读取的商城消息条数
     * @param sid
     * @param listener
     * @param requestCode
     */
    public void shop_read(String sid,HttpListener listener,int requestCode){
        // The path "shop_read" has an underscore and "shopread1" below has none; each must be
        // typed exactly as it appears.
        RequestParams params = new RequestParams();
        params.addParam("sid",sid);//(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/shop_read",params,listener,requestCode);
    }

    /**
     * 未读的广告消息条数
     * @param sid
     * @param listener
     * @param requestCode
     */
    public void shop_read1(String sid,HttpListener listener,int requestCode){
        RequestParams params = new RequestParams();
        params.addParam("sid",sid);//(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/shop_read1",params,listener,requestCode);
    }

    /**
     * 我的消息
     * @param sid
     * @param listener
     * @param requestCode
     */
    public void index1(String sid,HttpListener listener,int requestCode){
        RequestParams params = new RequestParams();
        params.addParam("sid",sid);//(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/index1",params,listener,requestCode);
    }

    /**
     * 消息置为已读
     * @param sid
     * @param types
     * @param listener
     * @param requestCode
     */
    public void shopread1(String sid,String types,HttpListener listener,int requestCode){
        // types is sent as the String passed, and the inline note lists its allowed values.
        RequestParams params = new RequestParams();
        params.addParam("sid",sid);//sid(必传)
        params.addParam("types",types);//1消息，2订单(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/shopread1",params,listener,requestCode);
    }

    /**
     * 删除消息
     * @param id
     * @param listener
     * @param requestCode
     */
    public void delmessage(String id,HttpListener listener,int requestCode){
        // Sends only the message id, with no sid.
        RequestParams params = new RequestParams();
        params.addParam("id",id);//(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/delmessage",params,listener,requestCode);
    }

}
