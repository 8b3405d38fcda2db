/*
 * Builds and sends a WeChat Pay request through the OpenSDK for a prepay id. sendPayRequest fills
 * a PayReq with fixed app and partner ids, a fresh nonce and a seconds timestamp. It then signs
 * the request from those fields and sends it.
 */
package com.garrotec.app.util;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.security.SecureRandom;

public abstract class WxPayHelper {


    private static String createNonceStr() {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        // Sixteen fresh random bytes are passed through HashUtil.hash, so each call yields a new
        // nonce string.
        return HashUtil.hash(bytes);
    }


    private static String createSign(PayReq req) {
        StringBuilder temp = new StringBuilder();
        // Fields are joined as key=value pairs in ascending key order and read from req, so every
        // field must be set before signing.
        temp.append("appid=").append(req.appId)
                .append("&nonceStr=").append(req.nonceStr)
                .append("&packageValue=").append(req.packageValue)
                .append("&partnerId=").append(req.partnerId)
                .append("&prepayId=").append(req.prepayId)
                .append("&timeStamp=").append(req.timeStamp);

        temp.append("&key=YOUR_WECHAT_API_KEY");
        // The hash of the joined string, with the key appended, is upper-cased to form the sign.
        return HashUtil.hash(temp.toString().getBytes()).toUpperCase();

    }

    private static String createTimestamp() {
        // Milliseconds are divided down to whole seconds, for example 12345678 ms gives "12345".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }


    public static void sendPayRequest(Context context, String prepayId) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        // The app id is registered before sendReq uses the api below.
        api.registerApp("YOUR_WECHAT_APP_ID");

        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.nonceStr = createNonceStr();
        req.partnerId = "YOUR_WECHAT_PARTNER_ID";
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        req.timeStamp = createTimestamp();
        // The sign is set last because it covers every field assigned above.
        req.sign = createSign(req);
        api.sendReq(req);
    }
}
