/*
 * Holds a member's profile as Gson parses it from a JSON response. Every property is a nullable
 * var that defaults to null, so a key missing from the response leaves its property null. Every
 * scalar field, including counts, amounts and flags, is kept as a string, and nested objects map
 * to the reminder, menu and VIP types.
 */
package com.selvavik.app.entity

import java.util.HashMap
import com.google.gson.annotations.SerializedName

/*
用户详细信息
*/

class MemberInfoBean {
    var Status: String? = null
    var Alert: String? = null
    var TopicNum: String? = null
    var CollectNum: String? = null
    var OrderNum: String? = null
    var CourseNum: String? = null
    var BonusNum: String? = null
    var ResellerTotalAmount: String? = null
    @SerializedName("ResellerBalance") var resellerBalance: String? = null
    var NeedCredit: String? = null
    @SerializedName("NeedTask") var needTask: String? = null
    @SerializedName("NickName") var nickName: String? = null
    @SerializedName("Credit") var credit: String? = null
    @SerializedName("PhotoURL") var photoURL: String? = null
    @SerializedName("USID") var usid: String? = null
    var UID: String? = null
    @SerializedName("Balance") var balance: String? = null
    var Coin: String? = null
    @SerializedName("Sex") var sex: String? = null
    var City: String? = null
    var Animal: String? = null
    @SerializedName("Birthday") var birthday: String? = null
    @SerializedName("CellPhone") var cellPhone: String? = null
    var IsReseller: String? = null
    @SerializedName("Country") var country: String? = null
    var County: String? = null
    @SerializedName("ChatCode") var chatCode: String? = null
    var AlertURL: String? = null
    var LunarBirthday: String? = null
    /**
     * This nested JSON object is parsed into MemberRemindItemBean and stays null if the key is
     * absent.
     */
    var MemberRemind: MemberRemindItemBean? = null
    var UserRank: String? = null
    var ZaCoin: String? = null
    var ZaCoinAlert: String? = null
    var openid: String? = null
    var MenuList: MenuListBean? = null
    var IsNewUser: String? = null
    var GuideUrl: String? = null
    @SerializedName("Area") var area: String? = null
    @SerializedName("MemberType") var memberType: String? = null
    /**
     * A JSON object with string values becomes this map, keyed by its member names.
     */
    var UserPhotos: HashMap<String, String>? = null
    @SerializedName("VipPrice") var vipPrice: VipPrice? = null
    @SerializedName("VipDate") var vipDate: VipDate? = null
    @SerializedName("VipDesc") var vipDesc: VipDesc? = null
    var IsVip: String? = null
    var MasterIsLegal: String? = null
    var MemberGrade: String? = null
    var RankName: String? = null
    @SerializedName("PuzzleValue") var puzzleValue: String? = null
    @SerializedName("PuzzleGrade") var puzzleGrade: String? = null
    @SerializedName("Service") var service: String? = null
    @SerializedName("Utype") var utype: String? = null
}
