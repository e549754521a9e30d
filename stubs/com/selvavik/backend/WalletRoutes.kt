/*
 * Stand-in for the app's HTTP backend (see BackendServer): the wallet (balance ledger, 太极铢 credit and
 * its packs, membership), commission withdrawal and share-and-earn.
 */
package com.selvavik.backend

fun Router.walletRoutes() {
    // ftype names the ledger kinds a tab shows, one digit each ("1035", "24")
    get("Divine/Users/userFinanceLog") { c ->
        val kinds = c.p("ftype")
        c.page(c.store.table("finance").filter { it["UID"] == c.uid && (kinds.isEmpty() || kinds.contains(text(it["Ftype"]))) }, BALANCE_ITEM)
    }
    // type 1: credit in (Ctype 1), 2: credit out (Ctype 2)
    get("Divine/Users/userCreditLog") { c ->
        c.page(c.store.table("creditLog").filter { it["UID"] == c.uid && (c.p("type").isEmpty() || text(it["Ctype"]) == c.p("type")) }, BALANCE_ITEM)
    }
    get("Divine/Users/masterMeritInfo") { c -> c.page(c.store.table("meritLog").filter { it["UID"] == c.uid }, BALANCE_ITEM) }
    get("Divine/Users/buyCoin") { c ->
        BUY_CREDIT.of(null, "coin" to c.user["Credit"], "balance" to c.user["Balance"], "list" to c.store.config["creditPacks"])
    }
    post("Divine/Users/buyCredit") { c ->
        val pack = c.store.config["creditPacks"].asRows().firstOrNull { num(it["amount"]) == num(c.need("amount")) } ?: throw ApiError("套餐不存在")
        val order = c.store.newOrder(c.user, "credit", num(pack["amount"]), "Coin" to pack["coin"])
        row("orderID" to order["DOID"], "CLID" to order["DOID"])
    }
    post("Divine/Users/buyMemberShip") { c ->
        val price = c.store.config["memberPrices"].asRow()[c.need("mtype")] ?: throw ApiError("会员类型不存在")
        val years = c.p("years").toIntOrNull()?.coerceAtLeast(1) ?: 1
        val order = c.store.newOrder(c.user, "vip", num(price) * years, "Years" to years.toString(), "Mtype" to c.p("mtype"))
        row("orderID" to order["DOID"], "CouponList" to COUPON.list(c.store.usableCoupons(c.user)))
    }

    get("Divine/Users/resellerCash") { c ->
        WITHDRAW.of(c.user, "Balance" to c.user["ResellerBalance"], "CashType" to "1")
    }
    post("Divine/Users/resellerCash") { c ->
        val user = c.user
        user["CashAccount"] = c.need("cash_account")
        user["CashName"] = c.need("cash_name")
        val amount = num(user["ResellerBalance"])
        if (amount <= 0) throw ApiError("没有可提现的佣金")
        user["ResellerBalance"] = money(0.0)
        c.store.ledger(user, amount, false, "佣金提现", "resellerLog")
        emptyMap<String, Any>()
    }
    get("Divine/Users/userReseller") { c ->
        val user = c.user
        RESELLER.of(c.store.config["reseller"].asRow(), "ID" to user["UID"], "Code" to user["Code"], "Balance" to user["ResellerBalance"],
            "TotalAmount" to user["ResellerTotalAmount"], "Tmember" to c.invited().size.toString(),
            "shareList" to SHARE_MATERIAL.list(c.store.table("materials")))
    }
    get("Divine/Users/resellerShare") { c -> c.page(c.store.table("materials"), SHARE_MATERIAL) }
    get("Divine/Users/shareMaterial") { c -> SHARE_MATERIAL.of(c.store.get("materials", "ID", c.need("id"), "素材")) }
    get("Divine/Users/resellerFinanceLog") { c -> c.page(c.store.table("resellerLog").filter { it["UID"] == c.uid }, BALANCE_ITEM) }
    get("Divine/Users/resellerUser") { c ->
        val invited = c.invited().map { u -> row("UID" to u["UID"], "NickName" to u["NickName"], "PhotoURL" to u["PhotoURL"],
            "CellPhone" to u["CellPhone"], "CreateTime" to u["CreateTime"], "Amount" to "0.00") }
        val page = c.page(invited, SHARE_USER)
        row("GuideUrl" to c.store.config["reseller"].asRow()["GuideUrl"], "count" to page["count"].toString(),
            "list" to page["list"], "pages" to page["pages"])
    }
}

/** Users who registered with this user's invite code. */
private fun Call.invited(): List<Row> = store.table("users").filter { text(it["referer"]).isNotEmpty() && it["referer"] == user["Code"] }
