/*
 * Stand-in for the app's HTTP backend (see BackendServer): consultation orders (draft, confirm, create,
 * list, detail, after-sale, change of master, renewal), reviews and shared orders, tips, coupons.
 * Order Status: "0" unpaid, "1" paid and not replied, "2" in progress, "3" done, "-1" after-sale.
 */
package com.selvavik.backend

private fun Call.consultOrder(doid: String): Row =
    store.table("orders").firstOrNull { text(it["DOID"]) == doid && it["UID"] == uid && it["kind"] == "consult" }
        ?: throw ApiError("订单不存在")

private fun Call.orderItem(order: Row): Row {
    val m = store.find("masters", "UID", text(order["MUID"]))
    val status = text(order["Status"])
    val review = store.find("reviews", "DOID", text(order["DOID"]))
    return ORDER_ITEM.of(order, "PhotoURL" to m?.get("PhotoURL"), "ImageURL" to store.find("products", "DPID", text(order["DPID"]))?.get("ImageURL"),
        "RankTitle" to m?.get("RankName"), "PayAmount" to money(due(order)),
        "isShowShare" to if (status == "3" && order["IsShare"] != "1") "1" else "0",
        "isShowReivew" to if (status == "3" && review == null) "1" else "0",
        "isShowReviewReply" to if (text(review?.get("Reply")).isNotEmpty()) "1" else "0",
        // a chat in progress can be extended (orderRenewals, 120 minutes)
        "isShowDelayedChat" to if (status == "2") "1" else "0", "DelayedPrice" to store.config["renewPrices"].asRow()["120"])
}

