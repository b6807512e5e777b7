/*
 * Asks the server about version upgrades, with one call for the merchant app and one for the user
 * app. Each call posts only the given version string.
 */
package com.rensarex.ppnmerchants.http;

import com.android.frame.http.HttpListener;
import com.android.frame.http.HttpUtils;
import com.android.frame.http.RequestParams;
import com.rensarex.ppnmerchants.config.APPConfig;

//=====版本=====
public class Banben {
    /**
     * Evaluates to "Banben", so the request path after BASE_URL becomes Banben/gengxinSj or
     * Banben/gengxinYh.
     */
    private String module = getClass().getSimpleName();

    /**
     * 商家版本升级
     * @param version
     * @param listener
     * @param requestCode
     */
    public void gengxinSj(String version,HttpListener listener,int requestCode){
        RequestParams params = new RequestParams();
        params.addParam("version",version);//(必传)
        // A new HttpUtils is made for each call, so calls share no client state.
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/gengxinSj",params,listener,requestCode);
    }

    /**
     * 用户更新升级
     * @param version
     * @param listener
     * @param requestCode
     */
    public void gengxinYh(String version,HttpListener listener,int requestCode){
        RequestParams params = new RequestParams();
        // The server requires this field, just as it does for gengxinSj.
        params.addParam("version",version);//(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/gengxinYh",params,listener,requestCode);
    }

}
