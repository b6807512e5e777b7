/*
 * Wraps the merchant server's actions as one method each, all built the same way. A method puts
 * its arguments into a new RequestParams and builds a URL from a fixed base, the module segment
 * and the action name. It then hands the URL, the params, the caller's listener and the tag to a
 * new HttpUtils.doCall and returns nothing. The tag goes through unchanged, so one listener can
 * tell apart the replies to several requests. The only state is module, which is fixed when the
 * object is created.
 */
package com.rensarex.ppnmerchants.http;

import com.android.frame.http.HttpListener;
import com.android.frame.http.HttpUtils;
import com.android.frame.http.RequestParams;

import java.io.File;

public class Yingye {
    /**
     * Taken from the runtime class name, so every URL here contains /home/Yingye/. Renaming the
     * class, or calling through a subclass, changes that segment for all actions.
     */
    private String module=getClass().getSimpleName();

    //营业统计
    public void shouye(String sid, HttpListener httpListener, int tag) {
        // The sid is the only argument sent; any result reaches the caller only through the
        // listener and tag given to doCall.
        RequestParams params = new RequestParams();
        params.addParam("sid", sid);
        // The URL resolves to the fixed base plus /home/Yingye/shouye.
        new HttpUtils().doCall("http://api.shop.example/home/" + module + "/shouye", params, httpListener, tag);
    }
    //扫一扫
    public void index(String sid,HttpListener httpListener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("sid", sid);
        new HttpUtils().doCall("http://api.shop.example/home/"+module+"/index", params, httpListener, tag);
    }

    //营业历史
    public void lishi(String sid,String riqi,HttpListener httpListener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("sid", sid);
        // riqi is sent exactly as the caller formats it; no date format is checked here.
        params.addParam("riqi", riqi);
        new HttpUtils().doCall("http://api.shop.example/home/"+module+"/lishi", params, httpListener, tag);
    }
    //商家额度查询
    public void edu(String sid,HttpListener httpListener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("sid", sid);
        new HttpUtils().doCall("http://api.shop.example/home/"+module+"/edu", params, httpListener, tag);
    }
    //商家提交调额申请
    public void tiaoe(String sid,String edu,String reason,HttpListener httpListener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("sid", sid);
        // The requested amount and the reason go out as raw strings; empty or null values are not
        // filtered here.
        params.addParam("edu", edu);
        params.addParam("reason", reason);
        new HttpUtils().doCall("http://api.shop.example/home/"+module+"/tiaoe", params, httpListener, tag);
    }
    //商家调额记录
    public void tiaoe_ly(HttpListener httpListener, int tag) {
        // Unlike most calls here, no sid is added, so the request carries an empty parameter set.
        RequestParams params = new RequestParams();
        new HttpUtils().doCall("http://api.shop.example/home/"+module+"/tiaoe_ly", params, httpListener, tag);
    }
    //显示商家评论列表
    public void show_commend(String sid,String type,String page,HttpListener httpListener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("sid", sid);
        params.addParam("type", type);
        // page is a String, so the caller turns the page number into text before calling.
        params.addParam("page", page);
        new HttpUtils().doCall("http://api.shop.example/home/"+module+"/show_commend", params, httpListener, tag);
    }
    //商家对用户评论进行回复
    public void repay_commend(String sid,String id,String content,HttpListener httpListener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("sid", sid);
        params.addParam("id", id);
        params.addParam("content", content);
        new HttpUtils().doCall("http://api.shop.example/home/"+module+"/repay_commend", params, httpListener, tag);
    }


    public void activetype(HttpListener httpListener, int tag) {
        // Takes no arguments and sends empty params; activezhekou below follows the same shape.
        RequestParams params = new RequestParams();
        new HttpUtils().doCall("http://api.shop.example/home/"+module+"/activetype", params, httpListener, tag);
    }
    public void activezhekou(HttpListener httpListener, int tag) {
        RequestParams params = new RequestParams();
        new HttpUtils().doCall("http://api.shop.example/home/"+module+"/activezhekou", params, httpListener, tag);
    }

    //发布活动
    public void addactive(String sid,String type,String activename,String starttime,String endtime
            ,String kmax,String kmin,String jmax,String zhekou,String content
            ,String jifen,File file,String num,HttpListener httpListener, int tag) {
        // Sends thirteen fields in one request, twelve strings plus the image file.
        RequestParams params = new RequestParams();
        params.addParam("sid", sid);
        params.addParam("type", type);
        params.addParam("activename", activename);
        params.addParam("starttime", starttime);
        params.addParam("endtime", endtime);
        params.addParam("kmax", kmax);
        params.addParam("kmin", kmin);
        params.addParam("jmax", jmax);
        params.addParam("zhekou", zhekou);
        params.addParam("content", content);
        params.addParam("jifen", jifen);
        // The File goes in through the same addParam as the strings, under the key image; how it
        // is encoded is left to RequestParams.
        params.addParam("image", file);
        params.addParam("num", num);
        new HttpUtils().doCall("http://api.shop.example/home/"+module+"/addactive", params, httpListener, tag);
    }
    //商家活动列表
    public void activelist(String sid,String type,HttpListener httpListener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("sid", sid);
        params.addParam("type", type);
        new HttpUtils().doCall("http://api.shop.example/home/"+module+"/activelist", params, httpListener, tag);
    }

    //修改活动状态
    public void changeactive(String id,String type,String endtime,HttpListener httpListener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("id", id);
        params.addParam("type", type);
        // endtime is sent along with the new type on every status change, even when the caller has
        // no new end time.
        params.addParam("endtime", endtime);
        new HttpUtils().doCall("http://api.shop.example/home/"+module+"/changeactive", params, httpListener, tag);
    }

    //折扣产品搜索
    public void zhekou(HttpListener httpListener, int tag) {
        // No search term or sid is attached; the request only names the action.
        RequestParams params = new RequestParams();
        new HttpUtils().doCall("http://api.shop.example/home/"+module+"/zhekou", params, httpListener, tag);
    }

    //商家获取活动详情
    public void shopactiveinfo(String sid,String id,HttpListener httpListener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("sid", sid);//商家id
        params.addParam("id", id);//活动id
        new HttpUtils().doCall("http://api.shop.example/home/"+module+"/shopactiveinfo", params, httpListener, tag);
    }
    //删除活动
    public void delactive(String id,HttpListener httpListener, int tag) {
        RequestParams params = new RequestParams();
        params.addParam("id", id);//活动id
        new HttpUtils().doCall("http://api.shop.example/home/"+module+"/delactive", params, httpListener, tag);
    }

    //领取列表
    public void lingqulist(String id,HttpListener httpListener, int tag) {
        RequestParams params = new RequestParams();
        // Keyed by activity id alone, with no merchant sid.
        params.addParam("id", id);//活动id
        new HttpUtils().doCall("http://api.shop.example/home/"+module+"/lingqulist", params, httpListener, tag);
    }

}
