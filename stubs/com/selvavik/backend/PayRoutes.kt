/*
 * Stand-in for the app's HTTP backend (see BackendServer): payments and bank cards. Balance and credit
 * (太极铢) payments move the stored amounts and mark the order paid. Outside channels (WeChat, Alipay,
 * Suma, PayPal, Xunhupay, Adapay quick pay) only record a pending payment: it stays unpaid until
 * BackendServer.markPaid(orderNo), which is what the provider's callback would do.
 */
package com.selvavik.backend

/** The order a payment call names; a credit pack (type JF) or a top-up (no type) gets its order here. */
private fun Call.payable(orderNo: String, type: String, amountYuan: Double): Row {
    val s = store
    // a credit pack is named by its price: as doid from the balance, as sbmid with a channel's order_no
    fun pack(price: String) = s.config["creditPacks"].asRows().firstOrNull { num(it["amount"]) == num(price) } ?: throw ApiError("套餐不存在")
    if (type == "JF" && p("sbmid").isEmpty()) return pack(orderNo).let { s.newOrder(user, "credit", num(it["amount"]), "Coin" to it["coin"]) }
    s.find("orders", "DOID", orderNo)?.let { order ->
        if (order["UID"] != uid) throw ApiError("订单不存在")
        // what is left of a shop order shrinks with each instalment
        if (order["kind"] == "shop" && order["Paid"] != "1" && type == "SP") s.find("shopOrders", "oid", orderNo)?.let {
            order["Amount"] = money(num(it["total_money"]) - num(it["batch_amount"]))
        }
        return order
    }
    return when (type) {
        "JF" -> pack(p("sbmid")).let { s.newOrder(user, "credit", num(it["amount"]), "DOID" to orderNo, "Coin" to it["coin"]) }
        "" -> s.newOrder(user, "topup", amountYuan, "DOID" to orderNo)
        "SP" -> { // a shop order is paid by its oid
            val shop = s.table("shopOrders").firstOrNull { text(it["oid"]) == orderNo && it["UID"] == uid } ?: throw ApiError("订单不存在")
            s.newOrder(user, "shop", num(shop["total_money"]) - num(shop["batch_amount"]), "DOID" to orderNo, "soid" to shop["soid"])
        }
        else -> throw ApiError("订单不存在")
    }
}

/** The coupon named by sbmid adds to the order's discount once (a credit pack's sbmid is its price, no coupon). */
fun Call.applyCoupon(order: Row) {
    val sbmid = p("sbmid")
    if (sbmid.isEmpty() || p("type") == "JF" || order["sbmid"] == sbmid) return
    val before = num(order["Amount"])
    order["PlanAmount"] = money(num(order["PlanAmount"]) + before - store.useCoupon(user, sbmid, before))
    order["sbmid"] = sbmid
}

/** What an order costs: Amount is the price before discounts, PlanAmount the discount (a master's reduction and the coupon). */
fun due(order: Row): Double = num(order["Amount"]) - num(order["PlanAmount"])

/** A pending channel payment; its id is what the channel answers with. */
private fun Call.pendingPayment(channel: String, amountYuan: Double): Row {
    val order = payable(need("order_no"), p("type"), amountYuan)
    if (order["Paid"] == "1") throw ApiError("订单已支付")
    applyCoupon(order)
    return store.add("payments", row("id" to store.nextId("PAY"), "DOID" to order["DOID"], "channel" to channel,
        "amount" to money(amountYuan), "token_no" to p("token_no"), "status" to "pending", "created_time" to (System.currentTimeMillis() / 1000).toString()))
}

private fun Call.payResult(payment: Row): Row = PAY_RESULT.of(null, "prepayid" to payment["id"], "pre_order_id" to payment["DOID"],
    "timestamp" to payment["created_time"], "noncestr" to payment["id"], "url" to "${baseUrl}Pay/Adapayclient/queryPayment?payment_id=${payment["id"]}")

