/*
 * Index callback that starts YZTopUpActivity for index 0 and ignores every other index.
 */
package com.selvavik.app.ui.activity

import com.blankj.utilcode.util.ActivityUtils
import kotlin.Unit

internal object TopUpStartListener : (Int) -> Unit {
    override fun invoke(which: Int) {
        when (which) {
            0 -> ActivityUtils.startActivity(YZTopUpActivity::class.java)
        }
    }
}
