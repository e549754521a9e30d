/*
 * Handles the outcome of sending a message. Success is ignored and progress is only logged. Errors
 * are logged and then turned into messages for the user: codes 1200 and 303 show content warnings.
 * Any other code runs privacy setup and a fresh login, then shows a generic error with the code
 * and message.
 */
package com.selvavik.app.ui.fragment

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.hyphenate.EMCallBack
import com.selvavik.app.MyApplication
import com.selvavik.app.ext.loginEM
import com.selvavik.app.ext.showShortMsg

class EaseUIChatMessageStatusCallback(
    private val fragment: EaseUIChatFragment,
) : EMCallBack {
    override fun onSuccess() = Unit

    override fun onError(code: Int, error: String) {
        LogUtils.i("EaseChatRowPresenter", "onError: $code, error: $error")
        // Skips all UI work once the host activity is gone, since requireActivity below would
        // throw without it.
        if (fragment.activity == null || !ActivityUtils.isActivityAlive(fragment.activity)) {
            return
        }
        when (code) {
            1200 -> showShortMsg("可能涉及违规内容")
            303 -> showShortMsg("请勿发送违规内容")
            else -> {
                // Runs privacy setup on the running application object before logging in again.
                (fragment.requireActivity().application as? MyApplication)?.initPrivacyAgreement()
                loginEM { showShortMsg("登录成功") }
                showShortMsg("登录即时通讯异常，请与官方联系。code：$code,msg：$error")
            }
        }
    }

    override fun onProgress(progress: Int, status: String) {
        LogUtils.i(EaseUIChatFragment.TAG, "onProgress: $progress")
    }
}
