/*
 * Stand-in for the app's HTTP backend (see BackendServer): paid questions to masters (topics) and paid
 * listening, terms (术语), the question bank with collections and comments.
 * Topic Status: "0" unpaid, "1" waiting for the answer, "2" answered.
 * Collect actions: "2" collects, "-2" takes back.
 */
package com.selvavik.backend

private fun Call.topic(trid: String): Row = store.get("topics", "TRID", trid, "问答")

private fun Store.termName(termId: Any?): String =
    text(table("categories").firstOrNull { text(it["TermID"]) == text(termId) }?.get("Name"))

/** Questions as the lists show them (ReviewItemBean). */
fun Store.reviewItems(questions: List<Row>): List<Row> = questions.map { REVIEW_ITEM.of(it, "TermName" to termName(it["TermID"])) }

/** The answer is open to the asker, the master, buyers of a listen and everyone when listening is free. */
private fun Call.topicOpen(t: Row): Boolean {
    val me = userOrNull?.get("UID") ?: return num(t["LookPrice"]) == 0.0
    return t["UID"] == me || t["MUID"] == me || num(t["LookPrice"]) == 0.0 ||
        store.table("looks").any { it["UID"] == me && it["TRID"] == t["TRID"] }
}

/** The conversation of a topic as its page shows it: the question (utype 1), the master's answer (utype 2) once open, a follow-up. */
private fun topicMessages(t: Row, open: Boolean): List<Row> = listOfNotNull(
    row("uid" to t["UID"], "utype" to "1", "head" to t["PhotoURL"], "time" to t["CreateTime"], "content" to t["Content"], "images" to t["BigImages"]),
    row("uid" to t["MUID"], "utype" to "2", "head" to t["MasterPhoto"], "time" to t["ReplyTime"], "content" to if (open) t["ReplyContent"] else "",
        "images" to emptyList<String>()).takeIf { text(t["ReplyContent"]).isNotEmpty() },
    row("uid" to t["UID"], "utype" to "1", "head" to t["PhotoURL"], "time" to t["AppendTime"], "content" to t["AppendReply"],
        "images" to emptyList<String>()).takeIf { text(t["AppendReply"]).isNotEmpty() })

/**
 * What the page's button does for this viewer (Target) and what it reads: the master answers (2); the asker adds to the question (1) while it waits, then asks a follow-up and rates the answer (6),
 * or only rates it once the follow-up is asked (5); anyone else buys a listen (7) while the answer is closed.
 */
private fun Call.topicAction(t: Row, open: Boolean): Pair<String, String> {
    val me = userOrNull?.get("UID")
    val answered = t["Status"] == "2"
    return when {
        t["Status"] == "0" -> "" to ""
        me != null && me == t["MUID"] -> if (answered) "" to "" else "2" to "回答"
        me != null && me == t["UID"] -> when {
            !answered -> "1" to "补充说明"
            t["IsAppend"] == "1" -> "5" to ""
            else -> "6" to "追问"
        }
        answered && !open -> "7" to "${text(t["LookPrice"])}太极铢收听回答"
        else -> "" to ""
    }
}

private fun Call.collectCount(row: Row, field: String, type: String, id: String) {
    val on = p("action") == "2"
    if (store.isCollected(uid, type, id) != on) row[field] = text(num(row[field]) + if (on) 1 else -1)
    store.collect(uid, type, id, on)
}

private fun Call.question(q: Row): Row = QUESTION_DETAILS.of(q, "TermName" to store.termName(q["TermID"]),
    "IsCollect" to if (userOrNull != null && store.isCollected(uid, "q2", text(q["QID"]))) "1" else "0",
    "Options" to OPTION.list(q["Options"].asRows()), "Tags" to TAG.list(q["Tags"].asRows()),
    "Master" to store.find("masters", "UID", text(q["MUID"]))?.let { store.masterItem(it) })

/** Top-level comments, each with its replies (PID = the comment's ID) in Data. */
fun comments(rows: List<Row>): List<Row> = rows.filter { text(it["PID"]).isEmpty() }
    .map { comment -> COMMENT_ITEM.of(comment, "Data" to COMMENT_REPLY.list(rows.filter { it["PID"] == comment["ID"] })) }

/** The user's comment on a question or a book; parent is the comment it answers, if any. */
fun Call.addComment(table: String, parent: String, vararg subject: Pair<String, Any?>) {
    val id = store.nextId()
    store.add(table, row("ID" to id, "NRID" to id, *subject, "PID" to parent, "UID" to uid, "NickName" to user["NickName"],
        "PhotoURL" to user["PhotoURL"], "Content" to need("content"), "PraiseNumber" to "0", "IsChoosy" to "0", "CreateTime" to store.now()))
}

