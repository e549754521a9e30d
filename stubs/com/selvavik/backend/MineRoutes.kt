/*
 * Stand-in for the app's HTTP backend (see BackendServer): applying to become a master, a master's
 * order-taking switches, feedback, the user's to-do tasks.
 * Application Status: "" none yet, "0" under review, "-3" already a master. A master's account is a user
 * with Utype "2" (as the app reads it: 1 user, 2 master, 3 customer service), its UID that of its masters row.
 */
package com.selvavik.backend

fun Router.mineRoutes() {
    get("Divine/Master/masterApply") { c ->
        val status = when {
            c.user.isMaster -> "-3"
            c.store.find("masterApplies", "UID", c.uid) != null -> "0"
            else -> ""
        }
        MASTER_COME_IN.of(c.store.config["masterApply"].asRow(), "Status" to status)
    }
    post("Divine/Master/masterApply") { c ->
        if (c.user.isMaster) throw ApiError("您已是老师身份无需申请")
        c.store.table("masterApplies").removeAll { it["UID"] == c.uid }
        c.store.add("masterApplies", LinkedHashMap(c.params).apply { put("UID", c.uid); put("CreateTime", c.store.now()) })
        emptyMap<String, Any>()
    }
    get("Divine/Master/masterSet") { c ->
        if (!c.user.isMaster) throw ApiError("仅老师可以设置")
        MASTER_SET.of(c.user)
    }
    post("Divine/Master/masterSet") { c ->
        if (!c.user.isMaster) throw ApiError("仅老师可以设置")
        val field = c.need("act")
        if (field != "IsOrder" && field != "IsBusy") throw ApiError("不支持的设置")
        val value = if (c.p("status") == "1") "1" else "0"
        c.user[field] = value
        // the master lists and pages read the masters row
        c.store.find("masters", "UID", c.uid)?.set(field, value)
        emptyMap<String, Any>()
    }

    // a master's to-do items, newest first
    get("Divine/Users/userNeedTask") { c ->
        NEED_TASK_LIST.of(null, "list" to NEED_TASK.list(c.store.table("needTasks").filter { it["UID"] == c.uid }))
    }

    get("Divine/Users/userFeedback") { c ->
        val page = c.page(c.store.table("feedback").filter { it["UID"] == c.uid }, FEEDBACK_ITEM)
        FEEDBACK_LIST.of(c.store.config["feedback"].asRow(), "data" to page["list"], "nowPage" to c.pageNo.toString(),
            "totalCount" to page["count"], "totalPage" to page["pages"])
    }
    post("Divine/Users/userFeedback") { c ->
        val s = c.store
        val pictures = c.list("imagesurl").map { text(it) }
        s.add("feedback", row("MID" to s.nextId(), "UID" to c.uid, "Type" to c.p("type"), "Aid" to c.p("aid"), "Contact" to c.p("contact"),
            "Content" to c.need("content"), "pic" to pictures, "bigPic" to pictures, "Reply" to "", "Status" to 0,
            "CreateTime" to s.now(), "UpdateTime" to s.now()))
        emptyMap<String, Any>()
    }
}

private val Row.isMaster: Boolean get() = this["Utype"] == "2"
