package com.selvavik.app.entity

import java.util.HashMap

/*
用户详细信息
*/

class MemberInfoBean {
    /**
     * Every field is nullable and starts as null. Counts, money amounts and flags such as
     * TopicNum, Balance, Coin and IsVip are held as text, so callers must parse them and handle
     * null or non-numeric values themselves.
     */
    var Status: String? = null
    var Alert: String? = null
    var TopicNum: String? = null
    var CollectNum: String? = null
    var OrderNum: String? = null
    var CourseNum: String? = null
    var BonusNum: String? = null
    var ResellerTotalAmount: String? = null
    var ResellerBalance: String? = null
    var NeedCredit: String? = null
    var NeedTask: String? = null
    var NickName: String? = null
    var Credit: String? = null
    var PhotoURL: String? = null
    var USID: String? = null
    var UID: String? = null
    var Balance: String? = null
    var Coin: String? = null
    var Sex: String? = null
    var City: String? = null
    var Animal: String? = null
    var Birthday: String? = null
    var CellPhone: String? = null
    var IsReseller: String? = null
    var Country: String? = null
    var County: String? = null
    var ChatCode: String? = null
    var AlertURL: String? = null
    var LunarBirthday: String? = null
    /**
     * Stays null unless a reminder is set, so check it before reading its fields.
     */
    var MemberRemind: MemberRemindItemBean? = null
    var UserRank: String? = null
    var ZaCoin: String? = null
    var ZaCoinAlert: String? = null
    var openid: String? = null
    var MenuList: MenuListBean? = null
    var IsNewUser: String? = null
    var GuideUrl: String? = null
    var Area: String? = null
    var MemberType: String? = null
    /**
     * Photos are keyed by string; the map itself may be null, not just empty.
     */
    var UserPhotos: HashMap<String, String>? = null
    var VipPrice: VipPrice? = null
    var VipDate: VipDate? = null
    var VipDesc: VipDesc? = null
    var IsVip: String? = null
    var MasterIsLegal: String? = null
    var MemberGrade: String? = null
    var RankName: String? = null
    var PuzzleValue: String? = null
    var PuzzleGrade: String? = null
    var Service: String? = null
    var Utype: String? = null
}
