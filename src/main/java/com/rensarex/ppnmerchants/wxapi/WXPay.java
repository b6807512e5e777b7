/*
 * Starts a WeChat payment: the constructor creates an IWXAPI bound to the top activity from
 * AppManger. pay copies each signed field of a WxParams into a PayReq and sends it. The boolean
 * returned by sendReq is ignored, so pay reports nothing back.
 */
package com.rensarex.ppnmerchants.wxapi;

import com.android.frame.util.AppManger;
import com.rensarex.ppnmerchants.bean.WxParams;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPay {

    private IWXAPI	iwxapi;

    public WXPay() {
        iwxapi = WXAPIFactory.createWXAPI(AppManger.getInstance().getTopActivity(), null);
    }

    public void pay(WxParams params) {
        PayReq request = new PayReq();
        request.appId = params.getAppid();
        request.partnerId = params.getPartnerid();
        request.prepayId = params.getPrepayid();
        request.packageValue = params.getPackagevalue();
        request.nonceStr = params.getNoncestr();
        request.timeStamp = params.getTimestamp();
        request.sign = params.getSign();
        iwxapi.sendReq(request);
    }
}
