/*
 * Stand-in for the app's HTTP backend (see BackendServer): the JSON shape of each bean the app reads,
 * field names as the app's entity classes declare them. Every field is sent (the app's data classes
 * have non-null fields): a value from the store or the handler, else the empty value of the field's
 * type. Types: none = String (objects as JSON text), i = Int, f = decimal, b = Boolean, l = list, o = object, a = any.
 */
package com.selvavik.backend

class Shape(spec: String) {
    private val fields = spec.split(" ").filter { it.isNotEmpty() }.map { it.substringBefore(":") to it.substringAfter(":", "s") }

    /** The row's fields in this shape; [set] gives values that win over the row's (null for an object: none). */
    fun of(source: Map<String, Any?>?, vararg set: Pair<String, Any?>): Row {
        val over = set.toMap()
        val out = linkedMapOf<String, Any?>()
        for ((name, type) in fields) {
            // an object the handler sets to null is absent (a nullable bean field), not an empty object
            out[name] = if (type == "o" && name in over && over[name] == null) null else cast(if (name in over) over[name] else source?.get(name), type)
        }
        return out
    }

    fun list(rows: Iterable<Map<String, Any?>>): List<Row> = rows.map { of(it) }

    private fun cast(v: Any?, type: String): Any? = when (type) {
        "i" -> if (v is Number) v.toInt() else text(v).toDoubleOrNull()?.toInt() ?: 0
        "f" -> if (v is Number) v.toDouble() else text(v).toDoubleOrNull() ?: 0.0
        "b" -> v == true || text(v) == "1" || text(v) == "true"
        "l" -> when (v) { is List<*> -> v; null, "" -> emptyList<Any>(); is String -> v.split(","); else -> listOf(v) }
        "o" -> v ?: linkedMapOf<String, Any?>()
        "a" -> v ?: ""
        // objects in a text field travel as JSON (ReviewItemBean.Options); a list of texts joins with ","
        else -> if (v is Map<*, *> || (v is List<*> && v.any { it is Map<*, *> })) gson.toJson(v) else text(v)
    }
}

// account and user
val SYSTEM_INFO = Shape("open OpenImage OpenURL ShareTitle ShareDesc ShareImage ShareURL Banner:l Service AddCredit TotalCredit UserSelectQudao:l ForceUpdateAndroid Alert DownloadURL HomeAdvert:o androidOpen ServiceWeCom IsOrder IsOrderMsg NeedTask NeedRead UpgradeMSG Version Version_IOS Device act:o PrivacyPolicyURL UserAgreementURL IsShowWxPay IsShowAliPay IsShowSumapayAliPay IsShowPalPay IsShowJdPay IsShowAdapayFastPay AdapayFastPaySubtitle WebviewPay")
val LOGIN = Shape("UID Service Credit NickName CellPhone PhotoURL ActiveOrderNumber Animal Balance IsRegister Utype Status TotalCredit UserRank Source AddCredit TokenInfo:o ChatCode App openid")
val AREA = Shape("code name")
val MEMBER_INFO = Shape("Status Alert TopicNum CollectNum OrderNum CourseNum BonusNum ResellerTotalAmount ResellerBalance NeedCredit NeedTask NickName Credit PhotoURL USID UID Balance Coin Sex City Animal Birthday CellPhone IsReseller Country County ChatCode AlertURL LunarBirthday MemberRemind:o UserRank ZaCoin ZaCoinAlert openid MenuList:o IsNewUser GuideUrl Area MemberType UserPhotos:o VipPrice:o VipDate:o VipDesc:o IsVip MasterIsLegal MemberGrade RankName PuzzleValue PuzzleGrade Service Utype " +
    // MineBean, read from the same path
    "ResellerCaseList:l ShareData:o")
val USER_HEAD = Shape("UID PhotoURL NickName Utype")

