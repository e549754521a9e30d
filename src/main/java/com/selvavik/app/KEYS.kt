/*
 * Holds keys shared across the app: third-party app identifiers, request parameter names, list
 * view types and numeric request codes. The WeChat key and secret come from manifest meta-data
 * through wxKey and wxSecret, read on each call, while the other identifiers are fixed here.
 */
package com.selvavik.app

import com.blankj.utilcode.util.MetaDataUtils

object KEYS {

    /**
     * 微信
     */
    var WECHAT_APPID: String = "YOUR_WECHAT_APP_ID"
    /**
     * Each call reads the WX_KEY meta-data entry through MetaDataUtils; nothing is cached.
     */
    fun wxKey(): String {
        return MetaDataUtils.getMetaDataInApp("WX_KEY")
    }
    fun wxSecret(): String {
        return MetaDataUtils.getMetaDataInApp("WX_SECRET")
    }
    /**
     * 微信
     */
    const val WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET"
    /**
     * qq
     */
    const val QQ_APPID = "YOUR_QQ_APP_ID"
    const val QQ_APP_KEY = "YOUR_QQ_APP_KEY"

    /**
     * sina
     */
    const val SINA_APP_KEY = "YOUR_SINA_APP_KEY"
    const val SINA_APP_SECRET = "YOUR_SINA_APP_SECRET"

    var IMKEY = "YOUR_IM_APP_KEY"

    const val ACT = "act"
    const val KEYWORD = "keyword"
    const val INVITE_COMMENT = 8003
    const val TITLE = "title"
    const val CONTENT = "content"
    const val REASON = "reason"
    const val MUID = "muid"
    const val SBMID = "sbmid"
    const val BID = "bid"
    const val F_TYPE = "ftype"
    const val DATA = "data"
    const val PAGE = "p"
    const val DOID = "doid"
    const val DPID = "dpid"
    const val TYPE_HEADER = 1000
    const val TYPE_ITEM = 1001
    /**
     * 拍摄头像
     */
    const val TAKE_PICTURE = 8000
    /**
     * 打开图库
     */
    const val OPEN_PHOTO = 8001
    /**
     * 点击回复
     */
    const val CLICK_REPLY = 8002
    /**
     * 更换专家
     */
    const val CHANGE_MASTER = 8004
    const val PID = "pid"

    const val TYPE = "type"

}
