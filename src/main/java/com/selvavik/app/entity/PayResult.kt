package com.selvavik.app.entity

/**
 * The result Map Alipay's payV2 returns; resultStatus "9000" means paid.
 */
class PayResult(rawResult: Map<String?, String?>?) {
    val resultStatus: String? = rawResult?.get("resultStatus")
}
