package com.rensarex.ppnmerchants.http;

import com.android.frame.http.HttpListener;
import com.android.frame.http.HttpUtils;
import com.android.frame.http.RequestParams;
import com.rensarex.ppnmerchants.config.APPConfig;

import java.io.File;

//=====广告=====
public class Ad {
    /**
     * The class name is the path segment: index posts to BASE_URL + "Ad/index". Renaming Ad, or
     * calling through a subclass, changes every URL here.
     */
    private String module = getClass().getSimpleName();

    /**
     * 广告首页
     * @param sid
     * @param listener
     * @param requestCode
     */
    public void index(String sid,HttpListener listener,int requestCode){
        // A new RequestParams and HttpUtils are made on every call, so nothing carries over
        // between requests.
        RequestParams params = new RequestParams();
        params.addParam("sid",sid);//(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/index",params,listener,requestCode);
    }

    /**
     * 新增广告
     * @param sid
     * @param ad_content
     * @param money
     * @param type
     * @param goods_id
     * @param goods_name
     * @param image
     * @param listener
     * @param requestCode
     */
    public void add(String sid,String ad_content,String money,String type,
                    String goods_id,String goods_name,File image,HttpListener listener,int requestCode){
        // All seven values are added as given; nothing here checks for null or empty before
        // sending.
        RequestParams params = new RequestParams();
        params.addParam("sid",sid);//(必传)
        params.addParam("ad_content",ad_content);//广告名(必传)
        params.addParam("money",money);//金额(必传)
        params.addParam("type",type);//分类:1首页 2我的页面(必传)
        // image is the only File value among these parameters; the rest are Strings.
        params.addParam("image",image);//文件(必传)
        params.addParam("goods_id",goods_id);//goods_id(必传)
        params.addParam("goods_name",goods_name);//goods_name(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/add",params,listener,requestCode);
    }

    /**
     * 选择系统广告
     * @param listener
     * @param requestCode
     */
    public void xuanze(HttpListener listener,int requestCode){
        // Sends an empty parameter set, with no sid.
        RequestParams params = new RequestParams();
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/xuanze",params,listener,requestCode);
    }

    /**
     * 页面体现列表
     * @param sid
     * @param listener
     * @param requestCode
     */
    public void zhengzai(String sid,HttpListener listener,int requestCode){
        RequestParams params = new RequestParams();
        params.addParam("sid",sid);//(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/zhengzai",params,listener,requestCode);
    }

    /**
     * 过期记录
     * @param sid
     * @param listener
     * @param requestCode
     */
    public void guoqi(String sid,HttpListener listener,int requestCode){
        // Same single sid parameter as zhengzai; only the path differs.
        RequestParams params = new RequestParams();
        params.addParam("sid",sid);//(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/guoqi",params,listener,requestCode);
    }

    /**
     * 修改广告
     * @param sid
     * @param id
     * @param listener
     * @param requestCode
     */
    public void editad(String sid,String id,HttpListener listener,int requestCode){
        // Sends only sid and id; the edited fields go through editadok.
        RequestParams params = new RequestParams();
        params.addParam("sid",sid);//(必传)
        params.addParam("id",id);//(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/editad",params,listener,requestCode);
    }

    /**
     * 修改广告
     * @param sid
     * @param id
     * @param ad_content
     * @param image
     * @param goods_id
     * @param goods_name
     * @param listener
     * @param requestCode
     */
    public void editadok(String sid,String id,String ad_content,File image,
                         String goods_id,String goods_name,HttpListener listener,int requestCode){
        // Unlike add, this sends no money or type, so those cannot be changed through this call.
        RequestParams params = new RequestParams();
        params.addParam("sid",sid);//(必传)
        params.addParam("id",id);//(必传)
        params.addParam("ad_content",ad_content);//名字(必传)
        params.addParam("image",image);//文件(必传)
        params.addParam("goods_id",goods_id);//goods_id(必传)
        params.addParam("goods_name",goods_name);//goods_name(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/editadok",params,listener,requestCode);
    }

    /**
     * 获取商品列表
     * @param sid
     * @param listener
     * @param requestCode
     */
    public void activegoods(String sid,HttpListener listener,int requestCode){
        // The path is "Ad/activegoods" because it takes the Ad class name, not a goods class.
        RequestParams params = new RequestParams();
        params.addParam("sid",sid);//(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/activegoods",params,listener,requestCode);
    }


}
