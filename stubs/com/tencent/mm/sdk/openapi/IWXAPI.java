// Stand-in for the WeChat SDK, old package (com.tencent.mm.sdk.openapi): the link to the WeChat app.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {
    /** False when the request could not be handed to WeChat. */
    boolean sendReq(PayReq req);
}
