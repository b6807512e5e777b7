package com.rensarex.ppnmerchants.http;

import com.android.frame.http.HttpListener;
import com.android.frame.http.HttpUtils;
import com.android.frame.http.RequestParams;
import com.rensarex.ppnmerchants.config.APPConfig;

//=====录单=====
public class Ludan {
    /**
     * Every path starts with "Ludan/", taken from the class name.
     */
    private String module = getClass().getSimpleName();

    /**
     * 折扣规则
     * @param listener
     * @param requestCode
     */
    public void zhekou(HttpListener listener,int requestCode){
        // Sends no parameters, not even sid.
        RequestParams params = new RequestParams();
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/zhekou",params,listener,requestCode);
    }

    /**
     * 录单首页
     * @param sid
     * @param listener
     * @param requestCode
     */
    public void index(String sid,HttpListener listener,int requestCode){
        RequestParams params = new RequestParams();
        params.addParam("sid",sid);//(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/index",params,listener,requestCode);
    }


    /**
     * 录单
     * @param sid
     * @param tel
     * @param name
     * @param nicheng
     * @param price
     * @param zhekou
     * @param pay_money
     * @param faren
     * @param shop_name
     * @param shop_dizhi
     * @param bili
     * @param listener
     * @param requestCode
     */
    public void add(String sid,String tel,String name,String nicheng,
                    String price,String zhekou,String pay_money,String faren,
                    String shop_name,String shop_dizhi,String bili,HttpListener listener,int requestCode){
        // Eleven String arguments in sequence. price, zhekou, pay_money and bili are all
        // numeric-looking Strings, so a swapped argument compiles and is sent under the wrong key.
        RequestParams params = new RequestParams();
        params.addParam("sid",sid);//(必传)
        params.addParam("tel",tel);//电话(必传)
        params.addParam("name",name);//姓名(必传)
        params.addParam("nicheng",nicheng);//昵称(必传)
        params.addParam("price",price);//客单价(必传)
        params.addParam("zhekou",zhekou);//折扣(必传)
        params.addParam("pay_money",pay_money);//金额(必传)
        params.addParam("faren",faren);//法人(必传)
        params.addParam("shop_name",shop_name);//公司(必传)
        params.addParam("shop_dizhi",shop_dizhi);//地址(必传)
        params.addParam("bili",bili);//比例(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/add",params,listener,requestCode);
    }

    /**
     * 录单记录
     * @param sid
     * @param riqi
     * @param page
     * @param listener
     * @param requestCode
     */
    public void jilu(String sid,String riqi,String page,HttpListener listener,int requestCode){
        RequestParams params = new RequestParams();
        params.addParam("sid",sid);//(必传)
        params.addParam("riqi",riqi);//riqi(必传)
        params.addParam("page",page);//(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/jilu",params,listener,requestCode);
    }

    /**
     * 点击自动填写
     * @param phone
     * @param listener
     * @param requestCode
     */
    public void zidong(String phone,HttpListener listener,int requestCode){
        // The key here is "phone", while add sends the number as "tel". The two keys differ.
        RequestParams params = new RequestParams();
        params.addParam("phone",phone);//(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/zidong",params,listener,requestCode);
    }

    /**
     * 标签
     * @param sid
     * @param listener
     * @param requestCode
     */
    public void gettype(String sid,HttpListener listener,int requestCode){
        RequestParams params = new RequestParams();
        params.addParam("sid",sid);//(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/gettype",params,listener,requestCode);
    }

    /**
     * 标签条件
     * @param sid
     * @param type
     * @param listener
     * @param requestCode
     */
    public void shoptypecon(String sid,String type,HttpListener listener,int requestCode){
        // shoptypecon and cleartypecon send the same sid and type pair; only the path tells a read
        // from a clear.
        RequestParams params = new RequestParams();
        params.addParam("sid",sid);//(必传)
        params.addParam("type",type);//type(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/shoptypecon",params,listener,requestCode);
    }

    /**
     * 确定充值
     * @param sid
     * @param type
     * @param money
     * @param listener
     * @param requestCode
     */
    public void shoptypeconok(String sid,String type,String money,HttpListener listener,int requestCode){
        // money is sent as the String given; no parsing or rounding happens here.
        RequestParams params = new RequestParams();
        params.addParam("sid",sid);//(必传)
        params.addParam("type",type);//type(必传)
        params.addParam("money",money);//money(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/shoptypeconok",params,listener,requestCode);
    }

    /**
     * 清除分类条件
     * @param sid
     * @param type
     * @param listener
     * @param requestCode
     */
    public void cleartypecon(String sid,String type,HttpListener listener,int requestCode){
        RequestParams params = new RequestParams();
        params.addParam("sid",sid);//(必传)
        params.addParam("type",type);//(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/cleartypecon",params,listener,requestCode);
    }

    /**
     * A 营业额
     * @param sid
     * @param page
     * @param listener
     * @param requestCode
     */
    public void jinrijilu(String sid,String page,HttpListener listener,int requestCode){
        // jinrijilu and jinrijilu2 take the same sid and page. The "2" suffix alone selects B
        // instead of A.
        RequestParams params = new RequestParams();
        params.addParam("sid",sid);//(必传)
        params.addParam("page",page);//(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/jinrijilu",params,listener,requestCode);
    }

    /**
     * B 营业额
     * @param sid
     * @param page
     * @param listener
     * @param requestCode
     */
    public void jinrijilu2(String sid,String page,HttpListener listener,int requestCode){
        RequestParams params = new RequestParams();
        params.addParam("sid",sid);//(必传)
        params.addParam("page",page);//(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/jinrijilu2",params,listener,requestCode);
    }

    /**
     * A账户充值
     * @param sid
     * @param page
     * @param listener
     * @param requestCode
     */
    public void lishijilu(String sid,String page,HttpListener listener,int requestCode){
        // The lishijilu/lishijilu2 pair follows the same A/B split, with the "2" suffix selecting
        // B.
        RequestParams params = new RequestParams();
        params.addParam("sid",sid);//(必传)
        params.addParam("page",page);//(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/lishijilu",params,listener,requestCode);
    }

    /**
     * B 账户充值
     * @param sid
     * @param page
     * @param listener
     * @param requestCode
     */
    public void lishijilu2(String sid,String page,HttpListener listener,int requestCode){
        RequestParams params = new RequestParams();
        params.addParam("sid",sid);//(必传)
        params.addParam("page",page);//(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/lishijilu2",params,listener,requestCode);
    }

    /**
     * 账户充值
     * @param sid
     * @param listener
     * @param requestCode
     */
    public void old(String sid,HttpListener listener,int requestCode){
        // Unlike the paged history calls, this sends no page.
        RequestParams params = new RequestParams();
        params.addParam("sid",sid);//(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/old",params,listener,requestCode);
    }


}
