package com.rensarex.ppnmerchants.http;

import com.android.frame.http.HttpListener;
import com.android.frame.http.HttpUtils;
import com.android.frame.http.RequestParams;
import com.rensarex.ppnmerchants.config.APPConfig;

//=====评论=====
public class Commend {
    /**
     * The path segment is the class name, so calls go to "Commend/...".
     */
    private String module = getClass().getSimpleName();

    /**
     * 首页
     * @param sid
     * @param id
     * @param listener
     * @param requestCode
     */
    public void index(String sid,String id,HttpListener listener,int requestCode){
        RequestParams params = new RequestParams();
        params.addParam("sid",sid);//(必传)
        params.addParam("id",id);//评论id(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/index",params,listener,requestCode);
    }

    /**
     * 填写点赞
     * @param sid
     * @param id
     * @param listener
     * @param requestCode
     */
    public void pointok(String sid,String id,HttpListener listener,int requestCode){
        RequestParams params = new RequestParams();
        params.addParam("sid",sid);//(必传)
        params.addParam("id",id);//评论id(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/pointok",params,listener,requestCode);
    }

    /**
     * 填写回复
     * @param sid
     * @param id
     * @param comment
     * @param listener
     * @param requestCode
     */
    public void repaly(String sid,String id,String comment,HttpListener listener,int requestCode){
        // The reply text goes under the key "comment", while rerepaly uses "content". The two keys
        // differ and must not be unified.
        RequestParams params = new RequestParams();
        params.addParam("sid",sid);//(必传)
        params.addParam("id",id);//评论id(必传)
        params.addParam("comment",comment);//回复内容(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/repaly",params,listener,requestCode);
    }

    /**
     * 评论回复
     * @param sid
     * @param cid
     * @param content
     * @param pid
     * @param r_uid
     * @param listener
     * @param requestCode
     */
    public void rerepaly(String sid,String cid,String content,String pid,String r_uid,HttpListener listener,int requestCode){
        // Five Strings in a row (cid, content, pid, r_uid after sid). Misordered arguments still
        // compile, so match the order of the signature.
        RequestParams params = new RequestParams();
        params.addParam("sid",sid);//(必传)
        params.addParam("cid",cid);//cid(必传)
        params.addParam("content",content);//内容(必传)
        params.addParam("pid",pid);//pid(必传)
        params.addParam("r_uid",r_uid);//r_uid(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/rerepaly",params,listener,requestCode);
    }

}
