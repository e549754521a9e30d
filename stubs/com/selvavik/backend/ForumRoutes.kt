/*
 * Stand-in for the app's HTTP backend (see BackendServer): free Q&A posts (帖子) with credit rewards,
 * replies, likes, the accepted answer, thanks and extra reply counts.
 * Post Status (as TieListBean reads it): "1" waiting, "2" answered, "3" answer accepted, "-1" withdrawn (listed nowhere).
 */
package com.selvavik.backend

private val TIE_STATUS = mapOf("1" to "新鲜的", "2" to "进行中", "3" to "已完成", "-1" to "已撤销")

private fun Call.tie(bid: String): Row = store.get("ties", "BID", bid, "帖子")

private fun Call.ownTie(bid: String): Row = tie(bid).also { if (it["UID"] != uid) throw ApiError("只能操作自己的帖子") }

private fun Call.tieItem(t: Row): Row = TIE_ITEM.of(t, "StatusText" to TIE_STATUS[text(t["Status"])],
    "DPName" to store.find("products", "DPID", text(t["DPID"]))?.get("DPName"))

/** Name, photo and user type of whoever wrote a reply, a user or a master. */
private fun Call.author(uid: Any?): Array<Pair<String, Any?>> {
    val user = store.user(text(uid))
    val master = if (user == null) store.find("masters", "UID", text(uid)) else null
    return arrayOf("NickName" to (user?.get("NickName") ?: master?.get("ByName")), "PhotoURL" to (user ?: master)?.get("PhotoURL"),
        "Utype" to (user?.get("Utype") ?: if (master != null) "1" else ""))
}

private fun Call.reply(r: Row, children: List<Row>): Row {
    val liked = { kind: String -> store.table("likes").any { it["UID"] == userOrNull?.get("UID") && it["kind"] == kind && it["id"] == r["FBID"] } }
    return TIE_REPLY.of(r, *author(r["UID"]), "ok" to r["LikeNum"], "is_zan" to if (liked("zan")) 1 else 0, "is_cai" to if (liked("cai")) 1 else 0,
        "Data" to children.map { TIE_SUB_REPLY.of(it, *author(it["UID"])) })
}

