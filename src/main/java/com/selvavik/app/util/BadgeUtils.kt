/*
 * Sets the unread-count badge on the app's launcher icon using a different vendor mechanism for
 * each ROM detected by RomUtils. showNotificationBadge picks one private setter per vendor; each
 * sends a broadcast or calls a launcher content provider with the package name, and most also send
 * the launcher activity class. getLauncherComponentName resolves that class from the app's launch
 * intent, and getLauncherClassName turns a missing one into an empty string, which those setters
 * treat as failure. Setters catch exceptions and return false.
 */
package com.selvavik.app.util

import android.content.AsyncQueryHandler
import android.content.ComponentName
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.RomUtils

class BadgeUtils {
    companion object {
        /**
         * Devices matching none of the listed ROM checks get no badge update, and the Boolean
         * results of the setters are not returned to the caller.
         */
        fun showNotificationBadge(count: Int, context: Context?) {
            when {
                RomUtils.isHuawei() -> setHuaweiBadge(count, context)
                RomUtils.isSamsung() -> setSamsungBadge(count, context)
                // Lenovo devices are routed to the ZUK provider call.
                RomUtils.isLenovo() -> setZukBadge(count, context)
                RomUtils.isHtc() -> setHTCBadge(count, context)
                RomUtils.isSony() -> setSonyBadge(count, context)
                // On OPPO the content-provider call is tried first; the broadcast in setOPPOBadge2
                // runs only if that call threw.
                RomUtils.isOppo() -> if (setOPPOBadge(count, context)) {
                    true
                } else {
                    setOPPOBadge2(count, context)
                }
                RomUtils.isVivo() -> setVivoBadge(count, context)
            }
        }

        private fun setVivoBadge(count: Int, context: Context?): Boolean {
            return try {
                var className = getLauncherClassName(context)
                // getLauncherClassName returns an empty string when the app has no launch intent,
                // so this exits before any broadcast is sent.
                if (TextUtils.isEmpty(className)) {
                    return false
                }
                val intent = Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM")
                intent.putExtra("packageName", context?.packageName)
                intent.putExtra("className", className)
                intent.putExtra("notificationNum", count)
                context?.sendBroadcast(intent)
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        private fun setOPPOBadge(count: Int, context: Context?): Boolean {
            return try {
                val bundle = Bundle()
                bundle.putInt("app_badge_count", count)
                // The count is passed both as the string argument and in the bundle under
                // app_badge_count.
                context?.contentResolver?.call(Uri.parse("content://com.android.badge/badge"), "setAppBadgeCount", count.toString(), bundle)
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        private fun setOPPOBadge2(count: Int, context: Context?): Boolean {
            return try {
                val intent = Intent("com.oppo.unsettledevent")
                intent.putExtra("packageName", context?.packageName)
                intent.putExtra("number", count)
                intent.putExtra("upgradeNumber", count)
                // A null context ends the method with false before anything is sent.
                val packageManager = context?.packageManager ?: return false
                // The broadcast is sent only when some receiver is registered for it; otherwise
                // the method falls back to the badge provider call, which has no string argument.
                val list = packageManager.queryBroadcastReceivers(intent, 0)
                if (list != null && list.size > 0) {
                    context.sendBroadcast(intent)
                } else {
                    val bundle = Bundle()
                    bundle.putInt("app_badge_count", count)
                    context.contentResolver?.call(Uri.parse("content://com.android.badge/badge"), "setAppBadgeCount", null, bundle)
                }
                // true here means only that nothing threw, not that any receiver or provider
                // accepted the count.
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        /**
         * AsyncQueryHandler subclass used only to run the Sony provider insert off the calling
         * thread; it overrides no callbacks, so the insert result is ignored.
         */
        class SonyAsyncQueryHandler(cr: ContentResolver?) : AsyncQueryHandler(cr)

        private fun setSonyBadge(count: Int, context: Context?): Boolean {
            /**
             * The class name is read outside the try so that the fallback broadcast below can
             * reuse it.
             */
            var className = getLauncherClassName(context)
            if (TextUtils.isEmpty(className)) {
                return false
            }
            return try {
                val values = ContentValues()
                values.put("badge_count", count)
                values.put("package_name", context?.packageName)
                values.put("activity_name", className)
                val queryHandler = SonyAsyncQueryHandler(context?.contentResolver)
                // startInsert queues the insert asynchronously, so only exceptions thrown while
                // queuing reach the catch below.
                queryHandler.startInsert(0, null, Uri.parse("content://com.sonymobile.home.resourceprovider/badge"), values)
                true
            } catch (e: Exception) {
                // Fall back to the legacy Sony broadcast
                try {
                    val intent = Intent("com.sonyericsson.home.action.UPDATE_BADGE")
                    // SHOW_MESSAGE is false for a count of 0, which the broadcast uses to hide the
                    // badge, while MESSAGE carries the count as text, for example "5".
                    intent.putExtra("com.sonyericsson.home.intent.extra.badge.SHOW_MESSAGE", count > 0)
                    intent.putExtra("com.sonyericsson.home.intent.extra.badge.ACTIVITY_NAME", className)
                    intent.putExtra("com.sonyericsson.home.intent.extra.badge.MESSAGE", count.toString())
                    intent.putExtra("com.sonyericsson.home.intent.extra.badge.PACKAGE_NAME", context?.packageName)
                    context?.sendBroadcast(intent)
                    true
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            }
        }

        /**
         *
         * 设置HTC未读消息数
         *
         * @param context
         * @param count
         */
        private fun setHTCBadge(count: Int, context: Context?): Boolean {
            return try {
                // Without a launch component the method returns false, and nothing is sent.
                var componentName: ComponentName = getLauncherComponentName(context) ?: return false
                var intent = Intent("com.htc.launcher.action.SET_NOTIFICATION")
                // The component is sent in short flattened form, package name followed by a slash
                // and the class.
                intent.putExtra("com.htc.launcher.extra.COMPONENT", componentName.flattenToShortString())
                intent.putExtra("com.htc.launcher.extra.COUNT", count)
                context?.sendBroadcast(intent)
                // A second broadcast carries the same count keyed only by package name, so both
                // HTC actions receive it.
                var intent2 = Intent("com.htc.launcher.action.UPDATE_SHORTCUT")
                intent2.putExtra("packagename", componentName.packageName)
                intent2.putExtra("count", count)
                context?.sendBroadcast(intent2)
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        /**
         *
         * 设置ZUK未读消息数
         *
         * @param context
         * @param count
         */
        private fun setZukBadge(count: Int, context: Context?): Boolean {
            return try {
                val extra = Bundle()
                // An empty shortcut id list is included with the count in the extras bundle.
                extra.putStringArrayList("app_shortcut_custom_id", ArrayList<String>())
                extra.putInt("app_badge_count", count)
                // Success here means the provider call returned a non-null bundle; a null context
                // or resolver also yields false.
                context?.contentResolver?.call(Uri.parse("content://com.android.badge/badge"), "setAppBadgeCount", null, extra) != null
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        /**
         * 设置Samsung未读消息数
         *
         * @param context
         * @param count
         */
        private fun setSamsungBadge(count: Int, context: Context?): Boolean {
            return try {
                val className = getLauncherClassName(context)
                if (TextUtils.isEmpty(className)) {
                    return false
                }
                val intent = Intent("android.intent.action.BADGE_COUNT_UPDATE")
                intent.putExtra("badge_count", count)
                intent.putExtra("badge_count_package_name", context?.packageName)
                intent.putExtra("badge_count_class_name", className)
                context?.sendBroadcast(intent)
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        /**
         * 设置HuaWei手机未读消息数
         *
         * @param context
         * @param count
         */
        private fun setHuaweiBadge(count: Int, context: Context?): Boolean {
            return try {
                val className = getLauncherClassName(context) ?: ""
                if (TextUtils.isEmpty(className)) {
                    return false
                }
                val bundle = Bundle()
                bundle.putString("package", context?.packageName)
                bundle.putString("class", className)
                bundle.putInt("badgenumber", count)
                // Unlike the ZUK call, the returned bundle is ignored, so any call that does not
                // throw counts as success.
                context?.contentResolver?.call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, bundle)
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        private fun getLauncherClassName(context: Context?): String =
                getLauncherComponentName(context)?.className ?: ""

        /**
         * Asks the package manager for this app's launch intent and returns its component, or null
         * when the context, package manager or intent is missing.
         */
        private fun getLauncherComponentName(context: Context?): ComponentName? {
            val pm = context?.packageManager
            val intent = if (context != null && pm != null) {
                pm.getLaunchIntentForPackage(context.packageName)
            } else {
                null
            }
            return intent?.component
        }
    }


}
