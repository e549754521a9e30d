package com.selvavik.app

import android.app.Activity
import com.blankj.utilcode.util.MetaDataUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ThreadUtils
import com.huawei.hms.aaid.HmsInstanceId

/**
 * Asks Huawei's push service for this device's token on Huawei phones; the token reaches JPush
 * through MyHWPushService.onNewToken.
 */
class HMSPushHelper private constructor() {

    companion object {
        private val helper by lazy { HMSPushHelper() }

        @JvmStatic
        fun getInstance() = helper
    }

    fun getHMSToken(activity: Activity) {
        if (!RomUtils.isHuawei()) return
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<String?>() {
            override fun doInBackground(): String? =
                HmsInstanceId.getInstance(activity)
                    .getToken(MetaDataUtils.getMetaDataInApp("com.huawei.hms.client.appid"), "HCM")

            override fun onSuccess(result: String?) {
            }
        })
    }
}
