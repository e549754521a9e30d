/*
 * Gathers app-wide constants and process-wide mutable state in one companion object: request URL
 * building, intent and bundle keys, controller names, request codes, links, and flags such as
 * foreground, network and payment status. The vars are plain static fields shared by every caller,
 * so a write anywhere is seen everywhere. The payment-timeout runnable reads payTimeOutStatus, so
 * whoever schedules it must set that field to nonzero before it runs or the timeout message
 * appears. getQuickBindCardChannel turns a bank name into an icon and color through
 * quickBindCardChannelMap, and clearNTID resets MY_NTID.
 */
package com.selvavik.app

import android.graphics.Color
import android.util.Log
import androidx.annotation.ColorInt
import com.blankj.utilcode.util.ThreadUtils
import com.selvavik.app.ext.showShortMsg

/**
 * Description: 参数
 */

class MyConstants {
    companion object {
        /**
         * A plain val rather than const, so Java reads it through the companion getter and Kotlin
         * does not inline it.
         */
        val LOG_SHOW = false//日志是否输出
        const val IS_AUDIT = true//是否为审核中版本
        var IS_GRAY = false//是否变灰

        const val MP3_BROADCAST_ACTION = "MP3_BROADCAST_ACTION"
        //闪屏页面展示时间
        var START_UP_DISPLAY_TIME = 3000L
        const val ANIM_SHOW_TIME = 300L

        /**
         * Joins BASEURL with the three path parts and a fixed query: getUrl(REQUEST_API, USERS,
         * "info") gives BASEURL followed by Api/Users/info?app=sampleapp&v=8.00. No part is
         * escaped or checked, so an empty first segment yields a double slash after BASEURL.
         */
        fun getUrl(m: String, controler: String, method: String): String {
            return "$BASEURL$m/$controler/$method?app=$APP&v=8.00"
        }

        //baseurl
        const val BASEURL = "https://api.app-host.example/"
        const val BASE_IMG_URL = "http://img.app-host.example"
        //聊天红色通知条点击的链接地址
        const val LINK_NOTICE_URL = "https://www.app-host.example/YBK/Index/newsShow/nid/"

        //咨询开通程序的地址
        const val LINK_LEVEL_URL = "https://www.app-host.example/YBK/Index/newsShow/nid/YBK62A2B0E919FCE"

        //大师入驻的地址
        const val LINK_MASTER_COME_URL =
            "https://www.app-host.example/YBK/Index/newsShow/nid/YBK62A2AE0E555D2"

        const val LINK_YIZHU_URL =
            "https://www.app-host.example/YBK/Index/newsShow/nid/YBK62A2B80B07FEE"   //大师的路由跳转入口

        //第三方激活充值链接地址
        const val DISANFANG =
            "https://www.partner-shop.example/index.php?m=ZTM&c=Active&a=newsShow&nid=ZTM65AA3AC99A804"

        //道友需要佩戴
        const val DECORATIONS_URL = "http://www.partner-shop.example/Shop/Member/ordersShow/oid/"

        const val CHANNEL_KEY_EXTRAS = "n_extras"
        const val CHANNEL_KEY_WHICH_PUSH_SDK = "rom_type"
        const val CHANNEL_KEY_MSGID = "msg_id"
        const val CHANNEL_KEY_TITLE = "n_title"
        const val CHANNEL_KEY_CONTENT = "n_content"
        //desc:环信key
        const val EASEMOB_KEY = "EASEMOB_APPKEY"
        //desc:极光推送APPKey
        const val JPUSH_KEY = "JPUSH_APPKEY"
        //desc:面板歌曲广播通知启动activity时传递的数据
        const val MP3_NOTIFICATION_CODE = 110
        //desc:app名字
        const val APP = "sampleapp"
        const val IMAGE_MAX_SIZE = 5

        //desc:desc: 用户协议
        const val LINK_USER_PROTOCOL = "https://www.partner-shop.example/index.php?m=ZTM&c=Active&a=newsShow&nid=ZTM6502D21840C47"

        //desc:desc: 隐私政策
        const val LINK_PRIVATE_PROTOCOL = "https://www.partner-shop.example/index.php?m=ZTM&c=Active&a=newsShow&nid=ZTM6502D1912E109"

        //desc:desc: 更新清单
        const val LINK_QINGDAN = "https://www.partner-shop.example/index.php?m=ZTM&c=Active&a=newsShow&nid=ZTM65AA1D9DC3135"

        @JvmField
        val DATA_LIST = "DATA_LIST"//key val 键值对集合
        const val KEY = "KEY" //key
        const val BEAN = "BEAN"
        const val TYPE = "TYPE"
        const val PLATE = "PLATE"
        const val MSG_ID = "MSG_ID"
        const val VOICE_MESSAGE_ACTION_REFUSE = "voice_refuse" //拒听消息action
        const val VOICE_MESSAGE_ACTION_CANCEL = "voice_cancel" //取消消息action
        const val ONE2ONE_STATUS_BUSY = -1 //-1对方忙，无法接入
        const val ONE2ONE_STATUS_INVITE =
            -2
        const val ONE2ONE_STATUS_FINISH =
            -3
        @JvmField
        val TEXT = "TEXT"
        @JvmField
        val SYSTEM_INFO_BEAN = "systeminfobean"//系统信息bean
        @JvmField
        val AMOUNT = "AMOUNT"//订单金额
        const val FLAG = "FLAG"//标记
        const val MUID = "MUID"//用户id
        /**
         * SHORT_CLICK and LONG_CLICK use 2 and 1, while CLICK_SHORT_EVENT and CLICK_LONG_EVENT use
         * 0 and 1, so the two pairs are not interchangeable for a short press.
         */
        const val SHORT_CLICK = 2 //短按
        const val LONG_CLICK = 1 //长按
        var FROM_ORDER_DETAIL = "FROM_ORDER_DETAIL" //从订单的删除/取消订单进来
        const val TOPIC = "Topic" //帖子控制器
        const val NEWS = "News" //门户
        const val HOME = "Products" //首页产品列表
        const val MASTER = "Master" //大师的控制器
        const val LOGIN = "Login" //登录
        const val COURSE = "Course" //课程
        const val USERS = "Users" //个人中心的控制器
        const val ORDER = "Orders" //订单的控制器
        const val ZW = "Ziwei"
        const val BZ = "Bazi"
        const val MH = "Meihua"
        const val LY = "Liuyao"
        const val LR = "Liuren"
        const val QIMEN = "Qimen"
        const val CONSULT = "Divine"
        const val PAIPAN = "Paipan" //排盘
        const val QUESTION = "Question" //疑问
        const val FROM_ECLASS_LIST = "FROM_ECLASS_LIST"
        const val FROM_ECLASS_MAIN = "FROM_ECLASS_MAIN"

        const val JF = 1
        const val ZC = 1 //占测
        const val FQ = 3 //发起购买咨询请求的时间
        const val GD = 2 //购买得到订单的时间
        const val TAGS = "TAGS"
        const val TAG = "Tags"
        const val SR = 0  //随缘
        const val YE = 0
        const val MASTER_ID = "MASTER_ID"
        var NEED_AUDIT = false
        @JvmField
        val FORUM = "Forum"

        const val HX_DEFAULT_PASSWORD = "YOUR_HX_DEFAULT_PASSWORD"

        //广播IS_SENDER
        const val IS_SENDER = "ISSENDER"
        //环信专用
        const val TO_USERNAME = "TO_USERNAME" //聊天人用户名
        const val MASTER_DPNAME = "MASTER_DPNAME" //大师点评昵称
        //审核
        var AUDIT_DEFAULT_DPID = "38"
        var AUDIT_DEFAULT_DPNAME = "限时特价"
        //登录
        var ADMIN = "admin" //用户名
        var DEFAULT_ADMIN = "admin" //默认用户名

        const val KEY_PHONE = "PHONE"

        const val PASSWORD = "PASSWORD" //密码

        //key
        const val KEY_PHONE_PASSWORD = "KEY_PHONE_PASSWORD"
        const val KID = "KID"
        /**
         * Nullable and starting at -1, so readers must handle both null and the -1 start value;
         * CID below follows the same pattern.
         */
        var CCID: Int? = -1
        const val KEYWORD = "KEYWORD"
        @JvmField
        val ACTIVITY = "Activity"//--活动页面
        @JvmField
        val ORDER_ID = "ORDER_ID" //订单id
        @JvmField
        val ID = "ID"
        var CID: Int? = -1
        const val INDEX = "INDEX"
        var CCRID: String? = ""
        var APP_IS_RUN_FOREGROUND = true
        /**
         * Both flags start true and are plain vars, so they reflect only what other code last
         * wrote.
         */
        var NETWORK_IS_CONNECTED = true
        @ColorInt
        @JvmField
        val THEME_COLOR_0X = 0xFFF85F48.toInt()
        const val THEME_COLOR = "#FAC095"

        // 是否开启快速登录的开关
        const val OPEN_QUICK_LOGIN_SWITCH = true

        const val EMPTY_LOADING = 2

        // 记录当前发送消息的ntid和说说内容（草稿）
        val draftMap = HashMap<String, String>()
        //关闭主界面的阿里云推送的打开通知动作
        var MAIN_EASE_NOTIFICATION_OPEN = true

        //发生跳转的页面的大师id
        const val MASTER_DPID = "MASTER_DPID"
        var CLICK_LONG_EVENT = 1 //长按
        var CLICK_SHORT_EVENT = 0 //短按
        const val FORGET_PASSWORD = "FORGET_PASSWORD"
        var MASTER_ONLY_ONCE_SHOW_CONTENT = "您已关闭线上咨询，是否开启？"
        var MY_NTID = ""
        /**
         * lowercase() is locale-independent, so this is "democlass0001" whatever the device
         * language.
         */
        val RECORD_CLASS_USERNAME = "DEMOCLASS0001".lowercase() //录播课免费帐号
        val SYS_BEAN = "sysbeaninfo"//系统信息bean
        const val UPDATE_MASTER = "UPDATE_MASTER"
        var MASTER_ONLY_ONCE_SHOW = false
        // 是否同时关闭登录界面
        var meanwhileCloseLoginPage = true
        var preLoginSuccess = false

        @JvmField
        val FROM = "FROM"//判断是从哪个页面跳转过来的

        @JvmField
        val BOOL = "BOOL"

        @JvmField
        val DOID = "DOID"

        //community setting页面返回value的值
        @JvmField
        val RESULT_CODE = 111

        @JvmField
        val REQUEST_CODE = 110

        @JvmField
        val REQUEST_CODE_FOR_SUB_ASK = 700

        @JvmField
        val BUGLY_APPID = "BUGLY_APPID"

        @JvmField
        val BUGLY_APPKEY = "BUGLY_APPKEY"

        const val URL = "URL"

        @JvmField
        val PARAMS = "PARAMS"

        const val REQUEST_API = "Api"
        const val REQUEST_SHOP = "Shop"
        const val REQUEST_PAY = "Pay"
        const val REQUEST_DIVINE = "Divine"
        const val SUCCESS_CODE = "200"

        const val MAX_IMAGE_COUNT = 3
        const val NORMAL_LOADING = 1
        const val PAGE_LOADING = 0
        @JvmField
        val AREA_CODE = "AREA_CODE"

        const val ADMIN_REMARK_ITEM_COUNT = 100
        const val SYS_TOTAL_MESSAGE_COUNT = 30

        const val BIRTH_CODE = 112

        @JvmField
        val NTID= "NTID"

        @JvmField
        val OPEN_MAIN_PAGE_VAL = "OPEN_MAIN_PAGE_VAL"

        @JvmField
        val UPLOAD_URL = "http://img.app-host.example/index.php"

        /**
         * Read by runnablePayTimeOut: while it is 0 the runnable shows the timeout message, so any
         * other value suppresses it.
         */
        var payTimeOutStatus = 0//0表示未完成

        var WX_PAY_TYPE = ""//用来判断是否是订阅消息+微信支付

        // 10s后提示支付超时
        val runnablePayTimeOut by lazy {
            object : Runnable {
                override fun run() {
                    try {
                        Log.e("xxxxx", "10秒后执行到了")
                        if (MyConstants.payTimeOutStatus == 0){
                            ThreadUtils.runOnUiThread { showShortMsg("订单支付超时") }
                        }

                    } catch (e: java.lang.Exception) {
                    }
                }
            }
        }

        /**
         * Bank names map to (icon resource, ARGB color); two pairs of alias names share one value
         * each, and lookup needs an exact name match.
         */
        val quickBindCardChannelMap by lazy { mapOf("中国银行" to Pair(R.mipmap.pay_zg,Color.parseColor("#FF9E1F31")), "华夏银行" to Pair(R.mipmap.pay_hx,Color.parseColor("#FFE60012")), "光大银行" to Pair(R.mipmap.pay_gd,Color.parseColor("#FF621687")), "浦东发展银行" to Pair(R.mipmap.pay_pf,Color.parseColor("#FF14377E")), "浦发银行" to Pair(R.mipmap.pay_pf,Color.parseColor("#FF14377E")), "平安银行" to Pair(R.mipmap.pay_pa,Color.parseColor("#FFEC681B")), "邮政储蓄银行" to Pair(R.mipmap.pay_yz,Color.parseColor("#FF007E3E")), "邮政银行" to Pair(R.mipmap.pay_yz,Color.parseColor("#FF007E3E")), "上海银行" to Pair(R.mipmap.pay_sh,Color.parseColor("#FF314693")), "江苏银行" to Pair(R.mipmap.pay_js,Color.parseColor("#FF095CAA")), "南京银行" to Pair(R.mipmap.pay_nj,Color.parseColor("#FFBB001C")), "渤海银行" to Pair(R.mipmap.pay_bh,Color.parseColor("#FF00428E")), "北京银行" to Pair(R.mipmap.pay_bj,Color.parseColor("#FFE8252A")), "青岛银行" to Pair(R.mipmap.pay_qd,Color.parseColor("#FFD8353B")), "浙商银行" to Pair(R.mipmap.pay_zs,Color.parseColor("#FFDFB711")) , "兰州银行" to Pair(R.mipmap.pay_lz,Color.parseColor("#FF004999")) , "广发银行" to Pair(R.mipmap.pay_gf,Color.parseColor("#FF9B0016")) ) }


        /**
         * Known names return their pair directly. An unknown name returns pay_default with the
         * color of a randomly chosen entry, so repeated calls for the same unknown bank can give
         * different colors; the map is never empty, so random() always finds an entry.
         */
        fun getQuickBindCardChannel(name: String) : Pair<Int,Int> {
            var bank = quickBindCardChannelMap.get(name)
            if (bank == null){
                bank = quickBindCardChannelMap.values.random() //未收录的银行：默认图标，随机取一个颜色
                bank = Pair(R.mipmap.pay_default,bank.second)
            }
            return bank

        }

        var PAY_CHANNEL = ""//支付渠道
        var GOODS_PAY_SOURCE = ""//商品支付来源
        var GOODS_PAY_SOURCE_DOID = ""//商品支付来源doid

        var WX_MINIPAY_STATUS = false //是否是调起小程序的支付回调

        /**
         * 返回3天时间毫秒值
         */
        val TIME3DAY = 3 * 24 * 60 * 60 * 1000L
    }
}

/**
 * Extension on Any so it can be called from any receiver without a qualifier; it only writes
 * MY_NTID when it is not already empty.
 */
fun Any.clearNTID() {
    if (MyConstants.MY_NTID != "") {
        MyConstants.MY_NTID = ""
    }
}
