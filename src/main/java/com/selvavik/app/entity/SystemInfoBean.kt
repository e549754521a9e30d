/*
 * Holds app-wide settings read from a JSON response: the launch image, share text, banners, update
 * and login flags, policy links and payment display flags. Gson's SerializedName maps capitalised
 * JSON keys onto camelCase properties. Properties without the annotation must match their keys
 * exactly, such as Service or Alert. Every flag is a string, so any check must compare text
 * values, not booleans. The nested classes describe the list and object entries inside the same
 * response.
 */
package com.selvavik.app.entity

import java.util.ArrayList
import com.google.gson.annotations.SerializedName

class SystemInfoBean {
    var open: String? = null
    @SerializedName("OpenImage") var openImage: String? = null
    @SerializedName("OpenURL") var openURL: String? = null
    @SerializedName("ShareTitle") var shareTitle: String? = null
    @SerializedName("ShareDesc") var shareDesc: String? = null
    @SerializedName("ShareImage") var shareImage: String? = null
    @SerializedName("ShareURL") var shareURL: String? = null
    /**
     * This stays null when the key is absent from the JSON, while an empty list means the response
     * carried no banners.
     */
    @SerializedName("Banner") var banner: MutableList<BannerBean>? = null
    var Service: String? = null
    var AddCredit: String? = null
    var TotalCredit: String? = null
    var UserSelectQudao: ArrayList<UserSelectQudaoBean>? = null
    @SerializedName("ForceUpdateAndroid") var forceUpdateAndroid: String? = null //在线更新
    var Alert: String? = null
    @SerializedName("DownloadURL") var downloadURL: String? = null
    var HomeAdvert: HomeAdvertBean? = null
    var androidOpen: String? = null // 安卓是否强制用户登录
    var ServiceWeCom: String? = null //客服微信
    var IsOrder: String? = null
    var IsOrderMsg: String? = null
    @SerializedName("NeedTask") var needTask: String? = null //是否需要做点赞任务后才能看知识详情  1 不需要
    var NeedRead: String? = null
    @SerializedName("UpgradeMSG") var upgradeMSG: String? = null
    @SerializedName("Version") var version: String? = null
    var Version_IOS: String? = null
    var Device: String? = null
    var act: ActBean? = null

    @SerializedName("PrivacyPolicyURL") var privacyPolicyURL: String? = null //隐私链接地址
    @SerializedName("UserAgreementURL") var userAgreementURL: String? = null //协议链接地址

    @SerializedName("IsShowWxPay") var isShowWxPay: String? = null
    @SerializedName("IsShowAliPay") var isShowAliPay: String? = null
    @SerializedName("IsShowSumapayAliPay") var isShowSumapayAliPay: String? = null
    @SerializedName("IsShowPalPay") var isShowPalPay: String? = null
    /**
     * Unlike the flags around it, this one has no annotation, so the JSON key must be exactly
     * IsShowJdPay.
     */
    var IsShowJdPay: String? = null
    @SerializedName("IsShowAdapayFastPay") var isShowAdapayFastPay: String? = null
    @SerializedName("AdapayFastPaySubtitle") var adapayFastPaySubtitle: String? = null //安达快捷字段
    @SerializedName("WebviewPay") var webviewPay: String? = null

    class BannerBean{
        @SerializedName("Path") var path: String? = null
        @SerializedName("Url") var url: String? = null
        var ID: String? = null
        /**
         * This delegates to Any, so equality is by reference: two banners with the same path, url
         * and ID are still unequal.
         */
        override fun equals(other: Any?): Boolean {
            return super.equals(other)
        }

        /**
         * This matches equals with an identity-based hash, so hashed collections keep each banner
         * instance distinct.
         */
        override fun hashCode(): Int {
            return super.hashCode()
        }
    }
    class UserSelectQudaoBean{
        var name: String? = null
        var value: String? = null
    }
    class HomeAdvertBean{
        var Url: String? = null
        var Path: String? = null
    }
}
