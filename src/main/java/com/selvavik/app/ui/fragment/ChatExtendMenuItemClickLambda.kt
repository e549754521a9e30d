/*
 * Handles chat extend-menu clicks: only position 0 reacts, showing a short toast and swallowing
 * any exception it throws.
 */
package com.selvavik.app.ui.fragment

import com.blankj.utilcode.util.ToastUtils

internal object ChatExtendMenuItemClickLambda : (Int) -> Unit {
    override fun invoke(position: Int) {
        if (position == 0) {
            try {
                ToastUtils.showShort("提醒回复")
            } catch (e: Exception) {
            }
        }
    }
}