fun Router.questionRoutes() {
    post("Question/Topic/topicReplyInfo") { c ->
        val s = c.store
        // the ask screen joins the chosen masters' UIDs with "|"
        val masters = c.p("muidSTR").split("|", ",").filter { it.isNotBlank() }.map { s.master(it) }
        if (masters.isEmpty()) throw ApiError("请选择老师")
        if (c.need("content").isBlank()) throw ApiError("请输入问题内容")
        val order = s.newOrder(c.user, "topic", masters.sumOf { num(it["TopicPrice"]) })
        val topics = masters.map { m ->
            s.add("topics", row("TRID" to s.nextId(), "UID" to c.uid, "NickName" to c.user["NickName"], "PhotoURL" to c.user["PhotoURL"],
                "MUID" to m["UID"], "ByName" to m["ByName"], "MasterPhoto" to m["PhotoURL"], "TermID" to c.p("termid"),
                "TermName" to s.termName(c.p("termid")), "CID" to c.p("cid"), "CCID" to c.p("ccid"), "Content" to c.p("content"),
                "BigImages" to c.list("picture"), "Amount" to m["TopicPrice"], "LookPrice" to s.config["lookPrice"],
                "Status" to "0", "orderID" to order["DOID"], "LookCount" to "0", "CollectCount" to "0", "CreateTime" to s.now()))
        }
        CREATE_TOPIC.of(order, "Balance" to c.user["Balance"], "orderID" to order["DOID"],
            "CouponList" to COUPON.list(s.usableCoupons(c.user)), "TRID" to topics.map { it["TRID"] })
    }
    get("Question/Topic/topicReplyInfo") { c ->
        val t = c.topic(c.need("trid"))
        val open = c.topicOpen(t)
        val (target, button) = c.topicAction(t, open)
        TOPIC_INFO.of(t, "IsOpen" to if (open) "1" else "0", "IsFree" to if (num(t["LookPrice"]) == 0.0) "1" else "0",
            "ReplyContent" to if (open) t["ReplyContent"] else "", "Target" to target, "ButtonText" to button,
            "Message" to topicMessages(t, open),
            "IsCollect" to if (c.userOrNull != null && c.store.isCollected(c.uid, "2", text(t["TRID"]))) "1" else "0")
            .let { info -> row("info" to info, "list" to TOPIC_ITEM.list(c.store.table("topics")
                .filter { it["TermID"] == t["TermID"] && it["TRID"] != t["TRID"] && it["Status"] == "2" })) }
    }
    post("Question/Topic/lookOrder") { c ->
        val t = c.topic(c.need("trid"))
        if (c.topicOpen(t)) throw ApiError("已可收听")
        val order = c.store.newOrder(c.user, "look", num(t["LookPrice"]), "TRID" to t["TRID"])
        LOOK_ORDER.of(order, "TOID" to order["DOID"], "Price" to order["Amount"], "LeftCredit" to c.user["Credit"],
            "Status" to "0", "orderID" to order["DOID"])
    }
    // payway 0: credit (太极铢), else balance
    post("Question/Topic/setLookOrder") { c ->
        val order = c.store.table("orders").firstOrNull { text(it["DOID"]) == c.need("toid") && it["UID"] == c.uid && it["kind"] == "look" }
            ?: throw ApiError("订单不存在")
        if (order["Paid"] == "1") throw ApiError("订单已支付")
        if (c.p("payway") == "0") c.store.spendCredit(c.user, num(order["Amount"]), "收听问答")
        else c.store.spendBalance(c.user, num(order["Amount"]), "收听问答")
        c.store.settle(text(order["DOID"]), if (c.p("payway") == "0") "credit" else "balance")
        c.store.add("looks", row("UID" to c.uid, "TRID" to order["TRID"]))
        c.topic(text(order["TRID"])).let { it["LookCount"] = text(num(it["LookCount"]) + 1) }
        emptyMap<String, Any>()
    }
    // the master answers; the asker adds a question (isAppend 1) or rates the answer (star)
    post("Question/Topic/topicReply") { c ->
        val t = c.topic(c.need("trid"))
        when (c.uid) {
            t["MUID"] -> {
                if (t["Status"] == "0") throw ApiError("问题尚未支付")
                t["ReplyContent"] = c.need("content")
                t["ReplyTime"] = c.store.now()
                t["Status"] = "2"
            }
            // with star: the rating and its words; without: what the asker adds (before the answer) or asks after it
            t["UID"] -> if (c.p("star").isNotEmpty()) {
                t["Star"] = c.p("star")
                t["Evaluate"] = c.p("content")
            } else {
                t["AppendReply"] = c.need("content"); t["IsAppend"] = "1"; t["AppendTime"] = c.store.now()
            }
            else -> throw ApiError("无权回复")
        }
        emptyMap<String, Any>()
    }
    post("Question/Topic/topicSet") { c ->
        val t = c.topic(c.need("trid"))
        c.collectCount(t, "CollectCount", "2", text(t["TRID"]))
        emptyMap<String, Any>()
    }
    get("Question/Topic/topicReplyList") { c ->
        val topics = c.store.table("topics").filter { t ->
            t["Status"] == "2" && (c.p("termid").isEmpty() || text(t["TermID"]) == c.p("termid")) &&
                (c.p("tagid").isEmpty() || t["Tags"].asRows().any { text(it["TID"]) == c.p("tagid") })
        }
        c.page(topics, TOPIC_ITEM)
    }
    get("Question/Topic/userTopicOrder") { c ->
        val topics = c.store.table("topics").filter { t ->
            (t["UID"] == c.uid || t["MUID"] == c.uid) && (c.p("status").isEmpty() || text(t["Status"]) == c.p("status")) &&
                text(t["Content"]).contains(c.p("keywords"))
        }
        c.page(topics, TOPIC_ITEM)
    }
    get("Question/Topic/userLookOrder") { c ->
        val trids = c.store.table("looks").filter { it["UID"] == c.uid }.map { it["TRID"] }
        c.page(c.store.table("topics").filter { it["TRID"] in trids && text(it["Content"]).contains(c.p("keywords")) }, TOPIC_ITEM)
    }

    // TagListBean and BaseListBean<TermItemBean> read this one answer
    get("Course/Tags/tagList") { c -> c.page(c.store.table("terms").filter { text(it["Name"]).contains(c.p("keywords")) }, TERM_ITEM) }
    get("Course/Tags/tagInfo") { c ->
        val s = c.store
        val term = s.get("terms", "TID", c.need("tid"), "术语")
        term["ViewNum"] = text(num(term["ViewNum"]) + 1)
        val info = TERM_INFO.of(term, "TermName" to s.termName(term["TermID"]),
            "IsCollect" to if (c.userOrNull != null && s.isCollected(c.uid, "1", text(term["TID"]))) "1" else "0",
            "Master" to s.find("masters", "UID", text(term["MUID"]))?.let { s.masterItem(it) })
        row("info" to info, "list" to TERM_ITEM.list(s.table("terms").filter { it["TermID"] == term["TermID"] && it["TID"] != term["TID"] }))
    }
    get("Course/Tags/tagQuestions") { c ->
        c.page(c.store.reviewItems(c.store.table("questions").filter { q -> q["Tags"].asRows().any { text(it["TID"]) == c.need("tid") } }), REVIEW_ITEM)
    }
    post("Course/Tags/tagSet") { c ->
        val term = c.store.get("terms", "TID", c.need("tid"), "术语")
        c.collectCount(term, "CollectNum", "1", text(term["TID"]))
        emptyMap<String, Any>()
    }

    // question collections by type (2: collected); act 1 adds, 0 takes back
    get("Question/Question/questionCollect") { c ->
        val ids = c.store.collected(c.uid, "q" + c.need("type"))
        c.page(c.store.reviewItems(ids.mapNotNull { c.store.find("questions", "QID", it) }), REVIEW_ITEM)
    }
    post("Question/Question/questionCollect") { c ->
        val q = c.store.get("questions", "QID", c.need("qid"), "题目")
        c.store.collect(c.uid, "q" + c.need("type"), text(q["QID"]), c.p("act") == "1")
        emptyMap<String, Any>()
    }
    get("Question/Question/question") { c -> c.question(c.store.get("questions", "QID", c.need("qid"), "题目")) }
    get("Question/Question/questionComment") { c ->
        val rows = c.store.table("questionComments").filter { text(it["QID"]) == c.need("qid") }
        c.page(comments(rows), COMMENT_ITEM)
    }
    post("Question/Question/questionComment") { c ->
        val q = c.store.get("questions", "QID", c.need("qid"), "题目")
        c.addComment("questionComments", c.p("pid"), "QID" to q["QID"])
        emptyMap<String, Any>()
    }
    // a user's own question: option is the list of answers, right the indexes of the right ones
    post("Question/Question/question") { c ->
        val s = c.store
        val existing = s.table("questions").firstOrNull { text(it["QID"]) == c.p("qid") && c.p("qid").isNotEmpty() && it["UID"] == c.uid }
        val q = existing ?: s.add("questions", row("QID" to s.nextId(), "UID" to c.uid, "MUID" to "", "Status" to "1", "CreateTime" to s.now()))
        val right = c.list("right").map { text(it) }
        q["Content"] = c.need("content")
        q["Analysis"] = c.p("analysis")
        q["Level"] = c.p("level")
        q["TermID"] = c.p("termid")
        q["Picture"] = c.list("picture")
        q["Options"] = c.list("option").mapIndexed { i, o -> row("Option" to text(o), "Right" to if (i.toString() in right) "1" else "0") }
        CREATE_TOPIC.of(null, "TRID" to listOf(q["QID"]))
    }
    post("Question/Question/delQuestion") { c ->
        val q = c.store.get("questions", "QID", c.need("qid"), "题目")
        if (q["UID"] != c.uid) throw ApiError("只能删除自己的题目")
        c.store.table("questions").remove(q)
        emptyMap<String, Any>()
    }
    get("Question/Question/userQuestionList") { c -> c.page(c.store.reviewItems(c.store.table("questions").filter { it["UID"] == c.uid }), REVIEW_ITEM) }
}
