/*
 * Stand-in for the app's HTTP backend (see BackendServer): accessory (饰品) orders made in the shop,
 * their detail, address and remark, instalments, the per-item info form, delivery addresses.
 * A shop order is paid in full (type SP, by oid) or in instalments (type SF, Shop/Orders/batchPayOrder).
 */
package com.selvavik.backend

private fun Call.shopOrder(soid: String): Row =
    store.table("shopOrders").firstOrNull { (text(it["soid"]) == soid || text(it["oid"]) == soid) && (it["UID"] == uid || it["MUID"] == uid) }
        ?: throw ApiError("订单不存在")

private fun Call.shopItem(o: Row): Row = SHOP_ORDER_ITEM.of(o, "data" to o["goods"].asRows().map { SHOP_ORDER_GOODS.of(it, "attr_str" to it["attrStr"]) },
    "status_str" to if (o["payment"] == "1") o["status_str"] else "待付款", "nickName" to store.user(text(o["UID"]))?.get("NickName"))

private fun Call.shopOrders(mine: (Row) -> Boolean): Row {
    val keyword = p("keyword")
    // act 9 (the only value the order pages send) asks for orders of every status
    val orders = store.table("shopOrders").filter { o ->
        mine(o) && o["deleted"] != "1" && (p("act").isEmpty() || p("act") == "0" || p("act") == "9" || text(o["status"]) == p("act")) &&
            (keyword.isEmpty() || text(o["soid"]).contains(keyword) || o["goods"].asRows().any { text(it["name"]).contains(keyword) })
    }
    return page(orders.map { shopItem(it) }, SHOP_ORDER_ITEM)
}

