package com.rensarex.ppnmerchants.http;

import com.android.frame.http.HttpListener;
import com.android.frame.http.HttpUtils;
import com.android.frame.http.RequestParams;
import com.rensarex.ppnmerchants.config.APPConfig;

//=====积分兑换=====
public class Changeshopscore {
    /**
     * Every path here starts with "Changeshopscore/", taken from the class name at runtime.
     */
    private String module = getClass().getSimpleName();

    /**
     * 立即兑换
     * @param sid
     * @param scoreid
     * @param listener
     * @param requestCode
     */
    public void yuji(String sid,String scoreid,HttpListener listener,int requestCode){
        // yuji, chargetorepay and morecharge all send the same sid and scoreid. The path alone
        // decides which action the server takes, so check the method name before calling.
        RequestParams params = new RequestParams();
        params.addParam("sid",sid);//(必传)
        params.addParam("scoreid",scoreid);//scoreid(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/yuji",params,listener,requestCode);
    }

    /**
     * 积分消费
     * @param sid
     * @param scoreid
     * @param listener
     * @param requestCode
     */
    public void chargetorepay(String sid,String scoreid,HttpListener listener,int requestCode){
        RequestParams params = new RequestParams();
        params.addParam("sid",sid);//(必传)
        params.addParam("scoreid",scoreid);//scoreid(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/chargetorepay",params,listener,requestCode);
    }

    /**
     * 兑换系统
     * @param sid
     * @param page
     * @param listener
     * @param requestCode
     */
    public void duihuanlist(String sid,String page,HttpListener listener,int requestCode){
        // page is sent as a String exactly as passed; no numbering or bounds are applied here.
        RequestParams params = new RequestParams();
        params.addParam("sid",sid);//(必传)
        params.addParam("page",page);//(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/duihuanlist",params,listener,requestCode);
    }

    /**
     * 兑换积分时间
     * @param sid
     * @param riqi
     * @param listener
     * @param requestCode
     */
    public void choosetimetorepay1(String sid,String riqi,HttpListener listener,int requestCode){
        // choosetimetorepay1 and choosetimetorepay2 send identical parameters. Only the trailing 1
        // or 2 in the path selects exchange or recharge.
        RequestParams params = new RequestParams();
        params.addParam("sid",sid);//(必传)
        params.addParam("riqi",riqi);//riqi(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/choosetimetorepay1",params,listener,requestCode);
    }

    /**
     * 充值积分时间
     * @param sid
     * @param riqi
     * @param listener
     * @param requestCode
     */
    public void choosetimetorepay2(String sid,String riqi,HttpListener listener,int requestCode){
        RequestParams params = new RequestParams();
        params.addParam("sid",sid);//(必传)
        params.addParam("riqi",riqi);//riqi(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/choosetimetorepay2",params,listener,requestCode);
    }

    /**
     * 预计营业积分
     * @param sid
     * @param page
     * @param listener
     * @param requestCode
     */
    public void yingyerepay(String sid,String page,HttpListener listener,int requestCode){
        // Paged like duihuanlist, with page passed through unchanged.
        RequestParams params = new RequestParams();
        params.addParam("sid",sid);//(必传)
        params.addParam("page",page);//(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/yingyerepay",params,listener,requestCode);
    }

    /**
     * 删除系统兑换记录
     * @param id
     * @param listener
     * @param requestCode
     */
    public void delscore(String id,HttpListener listener,int requestCode){
        // Sends only the record id, with no sid.
        RequestParams params = new RequestParams();
        params.addParam("id",id);//(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/delscore",params,listener,requestCode);
    }

    /**
     * 确定兑换
     * @param sid
     * @param scoreid
     * @param listener
     * @param requestCode
     */
    public void morecharge(String sid,String scoreid,HttpListener listener,int requestCode){
        RequestParams params = new RequestParams();
        params.addParam("sid",sid);//(必传)
        params.addParam("scoreid",scoreid);//scoreid(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/morecharge",params,listener,requestCode);
    }



}