fun Router.forumRoutes() {
    get("Divine/Forum/createTieInfo") { c ->
        PUBLISH_INFO.of(null, "Credit" to c.user["Credit"], "RewardList" to c.store.config["tieRewards"],
            "Category" to c.store.table("categories").filter { c.p("type").isEmpty() || text(it["Type"]) == c.p("type") }
                .map { row("ID" to it["ID"], "Name" to it["Name"]) })
    }
    post("Divine/Forum/tie") { c ->
        val s = c.store
        val credit = num(c.p("credit"))
        if (c.need("content").isBlank()) throw ApiError("请输入问题内容")
        if (credit > 0) s.spendCredit(c.user, credit, "发布问答悬赏")
        s.add("ties", row("BID" to s.nextId(), "UID" to c.uid, "NickName" to c.user["NickName"], "PhotoURL" to c.user["PhotoURL"],
            "DPID" to c.p("dpid"), "Content" to c.p("content"), "Credit" to text(credit), "Sex" to c.p("sex"),
            "Birthday" to c.p("birthday"), "Birth_Address" to c.p("birth_address"), "Material" to c.p("material"),
            "Industry" to c.p("industry"), "Status" to "1", "ReadCount" to "0", "ReplyNum" to "0",
            "SurplusReplyNumber" to s.config["tieReplyNumber"], "CreateTime" to s.now(), "UpdateTime" to s.now()))
        // the quick-consult wizard publishes its draft (dpid carries the draft's ID): the draft is used up
        s.table("orderDrafts").removeAll { it["UID"] == c.uid && it["Kind"] == "2" && text(it["ID"]) == c.p("dpid") }
        emptyMap<String, Any>()
    }
    get("Divine/Forum/tieList") { c ->
        val dpid = c.p("dpid")
        val ties = c.store.table("ties").filter { it["Status"] != "-1" && (dpid.isEmpty() || dpid == "0" || dpid == "-999" || text(it["DPID"]) == dpid) }
        c.page(ties.map { c.tieItem(it) }, TIE_ITEM).apply { remove("count") }
    }
    // someone's posts (p_uid, else the user's); act 2: posts where the user's answer was accepted
    get("Divine/Forum/userTieList") { c ->
        val who = c.p("p_uid").takeIf { it.isNotEmpty() && it != "null" } ?: c.uid
        val replies = c.store.table("tieReplies")
        val ties = c.store.table("ties").filter { t ->
            t["Status"] != "-1" && if (c.p("act") == "2") replies.any { it["BID"] == t["BID"] && it["UID"] == who && it["IsSelected"] == "1" }
            else t["UID"] == who || replies.any { it["BID"] == t["BID"] && it["UID"] == who }
        }
        c.page(ties.map { c.tieItem(it) }, TIE_ITEM).apply { remove("count") }
    }
    get("Divine/Forum/tie") { c ->
        val ties = c.store.table("ties")
        val t = c.tie(c.need("bid"))
        t["ReadCount"] = text(num(t["ReadCount"]) + 1)
        val index = ties.indexOf(t)
        val replies = c.store.table("tieReplies").filter { it["BID"] == t["BID"] }.reversed()
        TIE_DETAIL.of(t, "IsSelf" to if (t["UID"] == c.userOrNull?.get("UID")) "1" else "0",
            // who may write in the post: its asker, a master, or someone already in the thread
            "IsReply" to if (c.userOrNull.let { me -> me != null && (t["UID"] == me["UID"] || me["Utype"] == "1" ||
                replies.any { it["UID"] == me["UID"] }) }) "1" else "0",
            "pre_bid" to ties.getOrNull(index - 1)?.get("BID"), "next_bid" to ties.getOrNull(index + 1)?.get("BID"),
            "ReplyList" to replies.filter { text(it["PID"]).isEmpty() }.map { r -> c.reply(r, replies.filter { it["PID"] == r["FBID"] }) })
    }
    post("Divine/Forum/tieCancel") { c ->
        val t = c.ownTie(c.need("bid"))
        if (t["Status"] != "1") throw ApiError("已有回复的帖子不能撤销")
        t["Status"] = "-1"
        c.user["Credit"] = text(num(c.user["Credit"]) + num(t["Credit"]))
        emptyMap<String, Any>()
    }
    post("Divine/Forum/delTie") { c ->
        c.store.table("ties").remove(c.ownTie(c.need("bid")))
        emptyMap<String, Any>()
    }
    post("Divine/Forum/tieReply") { c ->
        val s = c.store
        val t = c.tie(c.need("bid"))
        val self = t["UID"] == c.uid
        if (self && c.p("pid").isNotEmpty()) { // the asker's follow-up questions are counted
            if (num(t["SurplusReplyNumber"]) <= 0) throw ApiError("追问次数已用完")
            t["SurplusReplyNumber"] = text(num(t["SurplusReplyNumber"]) - 1)
        }
        if (c.p("content").isEmpty() && c.p("imagesurl").isEmpty()) throw ApiError("请输入回复内容")
        s.add("tieReplies", row("FBID" to s.nextId(), "BID" to t["BID"], "UID" to c.uid, "PID" to c.p("pid"),
            "Content" to c.p("content"), "ImagesURL" to c.p("imagesurl"), "ReplyType" to if (c.p("imagesurl").isEmpty()) "1" else "2",
            "LikeNum" to "0", "IsSelected" to "0", "CreateTime" to s.now()))
        if (c.p("pid").isEmpty()) t["ReplyNum"] = text(num(t["ReplyNum"]) + 1)
        if (!self && t["Status"] == "1") t["Status"] = "2"
        emptyMap<String, Any>()
    }
    // accepting an answer hands the post's credit reward to its author
    post("Divine/Forum/tieOptimumReply") { c ->
        val r = c.store.get("tieReplies", "FBID", c.need("fbid"), "回复")
        val t = c.ownTie(text(r["BID"]))
        if (t["Status"] == "3") throw ApiError("已采纳过回答")
        r["IsSelected"] = "1"
        t["Status"] = "3"
        c.store.person(text(r["UID"]))?.let { it["Credit"] = text(num(it["Credit"]) + num(t["Credit"])) }
        emptyMap<String, Any>()
    }
    // type 1 like, 2 dislike; act 1 sets, 0 takes back
    post("Divine/Forum/tieReplyLike") { c ->
        val r = c.store.get("tieReplies", "FBID", c.need("fbid"), "回复")
        val kind = if (c.p("type") == "2") "cai" else "zan"
        val likes = c.store.table("likes")
        likes.removeAll { it["UID"] == c.uid && it["kind"] == kind && it["id"] == r["FBID"] }
        if (c.p("act") == "1") likes.add(row("UID" to c.uid, "kind" to kind, "id" to r["FBID"]))
        r["LikeNum"] = likes.count { it["kind"] == "zan" && it["id"] == r["FBID"] }.toString()
        emptyMap<String, Any>()
    }
    post("Divine/Forum/tieReplyThank") { c ->
        val r = c.store.get("tieReplies", "FBID", c.need("fbid"), "回复")
        val amount = num(c.need("amount"))
        if (amount <= 0) throw ApiError("请输入感谢金额")
        val order = c.store.newOrder(c.user, "thank", amount, "FBID" to r["FBID"], "MUID" to r["UID"])
        HIDE_COMMENT_ORDER.of(order, "ID" to order["DOID"], "PayType" to "DD", "Balance" to c.user["Balance"])
    }
    // extra follow-ups, paid in credit through Divine/Orders/creditOrderPay
    post("Divine/Forum/tieReplyNumAdd") { c ->
        val t = c.ownTie(c.need("bid"))
        val order = c.store.newOrder(c.user, "tieAdd", num(c.need("credit")), "BID" to t["BID"], "Number" to c.store.config["tieAddNumber"])
        row("doid" to order["DOID"])
    }
}