fun Router.shopRoutes() {
    get("Shop/Orders/ordersList") { c -> c.shopOrders { it["UID"] == c.uid } }
    get("Shop/Orders/masterOrdersList") { c -> c.shopOrders { it["MUID"] == c.uid } }
    get("Shop/Orders/orders") { c ->
        val o = c.shopOrder(c.need("id"))
        val address = c.store.find("addresses", "said", text(o["said"]))
        val paid = o["payment"] == "1"
        SHOP_ORDER_DETAIL.of(o, "list" to SHOP_GOODS.list(o["goods"].asRows()), "name" to address?.get("name"),
            "phone" to address?.get("mobile"), "province" to address?.get("province"), "city" to address?.get("city"),
            "county" to address?.get("county"), "address" to address?.get("address"),
            "amount" to money(num(o["total_money"]) - num(o["batch_amount"])), "balance" to c.user["Balance"],
            "balance_money" to money(num(o["total_money"]) - num(o["batch_amount"])),
            "statusStr" to if (paid) o["status_str"] else "待付款", "paywayStr" to if (paid) "已支付" else "未支付",
            "isShowPay" to if (paid) "0" else "1", "isShowDelete" to if (paid) "0" else "1")
    }
    // act 1: delivery address (data = said), 2: remark, 3: delete
    post("Shop/Orders/orderInfo") { c ->
        val o = c.shopOrder(c.need("oid"))
        when (c.p("act")) {
            "1" -> o["said"] = c.store.table("addresses").firstOrNull { text(it["said"]) == c.need("data") && it["UID"] == c.uid }?.get("said")
                ?: throw ApiError("地址不存在")
            "2" -> o["remark"] = c.need("data")
            "3" -> o["deleted"] = "1"
            else -> throw ApiError("不支持的操作")
        }
        emptyMap<String, Any>()
    }
    post("Shop/Orders/orderDelete") { c ->
        c.shopOrder(c.need("soid"))["deleted"] = "1"
        emptyMap<String, Any>()
    }
    // the info form of one ordered item: the template with what was saved for it
    get("Shop/Orders/orderDataInfo") { c ->
        val o = c.shopOrder(c.need("soid"))
        val saved = c.store.table("shopInfos").firstOrNull { it["soid"] == o["soid"] && text(it["solid"]) == c.p("solid") }
        val values = saved?.get("values").asRow()
        val template = c.store.config["shopInfoForm"].asRow()
        fun fields(key: String) = template[key].asRows().map { SHOP_INFO_FIELD.of(it, "value" to values[text(it["field"])]) }
        SHOP_INFO_FORM.of(template, "did" to saved?.get("id"), "template_list" to fields("template_list"),
            "template_other_list" to fields("template_other_list"))
    }
    post("Shop/Orders/orderDataInfo") { c ->
        val o = c.shopOrder(c.need("soid"))
        val values = gson.fromJson<Map<String, Any?>>(c.need("ritual"), Map::class.java)
        val infos = c.store.table("shopInfos")
        val saved = infos.firstOrNull { text(it["id"]) == c.p("id") && c.p("id").isNotEmpty() }
            ?: c.store.add("shopInfos", row("id" to c.store.nextId(), "soid" to o["soid"], "solid" to c.p("solid"), "sid" to c.p("sid")))
        saved["values"] = values
        emptyMap<String, Any>()
    }
    post("Shop/Orders/batchPayInfo") { c ->
        val o = c.shopOrder(c.need("soid"))
        val left = num(o["total_money"]) - num(o["batch_amount"])
        BATCH_PAY_INFO.of(o, "batch_amount" to money(num(o["batch_amount"])), "amount_sh" to money(left), "max" to money(left),
            "min" to money(minOf(left, num(c.store.config["batchMin"]))), "tip" to c.store.config["batchTip"])
    }
    post("Shop/Orders/batchPayOrder") { c ->
        val o = c.shopOrder(c.need("soid"))
        val amount = num(c.need("amount"))
        val left = num(o["total_money"]) - num(o["batch_amount"])
        if (amount <= 0 || amount > left) throw ApiError("分期金额不正确")
        val order = c.store.newOrder(c.user, "shop", amount, "soid" to o["soid"])
        STORE_ORDER_RESULT.of(order, "amount" to amount, "balance" to c.user["Balance"], "oid" to o["oid"],
            "order_no" to order["DOID"], "sbmid" to "", "soid" to o["soid"])
    }
    post("Shop/Orders/batchBill") { c ->
        val o = c.shopOrder(c.need("soid"))
        val paid = c.store.table("orders").filter { it["kind"] == "shop" && it["soid"] == o["soid"] && it["Paid"] == "1" }
        c.page(paid.map { row("id" to it["DOID"], "order_no" to it["DOID"], "soid" to o["soid"], "Amount" to it["Amount"],
            "amounts" to it["Amount"], "create_time" to it["CreateTime"], "CreateTime" to it["CreateTime"], "type" to it["PayWay"]) }, BALANCE_ITEM)
    }

    get("Shop/Users/addressList") { c -> row("list" to ADDRESS.list(c.store.table("addresses").filter { it["UID"] == c.uid })) }
    get("Shop/Users/address") { c ->
        ADDRESS.of(c.store.table("addresses").firstOrNull { text(it["said"]) == c.need("aid") && it["UID"] == c.uid } ?: throw ApiError("地址不存在"))
    }
    post("Shop/Users/address") { c ->
        val s = c.store
        val mine = s.table("addresses").filter { it["UID"] == c.uid }
        val address = mine.firstOrNull { text(it["said"]) == c.p("aid") && c.p("aid").isNotEmpty() }
            ?: s.add("addresses", row("said" to s.nextId(), "UID" to c.uid))
        for (key in listOf("name", "mobile", "city", "county", "address")) address[key] = c.need(key)
        address["province"] = c.p("province") // empty for a municipality (北京…): Add2EditAddressActivity leaves it out
        address["is_default"] = if (c.p("default") == "1" || mine.isEmpty()) "1" else "0"
        if (address["is_default"] == "1") mine.filter { it !== address }.forEach { it["is_default"] = "0" }
        emptyMap<String, Any>()
    }
}