fun Router.orderRoutes() {
    get("Divine/Forum/getOrderTempInfo") { c ->
        val draft = c.store.table("orderDrafts").firstOrNull { it["UID"] == c.uid && it["Kind"] == c.p("kind") }
        val masters = c.store.table("masters").filter { c.p("muid").isEmpty() || text(it["UID"]) == c.p("muid") }
        row("info" to draft?.let { ORDER_TEMP_INFO.of(it) }, "list" to masters.map { c.store.masterItem(it) })
    }
    post("Divine/Forum/createOrderTemp") { c ->
        val s = c.store
        val draft = s.table("orderDrafts").firstOrNull { it["UID"] == c.uid && text(it["ID"]) == c.p("id") && c.p("id").isNotEmpty() }
            ?: s.add("orderDrafts", row("ID" to s.nextId(), "UID" to c.uid, "CreateTime" to s.now(), "guid" to s.nextId("G")))
        for ((field, key) in listOf("Kind" to "kind", "TermID" to "termid", "Sex" to "sex", "Birthday" to "birthday",
                "RandCode" to "code", "Content" to "content", "MUID" to "muid")) if (c.p(key).isNotEmpty()) draft[field] = c.p(key)
        draft["Step"] = text(num(draft["Step"]) + 1)
        draft["UpdateTime"] = s.now()
        val masters = s.table("masters").filter { m -> text(draft["MUID"]).let { it.isEmpty() || it == text(m["UID"]) } }
        row("info" to ORDER_TEMP_INFO.of(draft), "list" to masters.map { s.masterItem(it) })
    }

    post("Divine/Orders/confirmOrder") { c ->
        val s = c.store
        val m = s.master(c.need("muid"))
        val service = s.service(m, c.need("dpid"))
        val order = s.table("orders").firstOrNull { text(it["DOID"]) == c.p("doid") && it["UID"] == c.uid && it["Status"] == "0" }
            ?: s.newOrder(c.user, "consult", num(service["Price"]), "MUID" to m["UID"], "DPID" to service["DPID"],
                "DPName" to service["DPName"], "Status" to "0", "PlanAmount" to service["ReductionAmount"])
        val reduction = num(service["ReductionAmount"])
        CONFIRM_ORDER.of(order, "PhotoURL" to m["PhotoURL"], "ByName" to m["ByName"], "Balance" to c.user["Balance"],
            "OrderAmount" to order["Amount"], "ReductionAmount" to money(reduction), "orderID" to order["DOID"],
            "CouponList" to COUPON.list(s.usableCoupons(c.user).filter { num(it["min_goods_amount"]) <= num(order["Amount"]) }))
    }
    post("Divine/Orders/createOrder") { c ->
        val order = c.consultOrder(c.need("doid"))
        if (order["Status"] != "0") throw ApiError("订单已支付")
        c.applyCoupon(order)
        CREATED_ORDER.of(null, "doid" to order["DOID"], "amount" to money(due(order)), "balance" to c.user["Balance"],
            "muid" to order["MUID"], "sbmid" to c.p("sbmid"))
    }
    post("Divine/Orders/fillOrderInfo") { c ->
        val order = c.consultOrder(c.need("doid"))
        for ((field, key) in listOf("DOName" to "doname", "Sex" to "sex", "Birthday" to "birthday", "BirthType" to "birth_type",
                "Birth_Address" to "birth_address", "Content" to "content")) order[field] = c.p(key)
        emptyMap<String, Any>()
    }
    get("Divine/Users/userCoupon") { c ->
        val mine = c.store.table("coupons").filter { it["UID"] == c.uid }
        c.page(if (c.p("type") == "0" || c.p("type").isEmpty()) mine.filter { it["status"] == "0" } else mine.filter { it["status"] != "0" }, COUPON)
    }

    get("Divine/Orders/orderList") { c ->
        val act = c.p("act")
        val orders = c.store.table("orders").filter {
            it["UID"] == c.uid && it["kind"] == "consult" && it["Hidden"] != "1" && (act.isEmpty() || act == "9" || text(it["Status"]) == act)
        }
        c.page(orders.map { c.orderItem(it) }, ORDER_ITEM)
    }
    get("Divine/Orders/orderInfo") { c ->
        val s = c.store
        val order = c.consultOrder(c.need("doid"))
        val status = text(order["Status"])
        val review = s.find("reviews", "DOID", text(order["DOID"]))
        val item = c.orderItem(order)
        ORDER_DETAILS.of(order, "UID" to c.uid, "NickName" to c.user["NickName"], "PhotoURL" to c.user["PhotoURL"],
            "RankName" to c.user["RankName"], "ImageURL" to item["ImageURL"], "PayWay" to order["PayWay"],
            "review" to review?.let { ORDER_REVIEW.of(it, "ReplyBtnText" to if (text(it["Reply"]).isEmpty()) "" else "查看回复") },
            "MasterInfo" to s.find("masters", "UID", text(order["MUID"]))?.let { s.masterItem(it) },
            "ButtonStatus" to row("isShowPay" to if (status == "0") "1" else "0",
                "isShowChat" to if (status == "1" || status == "2") "1" else "0",
                "isShowCancel" to if (status == "1") "1" else "0",
                "isShowHistoryChat" to if (status == "2" || status == "3") "1" else "0",
                "isShowViewChat" to if (status == "3") "1" else "0",
                "isShowDelete" to if (status == "0" || status == "3" || status == "-1") "1" else "0",
                "isShowReport" to if (status != "0") "1" else "0",
                "isShowReivew" to item["isShowReivew"], "isShowShare" to item["isShowShare"], "isShowReviewReply" to item["isShowReviewReply"]))
    }
    post("Divine/Orders/operationOrder") { c ->
        val order = c.consultOrder(c.need("doid"))
        if (c.p("act") != "hidden") throw ApiError("不支持的操作")
        order["Hidden"] = "1"
        emptyMap<String, Any>()
    }
    post("Divine/Orders/orderRenewals") { c ->
        val order = c.consultOrder(c.need("doid"))
        val duration = c.need("duration")
        val price = c.store.config["renewPrices"].asRow()[duration] ?: throw ApiError("不支持的续费时长")
        val renewal = c.store.newOrder(c.user, "renew", num(price), "Of" to order["DOID"], "Duration" to duration)
        RENEW_ORDER.of(renewal, "DRID" to renewal["DOID"], "PayType" to "DD", "Balance" to c.user["Balance"])
    }
    // the order's chat, for its user or its master: page 1 holds the newest messages, each page oldest first
    get("Divine/Orders/orderChatHistory") { c ->
        val s = c.store
        val order = s.table("orders").firstOrNull { text(it["DOID"]) == c.need("doid") && it["kind"] == "consult" && c.uid in setOf(it["UID"], it["MUID"]) }
            ?: throw ApiError("订单不存在")
        val newestFirst = s.table("orderChats").filter { it["DOID"] == order["DOID"] }.sortedByDescending { text(it["CreateTime"]) }
        val page = c.page(newestFirst.map { m ->
            val from = s.person(text(m["UID"]))
            val master = m["UID"] == order["MUID"]
            CHAT_MESSAGE.of(m, "NickName" to from?.get(if (master) "ByName" else "NickName"), "PhotoURL" to from?.get("PhotoURL"),
                "IsMaster" to if (master) "1" else "0")
        }, CHAT_MESSAGE)
        CHAT_HISTORY.of(page, "status" to "1", "utype" to if (c.uid == order["MUID"]) "1" else "0", "list" to (page["list"] as List<*>).reversed(),
            "oinfo" to row("UID" to order["UID"], "MUID" to order["MUID"], "CreateTime" to order["CreateTime"], "Status" to order["Status"], "IsOpen" to "1"))
    }
    get("Divine/Orders/orderAftersale") { c -> CANCEL_CAUSE.list(c.store.config["aftersaleReasons"].asRows()) }
    // type 1 refunds the order to the balance and ends it; a change-of-master request (type 2, with its reason) and a
    // delayed-chat request (type 4) keep the order going
    post("Divine/Orders/orderAftersale") { c ->
        val order = c.consultOrder(c.need("doid"))
        order["Aftersale"] = row("type" to c.p("type"), "act" to c.p("act"), "reason" to c.p("reason"), "remark" to c.p("remark"))
        if (c.p("type") == "1") {
            if (order["Status"] == "-1") throw ApiError("订单已退款")
            order["Status"] = "-1"
            c.user["Balance"] = money(num(c.user["Balance"]) + due(order))
            c.store.ledger(c.user, due(order), true, "订单退款 ${order["DOID"]}")
        }
        emptyMap<String, Any>()
    }
    // other masters of the order's service: list those at the order's price or less, otherList the dearer ones
    get("Divine/Users/replaceMaster") { c ->
        val s = c.store
        val order = c.consultOrder(c.need("doid"))
        val others = s.table("masters").filter { it["UID"] != order["MUID"] && it["products"].asRows().any { p -> p["DPID"] == order["DPID"] } }
            .map { m ->
                val price = s.service(m, text(order["DPID"]))["Price"]
                UPDATE_MASTER.of(m, "DPID" to order["DPID"], "Price" to price, "PriceDiff" to money(num(price) - num(order["Amount"])))
            }
        val (samePrice, dearer) = others.partition { num(it["PriceDiff"]) <= 0 }
        row("pages" to 1, "list" to samePrice, "otherList" to dearer)
    }
    post("Divine/Orders/orderReplaceMaster") { c ->
        val order = c.consultOrder(c.need("doid"))
        order["MUID"] = c.store.master(c.need("muid"))["UID"]
        emptyMap<String, Any>()
    }

    post("Divine/Orders/orderReview") { c ->
        val s = c.store
        val order = c.consultOrder(c.need("doid"))
        if (s.find("reviews", "DOID", text(order["DOID"])) != null) throw ApiError("该订单已评价")
        s.add("reviews", row("DRID" to s.nextId(), "DOID" to order["DOID"], "MUID" to order["MUID"], "DPID" to order["DPID"],
            "DPName" to order["DPName"], "UID" to c.uid, "NickName" to c.user["NickName"], "PhotoURL" to c.user["PhotoURL"],
            "Content" to c.p("content"), "Tag" to c.p("tag"), "ReviewsTag" to c.p("tag").split(",").filter { it.isNotBlank() },
            "Level" to c.p("precision"), "Accuracy" to c.p("precision"), "Manner" to c.p("manner"), "Respond" to c.p("respond"),
            "Flag" to c.p("flag"), "Photos" to c.p("photosurl"), "Reply" to "", "CreateTime" to s.now()))
        emptyMap<String, Any>()
    }
    get("Divine/Orders/orderReviewReply") { c ->
        val order = c.consultOrder(c.need("doid"))
        val review = c.store.get("reviews", "DOID", text(order["DOID"]), "评价")
        val m = c.store.find("masters", "UID", text(order["MUID"]))
        COMMON_REPLY.of(review, "ByName" to m?.get("ByName"), "Sex" to order["Sex"], "Birthday" to order["Birthday"],
            "Birth_Address" to order["Birth_Address"], "Status" to order["Status"],
            "IsReply" to if (text(review["Reply"]).isEmpty()) "0" else "1", "sexName" to if (order["Sex"] == "1") "男" else "女")
    }
    post("Divine/Orders/orderReviewReply") { c ->
        val review = c.store.get("reviews", "DOID", c.need("doid"), "评价")
        if (review["UID"] != c.uid && review["MUID"] != c.uid) throw ApiError("无权回复")
        review["Reply"] = c.need("content")
        emptyMap<String, Any>()
    }
    post("Divine/Orders/orderShare") { c ->
        val s = c.store
        val order = c.consultOrder(c.need("doid"))
        val m = s.find("masters", "UID", text(order["MUID"]))
        s.table("shares").removeAll { it["DOID"] == order["DOID"] }
        s.add("shares", row("DOID" to order["DOID"], "UID" to c.uid, "NickName" to c.user["NickName"], "PhotoURL" to c.user["PhotoURL"],
            "MUID" to order["MUID"], "ByName" to m?.get("ByName"), "MasterPhotoURL" to m?.get("PhotoURL"), "MScore" to m?.get("MScore"),
            "Featured" to m?.get("Featured"), "DPID" to order["DPID"], "DPName" to order["DPName"], "ShareContent" to c.p("shareContent"),
            "ShareImg" to c.list("shareImg"), "BigImg" to c.list("bigImg"), "ShareLike" to "0", "CreateTime" to s.now()))
        order["IsShare"] = "1"
        emptyMap<String, Any>()
    }

    post("Divine/Orders/orderAdmire") { c ->
        val m = c.store.master(c.need("muid"))
        val amount = num(c.need("amount"))
        if (amount <= 0) throw ApiError("请输入赞赏金额")
        val order = c.store.newOrder(c.user, "admire", amount, "MUID" to m["UID"], "DPID" to c.p("dpid"), "Content" to c.p("content"))
        CREATE_ORDER_VO.of(order, "ByName" to m["ByName"], "PhotoUrl" to m["PhotoURL"])
    }
    // paid hiding of a review or post; the price is per type
    post("Divine/Bmorders/createOrder") { c ->
        val type = c.need("type")
        val price = c.store.config["hidePrices"].asRow()[type] ?: throw ApiError("不支持的类型")
        val order = c.store.newOrder(c.user, "hide", num(price), "Subject" to c.p("subject"), "Extra" to c.p("extra"))
        HIDE_COMMENT_ORDER.of(order, "ID" to order["DOID"], "PayType" to type, "Balance" to c.user["Balance"])
    }
}