// masters
val MASTER_ITEM = Shape("ByName FansNum Featured GPSmap IsBusy IsDisability:i IsNew IsVerify:i Label MScore MasterBonus MasterLabel:l MasterTag:l PhotoURL Rank RankName Resume Title Torder UID guarantee_amount is_guarantee:i regular_num:i isCheck:b Price JobYears")
val EW_MASTER_ITEM = Shape("ByName CoverUrl FansNum:i Featured MScore MasterTag:a PhotoURL Rank RankName Resume Title Torder UID regular_num:i isFirstItem:i isLastItem:i isCheck:b is_guarantee:i MasterBonus OriginalPrice Price BackColor Hiredate IsBusy IsNew JobYears TitleTwo Label")
val MASTER_INFO = Shape("Area BikengAlertContent BikengAlertStatus:b ByName City County DisabilityPrompt FansNum Featured Hiredate IDcard:l IDphotos ImageVideo IsBusy IsDisability IsFans IsJoinEnjoy IsMeet IsOrder IsVerify Label:l MScore MasterBonus MasterCover MasterTag:l MasterTieList:l Medals:l NoFreeProduct:l PhotoURL Prompt Rank RankName ReductionAmount Resume ServiceWeCom SettleDate ShareDesc ShareIMG ShareTitle ShareURL Status Summary TianGuan TianGuanUrl Title Torder UID UserReminder VerifyURL eventlist:l goods:l guarantee_amount guarantee_exp_time is_guarantee masterCourse:l masterTalk:l products:l reviews:l")
val MASTER_SERVICE = Shape("ARName DPID DPName ImageURL MUID PScore Price Resume Unit Discount ReductionAmount ReductionStatus:b isCheck:i")
val UPDATE_MASTER = Shape("UID DPID PhotoURL ByName Rank RankName MScore Featured Resume FansNum Torder Title Price PriceColor PriceDiff MasterTag:l")
val MASTER_LIST = Shape("pages:i list:l picture info:o bbsChooseMaster:l")
val ONLINE_REMINDER = Shape("ByName Featured ID:i PhotoURL Torder:i UID")
val EVALUATE_ITEM = Shape("Content CreateTime DOID DPID DPName DRID Flag IsChoice Level MemberType NickName OrderCount PhotoURL Reply ReviewsTag:l Tag UID order_num")
val MENU = Shape("DPID DPName ImageURL")
val FIND_MASTER_ITEM = Shape("DPID DPName Summary")
val BANNER = Shape("ImageURL id:i name url")
val HOME = Shape("AlipayAuthorize:i DivineCard:l Faceverify:b NiuningCheckStatus:i ServiceWeCom SignDayStatus:b StickDayStatus:b androidOpen:i androidReport:i bangdan:l master:l deleteReviewInfo:o freeEntrance:i huaweiData:a iosOpen:i isAnniversary:i isBirthday:i masterBonusList:l notice:l product:l share:l special:l")
val REVIEW_SHOW = Shape("AgreeNum:i BigImg:l ByName CreateTime DOID DPID DPName Featured IsChoice:i MScore MUID MasterPhotoURL MasterTag MemberType:i NickName PhotoURL ShareContent ShareImg:l ShareLike:i SharePhoto:a ShareShow:i Source:i Title:l Torder:i UID order_num:i regular_num:i isLast:b MScoreFloat:f")
val ALL_SHARE = Shape("pages:i ShareOrderSuccess ShareOrderSuccessTwo ShareOrderRefuse ShareOrderChange ShareOrderChangeTwo list:l")
val SHARE_DETAIL = Shape("order_num:i DPID CreateTime DPName PhotoURL NickName Like Featured ShareTitle ShareContent ShareLike ShareURL ShareDesc MasterInfo:o ShareImg:l BigImg:l SharePhoto:a MemberType:i ProductsList:l")
val SHARE_MASTER = Shape("FansNum MScore Rank Title Torder UID Featured MasterPhoto ByName AgreeNum:i regular_num:i")
val APPRECIATED = Shape("ByName Balance AdmireNum AdmireAmount PhotoURL")
val REWARD_DATA = Shape("MiniMinrewardAmount:i ByName PhotoURL list:l reward:l")
val REWARD_ITEM = Shape("DPID DPName Price MUID")
val CHECK_REPLY = Shape("fromUtype bottomButtonText open hint errmsg status userRankName is_give_voice:i MiniMinrewardAmount:i MinrewardDescribe uinfo:o illegalKeyword:l abuseKeyword:l baiduaiToken carouselArr:l oinfo:o reply:l serviceWeCom fromInfo:o")
val CHECK_REPLY_MASTER = Shape("UID ByName Title PhotoURL Resume MasterTag:l MScore Featured FansNum Torder IsFans")
val QUICK_REPLY = Shape("Content ID UID isOpen:b")