fun Router.payRoutes() {
    post("Divine/Orders/balanceOrderPay") { c ->
        val s = c.store
        val order = c.payable(c.need("doid"), c.p("type"), 0.0)
        if (order["Paid"] == "1") throw ApiError("订单已支付")
        c.applyCoupon(order)
        s.spendBalance(c.user, due(order), "订单支付 ${order["DOID"]}")
        s.settle(text(order["DOID"]), "balance")
        emptyMap<String, Any>()
    }
    post("Divine/Orders/creditOrderPay") { c ->
        val order = c.payable(c.need("doid"), c.p("type"), 0.0)
        if (order["Paid"] == "1") throw ApiError("订单已支付")
        c.store.spendCredit(c.user, num(order["Amount"]), "太极铢支付 ${order["DOID"]}")
        c.store.settle(text(order["DOID"]), "credit")
        emptyMap<String, Any>()
    }

    // amounts in fen, except the WeChat mini-program channels (yuan)
    post("Pay/Gaorenpay/index") { c -> c.payResult(c.pendingPayment(c.need("channel"), num(c.p("amount")) / 100)) }
    post("Pay/Xunhupay/hupiPay") { c -> c.payResult(c.pendingPayment(c.need("channel"), num(c.p("amount")))) }
    post("Pay/Sumapay/Index") { c ->
        val payment = c.pendingPayment("suma_ali_app", num(c.p("amount")) / 100)
        row("payUrl" to c.payResult(payment)["url"])
    }
    // the payment is created ("succeeded") and the bank texts a code to the card's phone; confirming it takes the part of the
    // order the card does not pay (PayDialog asks the card for the shortfall) from the balance and hands the payment to the bank
    post("Pay/Adapay/index") { c ->
        val card = c.bankCard(c.need("token_no"))
        val payment = c.pendingPayment("fast_pay", num(c.p("amount")) / 100)
        c.store.sendCode(text(card["tel_no"]), 6)
        FAST_PAY_ORDER.of(payment, "order_no" to payment["DOID"], "pay_amt" to payment["amount"], "pay_channel" to "fast_pay",
            "type" to c.p("type"), "expend" to row("req_seq_id" to payment["id"]), "query_url" to c.payResult(payment)["url"],
            "status" to "succeeded")
    }
    post("Pay/Adapayclient/paySmsCode") { c ->
        val payment = c.store.get("payments", "id", c.need("payment_id"), "支付单")
        c.store.sendCode(text(c.bankCard(text(payment["token_no"]))["tel_no"]), 6)
        emptyMap<String, Any>()
    }
    post("Pay/Adapayclient/payConfirm") { c ->
        val payment = c.store.get("payments", "id", c.need("payment_id"), "支付单")
        c.store.checkCode(text(c.bankCard(text(payment["token_no"]))["tel_no"]), c.p("sms_code"))
        val rest = due(c.store.get("orders", "DOID", text(payment["DOID"]), "订单")) - num(payment["amount"])
        if (rest >= 0.01) c.store.spendBalance(c.user, rest, "订单支付 ${payment["DOID"]}")
        payment["status"] = "confirmed"
        QUICK_PAY_CONFIRM.of(payment, "order_no" to payment["DOID"], "pay_amt" to payment["amount"], "pay_channel" to "fast_pay",
            "status" to "pending")
    }
    get("Pay/Adapayclient/queryPayment") { c ->
        val payment = c.store.get("payments", "id", c.need("payment_id"), "支付单")
        if (c.store.find("orders", "DOID", text(payment["DOID"]))?.get("Paid") != "1") throw ApiError("支付未完成")
        emptyMap<String, Any>()
    }

    get("Pay/Adapayclient/card") { c ->
        row("fast_cards" to FAST_CARD.list(c.store.table("cards").filter { it["UID"] == c.uid }),
            "auto_card" to c.store.config["oneKeyBanks"].asRows())
    }
    get("Pay/Adapayclient/member") { c ->
        if (text(c.user["TrueName"]).isEmpty()) throw ApiError("请先实名认证")
        emptyMap<String, Any>()
    }
    post("Pay/Adapayclient/member") { c ->
        c.user["TrueName"] = c.need("true_name")
        c.user["CertID"] = c.need("cert_id")
        c.user["CertPhone"] = c.need("tel_no")
        AUDIT_RESULT.of(null, "member_id" to c.uid, "true_name" to c.user["TrueName"], "cert_id" to c.user["CertID"],
            "tel_no" to c.user["CertPhone"], "status" to "succeeded")
    }
    // one-key binding continues on the bank's own page, which is not here
    post("Pay/Adapayclient/cardAutoBind") { c ->
        ONE_KEY_BIND.of(null, "member_id" to c.uid, "order_no" to c.store.nextId("BIND"), "bank_code" to c.need("bank_code"),
            "dc_type" to c.p("dc_type"), "tel_no" to c.need("tel_no"), "status" to "pending")
    }
    post("Pay/Adapayclient/card") { c ->
        if (text(c.user["TrueName"]).isEmpty()) throw ApiError("请先实名认证")
        val cardId = c.need("card_id")
        val apply = c.store.add("cardApplies", row("apply_id" to c.store.nextId("APPLY"), "UID" to c.uid, "card_id" to cardId,
            "tel_no" to c.need("tel_no"), "bank_name" to bankName(c.store, cardId), "status" to "pending"))
        c.store.sendCode(c.p("tel_no"), 6)
        // the bank's answer names the application "id"; cardBindConfirm takes it back as apply_id
        FAST_CARD.of(apply, "id" to apply["apply_id"])
    }
    post("Pay/Adapayclient/cardBindConfirm") { c ->
        val apply = c.store.table("cardApplies").firstOrNull { text(it["apply_id"]) == c.need("apply_id") && it["UID"] == c.uid }
            ?: throw ApiError("绑卡申请不存在")
        c.store.checkCode(text(apply["tel_no"]), c.p("sms_code"))
        val card = c.store.add("cards", LinkedHashMap(apply).apply { put("token_no", c.store.nextId("TK")); put("status", "succeeded") })
        CARD_CONFIRM.of(card, "member_id" to c.uid, "id" to card["token_no"], "created_time" to c.store.now())
    }
}

private fun Call.bankCard(tokenNo: String): Row =
    store.table("cards").firstOrNull { text(it["token_no"]) == tokenNo && it["UID"] == uid } ?: throw ApiError("请先绑定银行卡")

/** The bank of a card number, by the number's first digits (the seed's card bins). */
private fun bankName(store: Store, cardId: String): String =
    store.config["cardBins"].asRow().entries.firstOrNull { cardId.startsWith(it.key) }?.value?.let { text(it) } ?: "银行卡"
