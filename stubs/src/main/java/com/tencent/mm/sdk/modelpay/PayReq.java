// Stand-in for the WeChat SDK's pay request (com.tencent.mm.sdk.modelpay.PayReq), which no registry
// serves. The fields the app fills before IWXAPI.sendReq.
package com.tencent.mm.sdk.modelpay;

public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;

    public PayReq() {
    }
}
