/*
 * Stores the verify SDK's pre-login outcome in the shared MyConstants.preLoginSuccess flag.
 */
package com.selvavik.app.ext

import cn.jiguang.verifysdk.api.PreLoginListener
import com.selvavik.app.MyConstants
import org.json.JSONObject

internal object PreUserPhoneNumListener : PreLoginListener {

    override fun onResult(code: Int, msg: String?, obj: JSONObject?) {
        // Only result code 7000 sets the flag to true, and every later callback overwrites it.
        MyConstants.preLoginSuccess = code == 7000
    }
}
