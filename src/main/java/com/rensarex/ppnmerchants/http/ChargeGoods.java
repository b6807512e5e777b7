package com.rensarex.ppnmerchants.http;

import com.android.frame.http.HttpListener;
import com.android.frame.http.HttpUtils;
import com.android.frame.http.RequestParams;
import com.rensarex.ppnmerchants.config.APPConfig;

//=====商品管理=====
public class ChargeGoods {
    /**
     * The path segment is the class name, so calls go to "ChargeGoods/...".
     */
    private String module = getClass().getSimpleName();

    /**
     * 商品管理列表
     * @param sid
     * @param listener
     * @param requestCode
     */
    public void myshoporder(String sid,HttpListener listener,int requestCode){
        // myshoporder and myshoporder1 send the same sid parameter and differ only by path.
        RequestParams params = new RequestParams();
        params.addParam("sid",sid);//(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/myshoporder",params,listener,requestCode);
    }

    /**
     * 状态
     * @param sid
     * @param order_sn
     * @param listener
     * @param requestCode
     */
    public void changesstatus(String sid,String order_sn,HttpListener listener,int requestCode){
        RequestParams params = new RequestParams();
        params.addParam("sid",sid);//(必传)
        params.addParam("order_sn",order_sn);//(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/changesstatus",params,listener,requestCode);
    }

    /**
     * 商品管理详情
     * @param order_sn
     * @param listener
     * @param requestCode
     */
    public void orderdetaile(String order_sn,HttpListener listener,int requestCode){
        // Sends only order_sn, with no sid, unlike the other order actions here.
        RequestParams params = new RequestParams();
        params.addParam("order_sn",order_sn);//(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/orderdetaile",params,listener,requestCode);
    }

    /**
     * 商品管理快递选择
     * @param sid
     * @param order_sn
     * @param listener
     * @param requestCode
     */
    public void addwuliu(String sid,String order_sn,HttpListener listener,int requestCode){
        // addwuliu and addgohuo both send sid and order_sn. The path alone decides whether this is
        // courier selection or shipping.
        RequestParams params = new RequestParams();
        params.addParam("sid",sid);//(必传)
        params.addParam("order_sn",order_sn);//(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/addwuliu",params,listener,requestCode);
    }

    /**
     * 商品信息完成
     * @param order_sn
     * @param kuaidi
     * @param dorder_sn
     * @param listener
     * @param requestCode
     */
    public void addwuliuok(String order_sn,String kuaidi,String dorder_sn,HttpListener listener,int requestCode){
        // No sid is sent. The parameter order is order_sn, kuaidi, dorder_sn; because all three
        // are Strings, swapped arguments still compile.
        RequestParams params = new RequestParams();
        params.addParam("order_sn",order_sn);//order_sn(必传)
        params.addParam("kuaidi",kuaidi);//快递员(必传)
        params.addParam("dorder_sn",dorder_sn);//快递单号(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/addwuliuok",params,listener,requestCode);
    }

    /**
     * 发货
     * @param sid
     * @param order_sn
     * @param listener
     * @param requestCode
     */
    public void addgohuo(String sid,String order_sn,HttpListener listener,int requestCode){
        RequestParams params = new RequestParams();
        params.addParam("sid",sid);//(必传)
        params.addParam("order_sn",order_sn);//(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/addgohuo",params,listener,requestCode);
    }

    /**
     * 商品管理列表1
     * @param sid
     * @param listener
     * @param requestCode
     */
    public void myshoporder1(String sid,HttpListener listener,int requestCode){
        RequestParams params = new RequestParams();
        params.addParam("sid",sid);//(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/myshoporder1",params,listener,requestCode);
    }

    /**
     * 删除订单
     * @param sid
     * @param order_sn
     * @param listener
     * @param requestCode
     */
    public void delorder(String sid,String order_sn,HttpListener listener,int requestCode){
        // Sends the same sid and order_sn pair as changesstatus, so only the path tells a delete
        // from a status change.
        RequestParams params = new RequestParams();
        params.addParam("sid",sid);//(必传)
        params.addParam("order_sn",order_sn);//(必传)
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(APPConfig.BASE_URL+module+"/delorder",params,listener,requestCode);
    }


}
