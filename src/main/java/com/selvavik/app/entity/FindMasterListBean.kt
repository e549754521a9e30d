/*
 * Models a paged response that lists masters: two item lists, a page count and an info block
 * carrying a prompt text. The nested ListBean and InfoB give the shapes of the chooser items and
 * the info block, while list holds EWMasterItemBean entries instead. Every class here keeps
 * reference equality, so two parsed instances with identical fields are still unequal and hash
 * apart in sets or maps.
 */
package com.selvavik.app.entity

import com.google.gson.annotations.SerializedName

class FindMasterListBean {
    var bbsChooseMaster: List<ListBean>? = null
    var info: InfoB? = null
    var list: List<EWMasterItemBean>? = null
    var pages: Int = 0

    class ListBean {
        var ByName: String? = null
        var DPID: String? = null
        var DisagreeVoteNumber: String? = null
        var FansNum: String? = null
        var Featured: String? = null
        var GPSmap: String? = null
        var IsBusy: String? = null
        var IsDisability: String? = null
        var IsNew: String? = null
        var IsVerify: String? = null
        var MScore: String? = null
        var MasterBonus: String? = null
        var NickName: String? = null
        var OriginalPrice: String? = null
        var PhotoURL: String? = null
        var PraiseVoteNumber: String? = null
        var Price: String? = null
        var RankName: String? = null
        var RemarkName: String? = null
        var Resume: String? = null
        var Title: String? = null
        var Torder: String? = null
        var UID: String? = null
        /**
         * Read as a number, unlike the string-typed prices around it; it stays 0.0 when the key is
         * absent.
         */
        var YishiyiwenPrice: Float = 0.toFloat()
        var ZuiXiangPrice: String? = null
        var con: String? = null
        var is_guarantee: Int = 0
        var regular_num: Int = 0
        var time: String? = null
        /**
         * These three start non-null and keep these values when the JSON omits their keys, since
         * Gson builds the object through its no-arg constructor.
         */
        var Rank: String = "0"
        var guarantee_amount: String = "0.00"
        var m_photo: String = ""

        override fun equals(o: Any?): Boolean {
            return super.equals(o)
        }

        override fun hashCode(): Int {
            return super.hashCode()
        }
    }

    class InfoB {
        var DPName: String? = null
        /**
         * Gson reads the capitalised JSON key DisabilityPrompt into this lower-case property.
         */
        @SerializedName("DisabilityPrompt") var disabilityPrompt: String? = null
    }

    override fun equals(o: Any?): Boolean {
        return super.equals(o)
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }
}
