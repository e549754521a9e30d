/*
 * Stand-in for the app's HTTP backend (see BackendServer): courses (chapters open when free or bought),
 * books (宝典) with likes, collections and comments, special offers.
 * Book actions: "1"/"-1" like, "2"/"-2" collect, "3" comment. Course action: "2"/"-2" collect.
 */
package com.selvavik.backend

private fun Call.course(cid: String): Row = store.get("courses", "CID", cid, "课程")

private fun Call.bought(cid: Any?): Boolean = userOrNull != null && store.table("userCourses").any { it["UID"] == uid && it["CID"] == cid }

fun Call.courseItem(course: Row): Row = COURSE_ITEM.of(course, "ByName" to store.find("masters", "UID", text(course["MUID"]))?.get("ByName"),
    "IsPay" to if (bought(course["CID"])) "1" else "0", "CourseNum" to course["chapters"].asRows().size.toString())

fun Call.bookItem(book: Row): Row {
    val m = store.find("masters", "UID", text(book["MUID"]))
    return BOOK_ITEM.of(book, "ByName" to m?.get("ByName"), "PhotoURL" to m?.get("PhotoURL"),
        "TermName" to store.find("categories", "TermID", text(book["TermID"]))?.get("Name"))
}

fun Router.courseRoutes() {
    get("Course/Course/courseList") { c -> c.page(c.store.table("courses").map { c.courseItem(it) }, COURSE_ITEM).apply { remove("count") } }
    get("Course/Course/userCourse") { c ->
        val cids = c.store.table("userCourses").filter { it["UID"] == c.uid }.map { it["CID"] }
        c.page(c.store.table("courses").filter { it["CID"] in cids }.map { c.courseItem(it) }, COURSE_ITEM).apply { remove("count") }
    }
    get("Course/Course/course") { c ->
        val course = c.course(c.need("cid"))
        COURSE_DETAILS.of(course, "IsBuy" to if (c.bought(course["CID"])) "1" else "0",
            "IsCollect" to if (c.userOrNull != null && c.store.isCollected(c.uid, "3", text(course["CID"]))) "1" else "0",
            "BuyNum" to c.store.table("userCourses").count { it["CID"] == course["CID"] }.toString(),
            "CourseNum" to course["chapters"].asRows().size.toString(), "TeacherID" to course["MUID"])
    }
    get("Course/Course/courseChapter") { c ->
        val course = c.course(c.need("cid"))
        val open = c.bought(course["CID"])
        val list = course["chapters"].asRows().mapIndexed { i, ch ->
            CHAPTER.of(ch, "CID" to course["CID"], "titleIndex" to "第${i + 1}节",
                "AVUrl" to if (open || text(ch["IsFree"]) == "1") ch["AVUrl"] else "",
                "AVTimeSTR" to num(ch["AVTime"]).toInt().let { "%02d:%02d".format(it / 60, it % 60) })
        }
        row("pages" to 1, "list" to list)
    }
    get("Course/Course/courseQuestions") { c -> c.page(c.store.reviewItems(c.store.table("questions").filter { text(it["CID"]) == c.need("cid") }), REVIEW_ITEM) }
    get("Course/Course/courseComment") { c ->
        c.page(c.store.table("courseComments").filter { text(it["CID"]) == c.need("cid") }, COURSE_REPLY).apply { remove("count") }
    }
    // with id: the master's reply to that comment
    post("Course/Course/courseComment") { c ->
        val s = c.store
        val course = c.course(c.need("cid"))
        val content = c.need("content")
        if (c.p("id").isNotEmpty()) {
            val comment = s.get("courseComments", "CRID", c.p("id"), "评论")
            if (course["MUID"] != c.uid) throw ApiError("只有老师可以回复")
            comment["Reply"] = content
        } else {
            s.add("courseComments", row("CRID" to s.nextId(), "CID" to course["CID"], "UID" to c.uid, "NickName" to c.user["NickName"],
                "PhotoURL" to c.user["PhotoURL"], "Content" to content, "Reply" to "", "CreateTime" to s.now()))
        }
        emptyMap<String, Any>()
    }
    get("Course/Course/courseTopicReply") { c ->
        val topics = c.store.table("topics").filter { text(it["CID"]) == c.need("cid") && it["Status"] == "2" }
        c.page(topics, COM_ITEM)
    }
    get("Course/Course/courseMaster") { c ->
        c.masterPage(listOf(c.store.master(text(c.course(c.need("cid"))["MUID"]))))
    }
    post("Course/Course/courseSet") { c ->
        val course = c.course(c.need("cid"))
        val on = c.p("action") == "2"
        if (c.store.isCollected(c.uid, "3", text(course["CID"])) != on) course["CollectNum"] = text(num(course["CollectNum"]) + if (on) 1 else -1)
        c.store.collect(c.uid, "3", text(course["CID"]), on)
        emptyMap<String, Any>()
    }
    post("Course/Course/userCourseInfo") { c ->
        val course = c.course(c.need("cid"))
        if (c.bought(course["CID"])) throw ApiError("已购买该课程")
        val order = c.store.newOrder(c.user, "course", num(course["Price"]), "CID" to course["CID"])
        CREATE_COURSE_ORDER.of(order, "COID" to order["DOID"], "orderID" to order["DOID"], "Balance" to c.user["Balance"],
            "IsPay" to "0", "Status" to "0", "CouponList" to COUPON.list(c.store.usableCoupons(c.user)))
    }

    get("Course/News/newsList") { c ->
        val books = c.store.table("books").filter { b ->
            text(b["Title"]).contains(c.p("keywords")) && (c.p("termid").isEmpty() || text(b["TermID"]) == c.p("termid")) &&
                (c.p("tagid").isEmpty() || b["Tags"].asRows().any { text(it["TID"]) == c.p("tagid") })
        }
        c.page(books.map { c.bookItem(it) }, BOOK_ITEM)
    }
    get("Course/News/newsInfo") { c ->
        val book = c.store.get("books", "NID", c.need("nid"), "宝典")
        book["ReadCount"] = text(num(book["ReadCount"]) + 1)
        val me = c.userOrNull?.get("UID")
        val item = c.bookItem(book)
        row("info" to BOOK_INFO.of(book, "ByName" to item["ByName"], "PhotoURL" to item["PhotoURL"], "TermName" to item["TermName"],
            "IsLike" to if (c.store.table("likes").any { it["UID"] == me && it["kind"] == "book" && it["id"] == book["NID"] }) "1" else "0",
            "IsCollect" to if (me != null && c.store.isCollected(c.uid, "5", text(book["NID"]))) "1" else "0"))
    }
    get("Course/News/newsReviewsList") { c ->
        val rows = c.store.table("bookComments").filter { text(it["NID"]) == c.need("nid") }
        c.page(comments(rows), COMMENT_ITEM)
    }
    post("Course/News/newsSet") { c ->
        val s = c.store
        val book = s.get("books", "NID", c.need("nid"), "宝典")
        val likes = s.table("likes")
        when (val action = c.need("action")) {
            "1", "-1" -> {
                likes.removeAll { it["UID"] == c.uid && it["kind"] == "book" && it["id"] == book["NID"] }
                if (action == "1") likes.add(row("UID" to c.uid, "kind" to "book", "id" to book["NID"]))
                book["LikeNum"] = likes.count { it["kind"] == "book" && it["id"] == book["NID"] }.toString()
            }
            "2", "-2" -> {
                if (s.isCollected(c.uid, "5", text(book["NID"])) != (action == "2")) book["FavourNum"] = text(num(book["FavourNum"]) + if (action == "2") 1 else -1)
                s.collect(c.uid, "5", text(book["NID"]), action == "2")
            }
            "3" -> {
                c.addComment("bookComments", c.p("nrid"), "NID" to book["NID"])
                book["ReviewNum"] = text(num(book["ReviewNum"]) + 1)
            }
            else -> throw ApiError("不支持的操作")
        }
        emptyMap<String, Any>()
    }

    get("Divine/Activity/activityList") { c -> c.page(c.store.table("activities"), SPECIAL_OFFER) }
}
