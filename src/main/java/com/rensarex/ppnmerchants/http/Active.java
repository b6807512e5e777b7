/*
 * Wraps the shop-share invitation endpoint: it sends an empty parameter set and hands the URL and
 * listener to HttpUtils.
 */
package com.rensarex.ppnmerchants.http;

import com.android.frame.http.HttpListener;
import com.android.frame.http.HttpUtils;
import com.android.frame.http.RequestParams;
import com.rensarex.ppnmerchants.config.APPConfig;

//=====我的活动=====
public class Active {
    /**
     * Set to the runtime class's simple name, "Active", which becomes the path segment after
     * BASE_URL.
     */
    private String module = getClass().getSimpleName();

    /**
     * 邀请页面
     * @param listener
     * @param requestCode
     */
    public void shopshare(HttpListener listener,int requestCode){
        RequestParams params = new RequestParams();
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/shopshare",params,listener,requestCode);
    }


}
