/*
 * Opens the app's system settings page, but only for the value 0. Any exception from launching it
 * is swallowed.
 */
package com.selvavik.app.ui.activity.mine

import com.blankj.utilcode.util.PermissionUtils

object QaProblemDetailSettingsClick : (Int) -> Unit {
    override fun invoke(p1: Int) {
        if (p1 == 0) {
            try {
                PermissionUtils.launchAppDetailsSettings()
            } catch (e: Exception) {
            }
        }
    }
}
