/*
 * Stand-in for the app's HTTP backend (see BackendServer): system info, login and registration, the
 * account, the profile and the upload host.
 */
package com.selvavik.backend

fun Router.accountRoutes() {
    get("Divine/Login/systemInfo") { c -> SYSTEM_INFO.of(c.store.system) }
    get("Divine/Login/register") { c -> AREA.list(c.store.config["areas"].asRows()) }

    get("Divine/Login/smsVcode") { c ->
        c.store.sendCode(c.need("cellphone"))
        row("smscode" to "")
    }
    post("Divine/Login/userAutoRegister") { c ->
        val phone = c.need("cellphone")
        c.store.checkCode(phone, c.p("vcode"))
        val existing = c.store.find("users", "CellPhone", phone)
        val user = existing ?: c.store.add("users", c.store.newUser(phone, c.p("areacode"), c.p("source ").ifEmpty { c.p("channel") }))
        loginAnswer(c, user, existing == null)
    }
    post("Divine/Login/login") { c ->
        val user = c.store.find("users", "CellPhone", c.need("cellphone"))
        if (user == null || text(user["Password"]).isEmpty() || text(user["Password"]) != c.p("password")) throw ApiError("账号或密码错误")
        loginAnswer(c, user, false)
    }
    // One-key login hands the server a carrier token that only the carrier can turn into a phone number.
    post("Divine/Login/userJverificationRegister") { throw ApiError("一键登录不可用，请使用验证码登录") }

    post("Divine/Login/registerInfo") { c ->
        val user = c.user
        user["Sex"] = if (c.p("sex") == "1") "2" else "1" // the form sends 0 男 / 1 女; the user's Sex is 1 男 / 2 女
        user["Birthday"] = c.p("birthday")
        user["referer"] = c.p("referer")
        if (c.p("photourl").isNotEmpty()) user["PhotoURL"] = c.p("photourl")
        emptyMap<String, Any>()
    }
    post("Divine/Login/findPassword") { c ->
        val phone = c.need("cellphone")
        val user = c.store.find("users", "CellPhone", phone) ?: throw ApiError("该手机号未注册")
        val password = c.need("password")
        c.store.checkCode(phone, c.p("vcode"))
        user["Password"] = password
        emptyMap<String, Any>()
    }
    post("Divine/Users/userAccount") { c ->
        val user = c.user
        when (c.p("act")) {
            "2" -> { // change the bound phone: codes sent to the old and the new number
                val phone = c.need("cellphone")
                if (c.p("oldphone") != text(user["CellPhone"])) throw ApiError("原手机号不正确")
                if (c.store.find("users", "CellPhone", phone) != null) throw ApiError("该手机号已绑定其他账号")
                c.store.checkCode(c.p("oldphone"), c.p("oldvcode"))
                c.store.checkCode(phone, c.p("vcode"))
                user["CellPhone"] = phone
                user["Country"] = c.p("country")
            }
            "3" -> { // cancel the account
                c.store.checkCode(text(user["CellPhone"]), c.p("vcode"))
                c.store.logout(c.uid)
                c.store.table("users").remove(user)
            }
            else -> throw ApiError("不支持的操作")
        }
        emptyMap<String, Any>()
    }
    post("Divine/Login/appBindingWeixin") { c ->
        c.user["openid"] = c.need("openid")
        c.user["unionid"] = c.p("unionid")
        emptyMap<String, Any>()
    }

    // MemberInfoBean and MineBean read this one answer
    get("Divine/Users/userInfo") { c ->
        val s = c.store
        val user = c.user
        MEMBER_INFO.of(user, "Service" to s.system["Service"], "MenuList" to s.config["menu"],
            "MemberRemind" to s.config["memberRemind"], "ShareData" to s.config["shareData"],
            "OrderNum" to s.table("orders").count { it["UID"] == c.uid && it["kind"] == "consult" && it["Hidden"] != "1" }.toString(),
            "CollectNum" to s.collected(c.uid, "99").size.toString(),
            "CourseNum" to s.table("userCourses").count { it["UID"] == c.uid }.toString(),
            "TopicNum" to s.table("topics").count { it["UID"] == c.uid }.toString(),
            "BonusNum" to s.usableCoupons(user).size.toString(),
            // membership by type: price, description, and the end of the user's own as a unix time ("0": none)
            "VipPrice" to s.config["memberPrices"], "VipDesc" to s.config["memberDescs"],
            "VipDate" to s.config["memberPrices"].asRow().mapValues { text(user["VipDate" + it.key]).ifEmpty { "0" } })
    }
    post("Divine/Users/userInfo") { c ->
        val user = c.user
        when (c.p("act")) {
            "1" -> user["CellPhone"] = c.need("val") // the bound-phone page (EditNameActivity, key "phone")
            "9" -> { // several fields at once, as a JSON object in val; the profile page leaves out, or sends empty, a field it left alone
                val fields = gson.fromJson<Map<String, Any?>>(c.need("val"), Map::class.java)
                val names = mapOf("sex" to "Sex", "birthday" to "Birthday", "birthday_lunar" to "LunarBirthday",
                    "area" to "Area", "nickname" to "NickName", "photourl" to "PhotoURL")
                for ((key, value) in fields) if (text(value).isNotEmpty()) names[key]?.let { user[it] = text(value) }
            }
            else -> throw ApiError("不支持的操作")
        }
        emptyMap<String, Any>()
    }

    // The upload host: the client sends its absolute upload URL to this server's index.php.
    post("index.php") { c ->
        val file = c.files["file"] ?: throw ApiError("没有上传文件")
        val name = c.store.nextId() + "_" + file.fileName.replace(Regex("[^A-Za-z0-9._-]"), "_")
        c.store.files[name] = file
        val url = c.baseUrl + "upload/" + name
        // pictures for reviews and questions (act 4, 5) come back with a big and a thumbnail address
        if (c.p("act") == "4" || c.p("act") == "5") gson.toJson(mapOf("big" to url, "ztm" to url)) else url
    }
}

private fun loginAnswer(c: Call, user: Row, created: Boolean): Row {
    val s = c.store
    return LOGIN.of(user, "TokenInfo" to s.login(user), "IsRegister" to if (created) "1" else "0",
        "Service" to s.system["Service"], "TotalCredit" to s.system["TotalCredit"], "AddCredit" to s.system["AddCredit"],
        "ActiveOrderNumber" to s.table("orders").count { it["UID"] == user["UID"] && it["kind"] == "consult" && text(it["Status"]) in setOf("1", "2") }.toString())
}

fun Store.newUser(phone: String, areaCode: String, source: String): Row = row(
    "UID" to nextId(), "CellPhone" to phone, "Country" to areaCode, "Password" to "", "NickName" to "用户" + phone.takeLast(4),
    "PhotoURL" to "", "Sex" to "", "Birthday" to "", "Balance" to "0.00", "Credit" to "0", "Utype" to "0", "UserRank" to "0",
    "Status" to "1", "Source" to source, "Code" to nextId("YQ"), "ResellerBalance" to "0.00", "ResellerTotalAmount" to "0.00",
    "IsVip" to "0", "CreateTime" to now())
