/*
 * Stand-in for the app's HTTP backend (see BackendServer): home, masters, follows, reviews and the
 * review showcase, online reminders, chat helpers, tips.
 */
package com.selvavik.backend

fun Store.lowestPrice(m: Row): String = m["products"].asRows().minOfOrNull { num(it["Price"]) }?.let { money(it) } ?: ""
fun Store.masterItem(m: Row): Row = MASTER_ITEM.of(m, "MasterLabel" to m["Label"], "Price" to lowestPrice(m))
fun Store.ewMasterItem(m: Row): Row = EW_MASTER_ITEM.of(m, "Price" to lowestPrice(m))

/** The master's services: the product row with the master's own price. */
fun Store.services(m: Row): List<Row> = m["products"].asRows().map { own ->
    MASTER_SERVICE.of(linkedMapOf<String, Any?>().apply { find("products", "DPID", text(own["DPID"]))?.let { putAll(it) }; putAll(own) },
        "MUID" to m["UID"])
}

fun Store.service(m: Row, dpid: String): Row = services(m).firstOrNull { it["DPID"] == dpid } ?: throw ApiError("该老师不提供此服务")

fun Call.masterPage(rows: List<Row>): Row = MASTER_LIST.of(page(rows.map { store.masterItem(it) }, MASTER_ITEM),
    "picture" to store.config["masterListPicture"], "info" to row("DisabilityPrompt" to store.config["disabilityPrompt"]))

private fun Call.filteredMasters(): List<Row> {
    var masters = store.table("masters").toList()
    fun keep(name: String, test: (Row, String) -> Boolean) {
        val v = p(name)
        if (v.isNotEmpty() && v != "0") masters = masters.filter { test(it, v) }
    }
    keep("keyword") { m, v -> listOf("ByName", "Title", "Resume").any { text(m[it]).contains(v) } }
    keep("label") { m, v -> v in (m["Label"] as? List<*>).orEmpty().map { text(it) } }
    // dpid is a service (home menu) or, from the masters tab, a field of expertise (category)
    keep("dpid") { m, v -> m["products"].asRows().any { text(it["DPID"]) == v } || (m["TermIDs"] as? List<*>).orEmpty().any { text(it) == v } }
    keep("termid") { m, v -> (m["TermIDs"] as? List<*>).orEmpty().any { text(it) == v } }
    keep("isnew") { m, _ -> m["IsNew"] == "1" }
    keep("area") { m, v -> text(m["Area"]).contains(v) || text(m["City"]).contains(v) }
    keep("rank") { m, v -> text(m["Rank"]) == v }
    keep("shengxiao") { m, v -> text(m["Animal"]) == v }
    if (p("scoreSort") == "1") masters = masters.sortedByDescending { num(it["MScore"]) }
    if (p("timeSort") == "1") masters = masters.sortedByDescending { text(it["Hiredate"]) }
    return masters
}

