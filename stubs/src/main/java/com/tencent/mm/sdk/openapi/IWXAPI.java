// Stand-in for the WeChat SDK's API handle (com.tencent.mm.sdk.openapi.IWXAPI), which no registry
// serves. Made by WXAPIFactory.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {
    /**
     * True when the request was handed to WeChat.
     */
    boolean sendReq(PayReq req);
}
