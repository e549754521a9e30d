/*
 * Holds a payment response that covers several payment routes in one type. It has fields for an
 * app payment request, hosted payment URLs, pre-order ids, and a mini-program path with a scheme
 * code. Every field is a nullable string, so callers must check the fields their route needs for
 * null.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

@NoARg
class PayResultDataVo {
    /**
     * {
     * "chargeString":"<CHARGE_ID>",
     * "partnerId":"<PARTNER_ID>",
     * "url":"https://api.pingxx.com/v1/charges/<CHARGE_ID>/alipay_qr/qrImg",
     * "wx_h5_pay_url":"https://api.pingxx.com/v1/charges/<CHARGE_ID>/wx_wap/redirect?code=<CODE>",
     *
     * "appid":"<WX_APP_ID>",
     * "noncestr":"<NONCE>",
     * "package":"Sign=WXPay",
     * "partnerid":"<PARTNER_ID>",
     * "prepayid":"<PREPAY_ID>",
     * "sign":"<SIGN>",
     * "timestamp":"<TIMESTAMP>",
     * "wx_app_id":"<WX_APP_ID>",
     *
     * "pre_order_id":"<PRE_ORDER_ID>",
     * "pre_req_id":"<PRE_REQ_ID>",
     *
     * "miniapp_path":"?from=appMessage",
     *
     * "path":"/pages/pay/pay?tn=<PRE_ORDER_ID>&sign=<SIGN>&schemecode=<SCHEME_CODE>&schemecustomerId=<CUSTOMER_ID>&schemePublicKey=<PUBLIC_KEY>&group=&g_id=<G_ID>",
     * "scheme_code":"<SCHEME_CODE>",
     * "g_id":"<G_ID>"
     */

    var appid: String? = null
    var partnerid: String? = null
    var prepayid: String? = null
    /**
     * Gson fills this from the JSON key package, since package is a Kotlin keyword.
     */
    @SerializedName("package")
    var packageX: String? = null
    var noncestr: String? = null
    var timestamp: String? = null
    var sign: String? = null
    var url: String? = null
    var chargeString: String? = null
    var wx_h5_pay_url: String? = null
    var wx_app_id: String? = null
    var pre_order_id: String? = null
    var pre_req_id: String? = null
    var miniapp_path: String? = null
    /**
     * In the sample, this query string repeats pre_order_id, sign, scheme_code and g_id.
     */
    var path: String? = null
    var scheme_code: String? = null
    var g_id: String? = null


}
