/*
 * Holds one nested data record in mutable properties that start empty and are filled one by one,
 * for example by a JSON mapper. Apart from two primitives in nested classes, every property is
 * nullable. The nested classes model the sub-objects and list entries, and no method links the
 * fields.
 */
package com.selvavik.app.entity

import java.io.Serializable
import java.util.ArrayList

class OpenLuckBean {

	/**
	 * No property carries a name annotation, so a name-based JSON mapper matches keys by these
	 * exact spellings, capitals included.
	 */
	var NickName: String? = null
	var PhotoURL: String? = null
	var City: String? = null
	var UID: String? = null
	var CellPhone: String? = null
	var ShengXiao: String? = null
	var Sex: String? = null
	var Birthday: String? = null
	var ShengXiaoBad: String? = null
	var ShengXiaoNoble: String? = null
	var ShopCate: List<ShopCateBean>? = null
	var WuxingShop: List<WuxingShopBean>? = null
	var LiveList: ArrayList<LiveListBean>? = null
	/**
	 * The element type is left open, so readers get untyped elements and must check each one
	 * before use.
	 */
	var TopicList: List<*>? = null
	/**
	 * These scores and values are kept as text, so any arithmetic must parse them first and cope
	 * with null or non-numeric content.
	 */
	var StableIndex: String? = null
	var CharmIndex: String? = null
	var WealthValue: String? = null
	var WealthScore: String? = null
	var HillValue: String? = null
	var AverageIndex: String? = null
	var AssistScore: String? = null
	var LuckyStone: String? = null
	var LuckyColor: String? = null
	var WuXing: WuXingBean? = null
	var Bazi: BaziClass? = null

	var ShopUrl: String? = null
	var ShopEntrance: String? = null


	var LuckReportBanner: LuckReportBannerBean? = null
	var LuckInfo: LuckInfoBean? = null

	class ShopCateBean {

		var Url: String? = null
		var ImageUrl: String? = null
		var cateid: String? = null
		var Name: String? = null
	}

	class WuxingShopBean {

		var thumb: String? = null
		var name: String? = null
		var big_thumb: String? = null
		var url: String? = null
		/**
		 * Unlike the other fields here, this count is non-null and starts at 0.
		 */
		var order_count:  Int = 0
		var sid: String? = null
		var price: String? = null
		var original_price: String? = null
	}

	/**
	 * Serializable, and its only collection is an ArrayList of strings, so whole entries can pass
	 * through Java serialization.
	 */
	class LiveListBean : Serializable {

		var ByName: String? = null
		var CoverColor: String? = null
		var CoverUrl: String? = null
		var Category: String? = null
		var CatId: String? = null
		var Price: String? = null
		var LID: String? = null
		var StartDate: String? = null
		var Status: String? = null
		var StatusStr: String? = null
		var UID: String? = null
		var ChatRoomID: String? = null
		var Theme: String? = null
		var PeopleNumber: String? = null
		var masterHeaderUrl: String? = null
		var MasterTag: ArrayList<String>? = null

		var upMic: Boolean = false
	}

	class WuXingBean {

		var JIN: String? = null
		var HUO: String? = null
		var TU: String? = null
		var MU: String? = null
		var SHUI: String? = null
	}

	class BaziClass {

		var YT: BaziClassItem? = null
		var MD: BaziClassItem? = null
		var YD: BaziClassItem? = null
		var MT: BaziClassItem? = null
		var DT: BaziClassItem? = null
		var HT: BaziClassItem? = null
		var DD: BaziClassItem? = null
		var HD: BaziClassItem? = null
	}

	class BaziClassItem {

		var zi: String? = null
		var color: String? = null
	}

	class LuckReportBannerBean {

		var Url: String? = null
		var ImageUrl: String? = null
	}

	class LuckInfoBean {

		var MonthTitle: String? = null
		var YearsTitle: String? = null
		var MonthDate: String? = null
		var YearsDate: String? = null
		var Month: List<MonthBean>? = null
		var Years: List<YearsBean>? = null

		class MonthBean {

			var Content: String? = null
		}

		class YearsBean {

			var Content: String? = null
		}
	}


}
