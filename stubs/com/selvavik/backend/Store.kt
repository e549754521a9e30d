/*
 * Stand-in for the app's HTTP backend (see BackendServer): its in-memory store. Tables are lists of rows
 * (JSON field name -> value) loaded from seed.json; "system" and "config" are single objects.
 */
package com.selvavik.backend

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

typealias Row = MutableMap<String, Any?>

fun row(vararg pairs: Pair<String, Any?>): Row = linkedMapOf(*pairs)

fun num(v: Any?): Double = text(v).toDoubleOrNull() ?: 0.0

fun money(v: Double): String = String.format(Locale.US, "%.2f", v)

@Suppress("UNCHECKED_CAST")
fun Any?.asRow(): Row = this as? Row ?: linkedMapOf()

@Suppress("UNCHECKED_CAST")
fun Any?.asRows(): MutableList<Row> = (this as? MutableList<Row>) ?: mutableListOf()

class Store(seed: Map<String, Any?>) {
    val system: Row = seed["system"].asRow()
    val config: Row = seed["config"].asRow()
    private val tables = HashMap<String, MutableList<Row>>()

    /** Last code sent to each phone (what the SMS said) and the codes still valid for a check. */
    val smsCodes = HashMap<String, String>()
    private val validCodes = HashMap<String, String>()
    val files = HashMap<String, Upload>()
    private val sessions = HashMap<String, String>()
    private var seq = 900000

    init {
        for ((name, value) in seed) if (value is List<*>) tables[name] = value.asRows()
    }

    fun table(name: String): MutableList<Row> = tables.getOrPut(name) { mutableListOf() }

    fun find(table: String, key: String, value: String): Row? = table(table).firstOrNull { text(it[key]) == value }

    fun get(table: String, key: String, value: String, what: String): Row =
        find(table, key, value) ?: throw ApiError("${what}不存在")

    /** Newest first, as the lists show them. */
    fun add(table: String, row: Row): Row = row.also { table(table).add(0, it) }

    fun nextId(prefix: String = ""): String = prefix + (++seq)

    fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())

    fun user(uid: String): Row? = find("users", "UID", uid)
    fun master(muid: String): Row = get("masters", "UID", muid, "老师")
    fun person(uid: String): Row? = user(uid) ?: find("masters", "UID", uid)

    // ---- SMS and sessions

    /** A code of [digits] digits: the app's account forms take 4, the bank's code sheet (QuickBindCardVerifyCodeDialog) 6. */
    fun sendCode(phone: String, digits: Int = 4) {
        val code = (1..digits).joinToString("") { if (it == 1) (1..9).random().toString() else (0..9).random().toString() }
        smsCodes[phone] = code
        validCodes[phone] = code
    }

    /** A code is good once, for the phone it was sent to. */
    fun checkCode(phone: String, code: String) {
        if (code.isEmpty() || validCodes[phone] != code) throw ApiError("验证码错误")
        validCodes.remove(phone)
    }

    /** A new session for the user: TokenInfo as LoginBean carries it. */
    fun login(user: Row): Row {
        val token = UUID.randomUUID().toString().replace("-", "")
        sessions[token] = text(user["UID"])
        val now = System.currentTimeMillis() / 1000
        return row("old_token" to "", "refresh_token" to UUID.randomUUID().toString().replace("-", ""), "token" to token,
            "expires_time" to (now + 30 * 24 * 3600).toString(), "timestamp" to now.toString())
    }

    fun logout(uid: String) {
        sessions.values.removeAll { it == uid }
    }

    /** The user of the token; no token or an unknown one is no user. */
    fun sessionUser(token: String): Row? =
        sessions[token]?.let { user(it) }

    // ---- money

    /** A balance line for the user's ledger (BalanceItemBean); Ftype "0" is money in, "2" money out (the 收入 tab asks for 1035, 支出 for 24). */
    fun ledger(user: Row, amount: Double, into: Boolean, description: String, table: String = "finance") {
        add(table, row("CLID" to nextId(), "UID" to user["UID"], "Ftype" to if (into) "0" else "2",
            "Ctype" to if (into) "1" else "2", "Amount" to money(amount), "Credit" to money(amount),
            "Balance" to user[if (table == "creditLog") "Credit" else "Balance"], "Description" to description,
            "CreateTime" to now(), "UpdateTime" to now(), "Status" to "1"))
    }

    fun spendBalance(user: Row, amount: Double, description: String) {
        if (num(user["Balance"]) < amount) throw ApiError("余额不足")
        user["Balance"] = money(num(user["Balance"]) - amount)
        ledger(user, amount, false, description)
    }

    fun spendCredit(user: Row, amount: Double, description: String) {
        if (num(user["Credit"]) < amount) throw ApiError("太极铢余额不足")
        user["Credit"] = text(num(user["Credit"]) - amount)
        ledger(user, amount, false, description, "creditLog")
    }

    /** A payable order: DOID is its number everywhere (order_no, doid, orderID), kind says what paying it does. */
    fun newOrder(user: Row, kind: String, amount: Double, vararg fields: Pair<String, Any?>): Row =
        add("orders", row("DOID" to nextId(if (kind == "consult") "DD" else ""), "kind" to kind, "UID" to user["UID"],
            "Amount" to money(amount), "Paid" to "0", "CreateTime" to now(), *fields))

    /** Marks the order paid and carries out what it was bought for. */
    fun settle(orderNo: String, way: String): Row {
        val order = get("orders", "DOID", orderNo, "订单")
        if (order["Paid"] == "1") throw ApiError("订单已支付")
        order["Paid"] = "1"
        order["PayWay"] = way
        val user = user(text(order["UID"])) ?: throw ApiError("用户不存在")
        when (order["kind"]) {
            "topup" -> user["Balance"] = money(num(user["Balance"]) + num(order["Amount"])).also {
                ledger(user, num(order["Amount"]), true, "充值")
            }
            "credit" -> {
                user["Credit"] = text(num(user["Credit"]) + num(order["Coin"]))
                ledger(user, num(order["Coin"]), true, "购买太极铢", "creditLog")
            }
            "consult" -> order["Status"] = "1"
            "course" -> add("userCourses", row("UID" to user["UID"], "CID" to order["CID"], "COID" to order["DOID"]))
            "topic" -> table("topics").filter { it["orderID"] == orderNo }.forEach { it["Status"] = "1" }
            "tieAdd" -> find("ties", "BID", text(order["BID"]))?.let {
                it["SurplusReplyNumber"] = text(num(it["SurplusReplyNumber"]) + num(order["Number"]))
            }
            "vip" -> {
                user["IsVip"] = "1"
                val end = "VipDate" + text(order["Mtype"])
                val from = maxOf(System.currentTimeMillis() / 1000, text(user[end]).toLongOrNull() ?: 0)
                user[end] = (from + 365L * 24 * 3600 * (text(order["Years"]).toLongOrNull() ?: 1)).toString()
            }
            "admire" -> find("masters", "UID", text(order["MUID"]))?.let {
                it["AdmireNum"] = text(num(it["AdmireNum"]) + 1)
                it["AdmireAmount"] = money(num(it["AdmireAmount"]) + num(order["Amount"]))
            }
            "shop" -> find("shopOrders", "soid", text(order["soid"]))?.let {
                it["batch_amount"] = money(num(it["batch_amount"]) + num(order["Amount"]))
                if (num(it["batch_amount"]) >= num(it["total_money"])) it["payment"] = "1"
            }
        }
        return order
    }

    /** Coupon value off an amount (type 20 is a discount rate, others a sum off); marks the coupon used (status "0" is unused, as UserCouponItemView reads it). */
    fun useCoupon(user: Row, sbmid: String, amount: Double): Double {
        if (sbmid.isEmpty()) return amount
        val coupon = table("coupons").firstOrNull { text(it["sbmid"]) == sbmid && it["UID"] == user["UID"] && it["status"] == "0" }
            ?: throw ApiError("优惠券不可用")
        if (amount < num(coupon["min_goods_amount"])) throw ApiError("未达到优惠券使用金额")
        coupon["status"] = "2"
        return if (text(coupon["type"]) == "20") amount * num(coupon["sale"]) / 10 else maxOf(0.0, amount - num(coupon["type_money"]))
    }

    /** Usable coupons have status "0"; a used or expired one carries another value (CouponItemBean.status). */
    fun usableCoupons(user: Row): List<Row> = table("coupons").filter { it["UID"] == user["UID"] && it["status"] == "0" }

    /** Saved things (follows and collections): type 99 masters, 1 terms, 2 topics, 3 courses, 5 books, "q" questions. */
    fun isCollected(uid: String, type: String, id: String): Boolean =
        table("collects").any { it["UID"] == uid && it["type"] == type && text(it["id"]) == id }

    fun collect(uid: String, type: String, id: String, on: Boolean) {
        table("collects").removeAll { it["UID"] == uid && it["type"] == type && text(it["id"]) == id }
        if (on) add("collects", row("UID" to uid, "type" to type, "id" to id))
    }

    fun collected(uid: String, type: String): List<String> =
        table("collects").filter { it["UID"] == uid && it["type"] == type }.map { text(it["id"]) }

    companion object {
        fun fromResource(path: String): Store {
            val stream = Store::class.java.getResourceAsStream(path) ?: error("seed data $path is not on the class path")
            return Store(stream.reader(Charsets.UTF_8).use { whole(gson.fromJson<Map<String, Any?>>(it, Map::class.java)) }.asRow())
        }

        /** Gson reads every JSON number as a double: whole ones become Long again, so they are written back as 1, not 1.0. */
        @Suppress("UNCHECKED_CAST")
        private fun whole(v: Any?): Any? = when (v) {
            is Double -> if (v % 1.0 == 0.0) v.toLong() else v
            is MutableMap<*, *> -> (v as Row).apply { entries.forEach { it.setValue(whole(it.value)) } }
            is MutableList<*> -> (v as MutableList<Any?>).apply { replaceAll { whole(it) } }
            else -> v
        }
    }
}