// consultation orders
val ORDER_TEMP_INFO = Shape("ID Step Kind Content Price Pictures RandCode guid CreateTime UpdateTime TermID MUID UID Birthday Sex")
val CONFIRM_ORDER = Shape("MUID PhotoURL ByName DPName PlanAmount ReductionAmount Balance OrderAmount Amount DOID CreateTime orderID CouponList:l")
val COUPON = Shape("sbmid sbid type_money use_end_date use_last_date sheng_time status min_goods_amount fun_name type:i sale:f use_muid:l use_dp_info:l isCheck:b")
// CreateMasterOrderBean is not in the sources; its callers read doid, amount, balance, muid, sbmid
val CREATED_ORDER = Shape("doid amount balance muid sbmid")
val ORDER_ITEM = Shape("PhotoURL ImageURL Sex RankTitle UID Amount DelayedPrice CreateTime Status DPID MUID RankNumber DPName DOID DOName PayAmount PlanAmount isShowShare isShowReviewReply isShowReivew isShowDelayedChat reportTags:l")
val ORDER_DETAILS = Shape("Status ExpireTime IsReport IsOpen review:o UID Amount PlanAmount PayWay CreateTime DPName DOName DOID DPID MUID NickName PhotoURL Sex Birthday LunarBirthday Birth_Address ReportContent ReviewTags:l Content MasterInfo:o ImageURL RankName IsShare ReportTags:l RemindRefund ButtonStatus:o")
val ORDER_REVIEW = Shape("Content Reply ReplyBtnText")
val RENEW_ORDER = Shape("DRID UID FreeCode Duration Amount CreateTime PayType Balance")
val COMMON_REPLY = Shape("DRID DOID MUID Tag Content CreateTime Status Level Manner Respond Accuracy Flag NickName PhotoURL ByName Sex Birthday Birth_Address DPName Reply IsReply sexName")
val CREATE_ORDER_VO = Shape("DOID Amount:f ByName PhotoUrl CreateTime")
val HIDE_COMMENT_ORDER = Shape("ID Amount PayType Balance")
val CHAT_HISTORY = Shape("status pages:i utype list:l oinfo:o")
val CHAT_MESSAGE = Shape("DOID UID DOFID TOUID msg_type CreateTime PhotoURL Content:a IsMaster IsPrimary NickName ImagesURL MasterRank")
// CancelCauseBean is not in the sources; its callers read title
val CANCEL_CAUSE = Shape("id title")

// payments and bank cards (entities missing from the sources: QuickBoundCardEntity, BankCardAuditResultEntity)
val PAY_RESULT = Shape("appid partnerid prepayid package noncestr timestamp sign url chargeString wx_h5_pay_url wx_app_id pre_order_id pre_req_id miniapp_path path scheme_code g_id")
val FAST_PAY_ORDER = Shape("app_id created_time description expend:o id order_no pay_amt type amount pay_channel prod_mode query_url status")
val QUICK_PAY_CONFIRM = Shape("app_id created_time id order_no pay_amt pay_channel prod_mode status")
val ONE_KEY_BIND = Shape("app_id bank_code dc_type member_id order_no prod_mode status tel_no verify_detail")
val CARD_CONFIRM = Shape("app_id apply_id bank_name card_id created_time id member_id prod_mode status tel_no token_no")
val FAST_CARD = Shape("id apply_id bank_name card_id tel_no token_no status")
val AUDIT_RESULT = Shape("member_id true_name cert_id tel_no status")