fun Router.masterRoutes() {
    get("Divine/Index/home") { c ->
        val s = c.store
        HOME.of(s.config["home"].asRow(), "master" to s.table("masters").map { s.ewMasterItem(it) },
            "product" to MENU.list(s.table("products")), "share" to REVIEW_SHOW.list(s.table("shares").take(5)),
            "special" to BANNER.list(s.table("banners")))
    }
    get("Divine/Users/mastersList") { c -> c.masterPage(c.filteredMasters()) }
    get("Divine/Users/productMastersList") { c -> c.masterPage(c.filteredMasters()) }
    get("Divine/Users/similarMasterList") { c ->
        c.store.table("masters").filter { text(it["UID"]) != c.p("muid") }.map { c.store.ewMasterItem(it) }
    }
    get("Divine/Master/masterLabels") { c -> c.store.table("masters").flatMap { (it["Label"] as? List<*>).orEmpty().map { l -> text(l) } }.distinct() }
    get("Divine/Products/productList") { c ->
        row("Prompt" to c.store.config["findMasterPrompt"], "ProductList" to FIND_MASTER_ITEM.list(c.store.table("products")))
    }
    // fun=9 answers a bare list of categories, the ask screens (fun 3, 4) an object with prices
    get("Question/Question/category") { c ->
        val list = TERM_ITEM.list(c.store.table("categories").filter { c.p("type").isEmpty() || text(it["Type"]) == c.p("type") })
        if (c.p("fun") == "9") list
        else row("list" to list, "price" to c.store.config["topicPrices"], "alert" to c.store.config["topicAlert"])
    }

    get("Divine/Users/masterInfo") { c ->
        val s = c.store
        val m = s.master(c.need("muid"))
        MASTER_INFO.of(m, "IsFans" to if (c.userOrNull != null && s.isCollected(c.uid, "99", text(m["UID"]))) "1" else "0",
            "products" to s.services(m), "reviews" to EVALUATE_ITEM.list(s.table("reviews").filter { it["MUID"] == m["UID"] }.take(3)))
    }
    get("Divine/Users/userShareData") { c ->
        val m = c.store.master(c.need("muid"))
        row("path" to text(m["ShareIMG"]).ifEmpty { text(m["PhotoURL"]) })
    }
    // follow: act carries the state shown, "1" (following) unfollows
    post("Divine/Users/userCollect") { c ->
        val type = c.need("type")
        val id = c.need("did")
        c.follow(type, id, c.p("act") != "1")
        emptyMap<String, Any>()
    }
    post("Divine/Master/masterFans") { c ->
        val muid = c.need("muid")
        c.follow("99", muid, !c.store.isCollected(c.uid, "99", muid))
        emptyMap<String, Any>()
    }
    get("Divine/Users/userCollect") { c ->
        val s = c.store
        val ids = s.collected(c.uid, c.need("type"))
        when (c.p("type")) {
            "99" -> c.page(ids.mapNotNull { s.find("masters", "UID", it) }.map { s.masterItem(it) }, MASTER_ITEM)
            "1" -> c.page(ids.mapNotNull { s.find("terms", "TID", it) }, TERM_ITEM)
            "2" -> c.page(ids.mapNotNull { s.find("topics", "TRID", it) }, TOPIC_ITEM)
            "3" -> c.page(ids.mapNotNull { s.find("courses", "CID", it) }.map { c.courseItem(it) }, COURSE_ITEM)
            "5" -> c.page(ids.mapNotNull { s.find("books", "NID", it) }.map { c.bookItem(it) }, BOOK_ITEM)
            else -> throw ApiError("不支持的类型")
        }
    }

    get("Divine/Orders/orderReview") { c -> c.page(c.store.table("reviews").filter { text(it["MUID"]) == c.need("muid") }, EVALUATE_ITEM) }
    get("Divine/Master/masterReviews") { c -> c.page(c.store.table("reviews").filter { text(it["MUID"]) == c.need("muid") }, EVALUATE_ITEM) }
    get("Divine/Master/masterQuestions") { c -> c.page(c.store.reviewItems(c.store.table("questions").filter { text(it["MUID"]) == c.need("muid") }), REVIEW_ITEM) }
    get("Divine/Master/masterNews") { c -> c.page(c.store.table("books").filter { text(it["MUID"]) == c.need("muid") }.map { c.bookItem(it) }, BOOK_ITEM) }
    get("Divine/Master/masterTopicReply") { c ->
        c.page(c.store.table("topics").filter { text(it["MUID"]) == c.need("muid") && it["Status"] == "2" }, TOPIC_ITEM)
    }

    get("Divine/Orders/orderShareList") { c ->
        c.page(c.store.table("shares"), REVIEW_SHOW, *c.store.config["shareTexts"].asRow().toList().toTypedArray())
            .let { ALL_SHARE.of(it) }
    }
    get("Divine/Orders/orderShare") { c ->
        val share = c.store.get("shares", "DOID", c.need("doid"), "晒单")
        val m = c.store.find("masters", "UID", text(share["MUID"]))
        SHARE_DETAIL.of(share, "MasterInfo" to SHARE_MASTER.of(m, "MasterPhoto" to m?.get("PhotoURL")))
    }

    get("Divine/Users/masterOnline") { c ->
        val list = c.store.table("reminders").filter { it["UID"] == c.uid }.map { r ->
            ONLINE_REMINDER.of(c.store.find("masters", "UID", text(r["MUID"])), "ID" to r["ID"])
        }
        row("pages" to 1, "list" to list)
    }
    post("Divine/Users/masterOnline") { c ->
        if (c.p("act") == "delete") c.store.table("reminders").removeAll { it["UID"] == c.uid && text(it["ID"]) == c.p("id") }
        else {
            val muid = c.store.master(c.need("muid"))["UID"]
            c.store.table("reminders").removeAll { it["UID"] == c.uid && it["MUID"] == muid }
            c.store.add("reminders", row("ID" to c.store.nextId(), "UID" to c.uid, "MUID" to muid, "Time" to c.p("mTransBean")))
        }
        emptyMap<String, Any>()
    }
    post("Divine/Master/userMasterOnline") { c ->
        c.store.add("onlineNotices", row("UID" to c.uid, "MUID" to c.need("muid"), "act" to c.p("act"), "CreateTime" to c.store.now()))
        emptyMap<String, Any>()
    }

    post("Divine/Users/userHeadInfo") { c ->
        c.list("uids").map { text(it) }.mapNotNull { uid ->
            c.store.user(uid)?.let { USER_HEAD.of(it) }
                ?: c.store.find("masters", "UID", uid)?.let { USER_HEAD.of(it, "NickName" to it["ByName"], "Utype" to "2") }
        }
    }
    get("Divine/Orders/checkOrderChat") { c ->
        val s = c.store
        val m = s.master(c.need("muid"))
        val order = s.table("orders").firstOrNull { it["UID"] == c.uid && it["MUID"] == m["UID"] && it["kind"] == "consult" && text(it["Status"]) in setOf("1", "2") }
        CHECK_REPLY.of(s.config["chat"].asRow(), "status" to if (order != null) "1" else "0",
            "uinfo" to CHECK_REPLY_MASTER.of(m, "IsFans" to if (s.isCollected(c.uid, "99", text(m["UID"]))) "1" else "0"),
            "oinfo" to order?.let { row("UID" to it["UID"], "DPID" to num(it["DPID"]).toInt(), "DOID" to it["DOID"], "Status" to it["Status"],
                "DOName" to text(it["DOName"]), "Amount" to it["Amount"], "CreateTime" to it["CreateTime"], "donameText" to text(it["DOName"])) },
            "reply" to QUICK_REPLY.list(s.table("quickReplies").filter { it["UID"] == m["UID"] }),
            "fromInfo" to row("UID" to c.uid, "NickName" to c.user["NickName"], "PhotoURL" to c.user["PhotoURL"],
                "UserRank" to c.user["UserRank"], "Utype" to c.user["Utype"], "CellPhone" to c.user["CellPhone"]))
    }
    post("Divine/Master/masterFastreply") { c ->
        val replies = c.store.table("quickReplies")
        val existing = replies.firstOrNull { it["UID"] == c.uid && text(it["ID"]) == c.p("id") }
        when {
            c.p("act") == "del" -> replies.remove(existing ?: throw ApiError("快捷回复不存在"))
            existing != null -> existing["Content"] = c.need("content")
            else -> c.store.add("quickReplies", row("ID" to c.store.nextId(), "UID" to c.uid, "Content" to c.need("content")))
        }
        emptyMap<String, Any>()
    }

    get("Divine/Orders/orderAdmire") { c ->
        APPRECIATED.of(c.store.master(c.need("muid")), "Balance" to c.user["Balance"])
    }
    get("Divine/Users/masterRewardData") { c ->
        val m = c.store.master(c.need("muid"))
        REWARD_DATA.of(m, "MiniMinrewardAmount" to c.store.config["minReward"],
            "list" to c.store.services(m).map { REWARD_ITEM.of(it) }, "reward" to c.store.config["rewardAmounts"])
    }
}

/** Follow (type 99, counted in the master's FansNum) or collect. */
fun Call.follow(type: String, id: String, on: Boolean) {
    val was = store.isCollected(uid, type, id)
    store.collect(uid, type, id, on)
    if (type == "99" && was != on) store.master(id).let { it["FansNum"] = text(num(it["FansNum"]) + if (on) 1 else -1) }
}
