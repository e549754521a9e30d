package com.selvavik.app.entity

import java.util.ArrayList

/**
 * Flags here are strings rather than booleans, so callers compare them against literal values.
 */
class SystemInfoBean {
    var open: String? = null
    var OpenImage: String? = null
    var OpenURL: String? = null
    var ShareTitle: String? = null
    var ShareDesc: String? = null
    var ShareImage: String? = null
    var ShareURL: String? = null
    var Banner: MutableList<BannerBean>? = null
    var Service: String? = null
    var AddCredit: String? = null
    var TotalCredit: String? = null
    var UserSelectQudao: ArrayList<UserSelectQudaoBean>? = null
    var ForceUpdateAndroid: String? = null //在线更新
    var Alert: String? = null
    var DownloadURL: String? = null
    var HomeAdvert: HomeAdvertBean? = null
    var androidOpen: String? = null // 安卓是否强制用户登录
    var ServiceWeCom: String? = null //客服微信
    var IsOrder: String? = null
    var IsOrderMsg: String? = null
    /**
     * Per the note, the value 1 means the like task is not required before viewing details.
     */
    var NeedTask: String? = null //是否需要做点赞任务后才能看知识详情  1 不需要
    var NeedRead: String? = null
    var UpgradeMSG: String? = null
    var Version: String? = null
    var Version_IOS: String? = null
    var Device: String? = null
    var act: ActBean? = null

    var PrivacyPolicyURL: String? = null //隐私链接地址
    var UserAgreementURL: String? = null //协议链接地址

    var IsShowWxPay: String? = null
    var IsShowAliPay: String? = null
    var IsShowSumapayAliPay: String? = null
    var IsShowPalPay: String? = null
    var IsShowJdPay: String? = null
    var IsShowAdapayFastPay: String? = null
    var AdapayFastPaySubtitle: String? = null //安达快捷字段
    var WebviewPay: String? = null

    class BannerBean{
        var Path: String? = null
        var Url: String? = null
        var ID: String? = null
        /**
         * These overrides only delegate to Any, so two banners are equal only when they are the
         * same instance.
         */
        override fun equals(other: Any?): Boolean {
            return super.equals(other)
        }

        override fun hashCode(): Int {
            return super.hashCode()
        }
    }
    /**
     * Holds a name and value pair for each selectable entry.
     */
    class UserSelectQudaoBean{
        var name: String? = null
        var value: String? = null
    }
    class HomeAdvertBean{
        var Url: String? = null
        var Path: String? = null
    }
}