// wallet
val BALANCE_ITEM = Shape("CLID UID Ftype FID Credit Balance Description CFunction Flag CreateTime guid Ctype Amount Status TUID UpdateTime " +
    // LogBean, read from the same paths
    "amounts Payid id soid order_no type MyType create_time content createdAt CID Year Month")
val BUY_CREDIT = Shape("coin balance list:l")
val WITHDRAW = Shape("Balance CashName CashAccount CashType")
val RESELLER = Shape("ID Name Code Status Level LevelName Source Rules ExpireDate GuideUrl shareList:l Tmember TotalAmount Balance Torder")
val SHARE_MATERIAL = Shape("Downloads ID ImageUrl Photos:l Remark Thumbnail Url")
val SHARE_USER = Shape("Amount CellPhone CreateTime NickName PhotoURL UID")

// forum posts (帖子)
val TIE_ITEM = Shape("Industry IndustryName SurplusReplyNumber IsBlacklist BID IsAppoint:i MemberType:i regular_num:i DPName UID DTID Credit Content ReadCount ReplyNum Status StatusText CreateTime NickName PhotoURL")
val TIE_DETAIL = Shape("BID UID DPID DOName Sex Birthday Birth_Address Material Credit Content UpdateTime CreateTime IsAppoint:i MemberType:i Status ReadCount ReplyNum NickName PhotoURL IsReply pre_bid next_bid IsSelf ImagesURL:l ReplyList:l SurplusReplyNumber DesignatedTeacher MasteSurplusReplyNumber")
val TIE_REPLY = Shape("FBID UID PID Credit Content LikeNum ReplyType ok IsSelected CreateTime NickName PhotoURL Utype is_cai:i is_zan:i Data:l")
val TIE_SUB_REPLY = Shape("FBID UID PID Credit Content LikeNum ReplyType IsSelected CreateTime NickName PhotoURL Utype ImagesURL")
val PUBLISH_INFO = Shape("Credit Category:l RewardList:l")

// topics (paid answers), terms, questions
val TERM_ITEM = Shape("ID MUID TermID Type Picture Summary CollectNum People ViewNum TID Name isCheck:i")
val TERM_INFO = Shape("MUID TermID ImageURL Status CollectNum Master:o Name VideoURL CreateTime TermName ViewNum IsCollect Spell TID")
val TOPIC_ITEM = Shape("TRID TermID TermName UID NickName PhotoURL LookCount LikeCount CollectCount LookPrice AudioTime Amount MUID DisCount CreateTime Status Material")
val TOPIC_INFO = Shape("TRID IsFree Amount IsOpen Material Status orderID UID NickName PhotoURL TermID Content CreateTime LookCount CollectCount IsCollect IsAppend AppendReply LookPrice Target MasterPhoto MUID AppendTime Tags:l Thumbnail ReplyContent Message:l ReplyTime Apitips ByName TermName AudioTime ContentTime BigImages:l ButtonText LikeCount DisCount")
val COM_ITEM = Shape("Amount AppendReply ReplyContent TRID UID MUID Content TermID LookPrice CollectCount LookCount DisCount LikeCount Thumbnail Material PhotoURL NickName AudioTime ByName MasterPhoto count isLast:i")
val CREATE_TOPIC = Shape("Balance CouponList:l orderID Amount TRID:l")
val LOOK_ORDER = Shape("TOID Price LeftCredit Status orderID")
val REVIEW_ITEM = Shape("QID TermID TermName Level Picture:l Content IsChoosy Options Analysis Difficulty Type Form AnswerWrong IsPay AnswerTotal qIndex Status")
val QUESTION_DETAILS = Shape("rightNum:i answerNum:i Content QID Level CID UID CCID TermID TermName Type Form Sort Status IsChoosy Picture:l Analysis Difficulty IsCollect IsPay Knowledge CreateTime NeedCredit Series AnswerWrong AnswerTotal Master:o Options:l Tags:l")
val OPTION = Shape("Option Right isCheck:i")
val TAG = Shape("Name QID TID")
val COMMENT_ITEM = Shape("NickName UID Content CreateTime ID NID IsChoosy NRID PraiseNumber PhotoURL QID Data:l")
val COMMENT_REPLY = Shape("CreateTime IsChoosy PID ID Content PhotoURL QID NickName PraiseNumber")

