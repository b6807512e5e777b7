package com.rensarex.ppnmerchants.http;

import com.android.frame.http.HttpListener;
import com.android.frame.http.HttpUtils;
import com.android.frame.http.RequestParams;
import com.rensarex.ppnmerchants.config.APPConfig;

/**
 * The path segment "City" comes from the class name.
 */
public class City {
    private String module = getClass().getSimpleName();

    /**
     * 市
     * @param listener
     * @param requestCode
     */
    public void index(HttpListener listener,int requestCode){
        // index and choosecitys both send no parameters and differ only by path.
        RequestParams params = new RequestParams();
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/index",params,listener,requestCode);
    }

    /**
     * 区
     * @param pid
     * @param listener
     * @param requestCode
     */
    public void erji(String pid,HttpListener listener,int requestCode){
        // erji and sanji each send a single pid and differ only by path.
        RequestParams params = new RequestParams();
        params.addParam("pid",pid);//(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/erji",params,listener,requestCode);
    }

    /**
     * 行政街道
     * @param pid
     * @param listener
     * @param requestCode
     */
    public void sanji(String pid,HttpListener listener,int requestCode){
        RequestParams params = new RequestParams();
        params.addParam("pid",pid);//(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/sanji",params,listener,requestCode);
    }

    /**
     * 一级地址
     * @param listener
     * @param requestCode
     */
    public void choosecitys(HttpListener listener,int requestCode){
        RequestParams params = new RequestParams();
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/choosecitys",params,listener,requestCode);
    }


}