// courses, books, activities
val COURSE_ITEM = Shape("AVTime Amount BuyNum CID COID CollectNum CourseNum CreateTime IsPay IsTui LearnTime MUID PayStatus PhotoUrl Price Status Summary TermID Title Type ByName classState")
val COURSE_DETAILS = Shape("AVTime AnswerPrice BuyNum CID ClassStatus CollectNum CourseNum CreateTime Desc IsCollect IsTui MUID PhotoUrl Price SortValue Status Summary TeacherID TermID Title Type IsBuy ImagesUrl:l")
val CHAPTER = Shape("CCID:i CID:i IsFree:i Type:i Title AVUrl AVTime:i AVTimeSTR PlayNum:i titleIndex")
val COURSE_REPLY = Shape("CreateTime CID PhotoURL CRID Reply Content NickName")
val CREATE_COURSE_ORDER = Shape("COID Balance orderID CouponList:l Amount IsPay Status")
val BOOK_ITEM = Shape("NID TermID Title ImageURL ImageWidth ImageHeight ByName PhotoURL TermName NeedCredit Labels Status ReadCount FavourNum ReviewNum ShareNum Type LinkURL LikeNum MUID Summary")
val BOOK_INFO = Shape("MUID NID TermID Title Content ImageURL BigImageURL Status ReadCount FavourNum ReviewNum Summary CreateTime ByName PhotoURL TermName NeedCredit Labels:l IsLike IsCollect Tags:l Type ShareNum LikeNum")
val SPECIAL_OFFER = Shape("EndTime IsEnd MID PhotoUrl Source Summary Title Type Url")

// shop (entities missing from the sources; names as their callers read them)
val SHOP_ORDER_ITEM = Shape("soid oid createdate createtime delivery express_num is_batch is_special_data nickName payment status status_color status_str total_money video_path:l data:l")
val SHOP_ORDER_DETAIL = Shape("soid oid address amount balance balance_money batch_amount batch_state city county createtime delivery express_name express_num good_money is_batch list:l name payment paywayStr phone province remark shipping_money statusStr total_money video_path:l isShowDelete isShowPay")
val SHOP_GOODS = Shape("sid solid name thumb attrStr count price isReview is_special tag")
val SHOP_ORDER_GOODS = Shape("name count attr_str thumb")
val SHOP_INFO_FORM = Shape("prompt did template_tabs:l template_list:l template_other_list:l")
val SHOP_INFO_FIELD = Shape("field name type value placeholder wordLimit key")
val BATCH_PAY_INFO = Shape("soid total_money batch_amount batch_state amount_sh max min tip")
val STORE_ORDER_RESULT = Shape("amount:f balance oid order_no sbmid soid")
val ADDRESS = Shape("said name mobile province city county address is_default")

// mine: master application, master settings, feedback
val MASTER_COME_IN = Shape("ClauseUrl:o CompleteTitle CompletePrompt Qrcode ExamUrl Status Questions:l Requirement:l Banner:o SkillTagList:l SkillTagTermList:l SkillTag:o")
val MASTER_SET = Shape("IsBusy IsMeet IsOrder")
val NEED_TASK_LIST = Shape("list:l")
val NEED_TASK = Shape("NTID UID Status idSTR Title Summary Kind CreateTime PageType")
val FEEDBACK_LIST = Shape("data:l nowPage totalCount:i totalPage:i tips weixin")
val FEEDBACK_ITEM = Shape("Content CreateTime MID Reply Status:i UID UpdateTime bigPic:l pic:l")
