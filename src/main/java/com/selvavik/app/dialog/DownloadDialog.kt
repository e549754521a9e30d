/*
 * Downloads an APK inside a dialog and then passes it to the installer if it matches the running
 * app. `download` fetches the file with OkHttpUtils into the owner activity's external Downloads
 * directory, or the external storage root if that is unavailable. Progress callbacks widen a
 * filled bar view to a fraction of a reference view's width. A pulsing placeholder text shows
 * until progress passes 3%. Once the file arrives, `hasSameSignatureAsApp` must accept it before
 * `AppUtils.installApp` runs. `initView` binds the views, so it has to run before `download` for
 * progress to show.
 */
package com.selvavik.app.dialog

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.coder.zzq.smartshow.dialog.NormalDialog
import com.selvavik.app.R
import com.selvavik.app.base.BaseActivity
import com.selvavik.app.entity.SystemInfoBean
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.visible
import com.selvavik.app.view.MyTextView
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.FileCallBack
import com.zhy.http.okhttp.request.RequestCall
import java.io.File
import okhttp3.Call

class DownloadDialog : NormalDialog<DownloadDialog>() {

    /**
     * Built on the first `download` call and then kept, so later calls reuse that URL even when
     * passed a different `sys`.
     */
    private var requestCall: RequestCall? = null

    var bottomView: View? = null   //进度条的总宽度参照
    /**
     * Filled part of the bar; its width is set to `bottomView` width times progress.
     */
    var downView: View? = null
    var tv: MyTextView? = null
    /**
     * Placeholder text that `valueTvAnim` fades in and out while progress is under 3%.
     */
    var tvTemp: MyTextView? = null
    /**
     * Set back to null after it is cancelled, so a later `download` call creates and starts a
     * fresh one.
     */
    var valueTvAnim: ValueAnimator? = null

    override fun provideDialogStyle(): Int {
        return R.style.custom_dialog3
    }

    override fun provideContentLayout(): Int = R.layout.dialog_download

    override fun initView(dialog: AppCompatDialog?, contentView: View?) {
        super.initView(dialog, contentView)
        windowBackground(R.drawable.transparency)
        dialog?.window?.setWindowAnimations(R.style.dialogWindowAnimAlpha)

        downView = contentView?.findViewById<View>(R.id.down_width)
        bottomView = contentView?.findViewById<View>(R.id.bottom_view)
        tvTemp = contentView?.findViewById<MyTextView>(R.id.tvTemp)
        tv = contentView?.findViewById<MyTextView>(R.id.tv)
    }

    /**
     * A null `sys` or null `downloadURL` builds the request with an empty URL.
     */
    fun download(sys: SystemInfoBean? = null) {
        try {
            if (requestCall == null) {
                requestCall = OkHttpUtils.get().url(sys?.downloadURL ?: "").build()
            }
            val mo: Activity? = mNestedDialog?.ownerActivity
            // If the owner activity is gone, the method returns before any animation or transfer
            // starts.
            if (!ActivityUtils.isActivityAlive(mo)) {
                return
            }

            if (valueTvAnim == null) {
                // Alpha goes 0 to 1 to 0 over 1000 ms and repeats forever, so each second the
                // placeholder fades in and back out.
                valueTvAnim = ValueAnimator.ofFloat(0f, 1F, 0F).apply {
                    addUpdateListener { animation ->
                        val value = animation?.animatedValue as Float?
                        if (value != null) {
                            tvTemp?.setAlpha(value)
                        }
                    }
                    duration = 1000
                    repeatCount = ValueAnimator.INFINITE
                }
                valueTvAnim?.start()
            }

            // The file name embeds `sys.version`; Kotlin string templates render a null there as
            // the text null.
            requestCall?.execute(object : FileCallBack(mo?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath
                    ?: Environment.getExternalStorageDirectory().absolutePath, "demoapp_${sys?.version}.apk") {
                // Any transfer error only closes the dialog; nothing is retried or reported.
                override fun onError(call: Call, e: Exception, id: Int) {
                    dismiss()
                }

                override fun onResponse(file: File, id: Int) {
                    // The activity is checked again because the response can arrive after it has
                    // finished.
                    val owner: Activity? = mNestedDialog?.ownerActivity
                    if (!ActivityUtils.isActivityAlive(owner) || owner == null) {
                        return
                    }

                    // The dialog closes before the check, so it closes whether or not installation
                    // follows.
                    dismiss()
                    if (!hasSameSignatureAsApp(owner, file)) {
                        return
                    }
                    AppUtils.installApp(file)
                }

                // `progress` is a fraction from 0 to 1, updated as bytes arrive.
                override fun inProgress(progress: Float, total: Long, id: Int) {
                    super.inProgress(progress, total, id)

                    val ownerActivity: Activity? = mNestedDialog?.ownerActivity
                    if (!ActivityUtils.isActivityAlive(ownerActivity)) {
                        return
                    }

                    // Only a `BaseActivity` owner gets UI updates; for any other owner, progress
                    // is silently ignored.
                    ownerActivity?.run {
                        if (this is BaseActivity) {
                            this.runOnUiThread {
                                // Example: progress 0.256 gives pro 25; with a 800 px reference
                                // width the bar becomes 204 px.
                                val pro = (progress * 100).toInt()

                                val w = bottomView?.width ?: 0
                                // A zero width means the reference view is not laid out yet, so
                                // this update is skipped.
                                if (w == 0) {
                                    return@runOnUiThread
                                }
                                val proWith = w * progress

                                val layoutParams = downView?.layoutParams as ConstraintLayout.LayoutParams?
                                if (layoutParams != null) {
                                    layoutParams.width = proWith.toInt()
                                }
                                downView?.layoutParams = layoutParams

                                // At exactly 3 neither branch matches, so visibility stays as the
                                // previous update left it.
                                when {
                                    pro > 3 -> {
                                        tvTemp?.gone()
                                        if (valueTvAnim?.isStarted == true || valueTvAnim?.isRunning == true) {
                                            valueTvAnim?.cancel()
                                            valueTvAnim = null
                                        }
                                        downView?.visible()
                                    }
                                    pro < 3 -> {
                                        tvTemp?.visible()
                                        downView?.gone()
                                    }
                                }

                                when {
                                    // At exactly 10 neither branch matches, so the percentage text
                                    // keeps its previous value.
                                    pro > 10 -> {
                                        tv?.setText("$pro%")
                                    }
                                    pro < 10 -> {
                                        tv?.setText("")
                                    }
                                }

                                // At full progress the text is set and the dialog closes;
                                // `onResponse` then handles the file.
                                if (progress >= 1F) {
                                    tv?.text = "下载完成"
                                    dismiss()
                                }
                            }
                        }
                    }
                }
            })
        } catch (e: Exception) {

        }
    }

    @Suppress("DEPRECATION")
    private fun hasSameSignatureAsApp(context: Context, file: File): Boolean {
        return try {
            val pm = context.packageManager
            val archive = pm.getPackageArchiveInfo(file.absolutePath, PackageManager.GET_SIGNATURES) ?: return false
            val installed = pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            val archiveSigs = archive.signatures
            val installedSigs = installed.signatures
            archive.packageName == context.packageName &&
                    !archiveSigs.isNullOrEmpty() && !installedSigs.isNullOrEmpty() &&
                    archiveSigs.toSet() == installedSigs.toSet()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * On API 26 and above, returns null for a null context, otherwise the package manager's
     * `canRequestPackageInstalls` result. Returns true below API 26, and also when that call
     * throws.
     */
    fun canRequestInstall(context: Context?): Boolean? {
        if (Build.VERSION.SDK_INT >= 26) {
            if (context == null) {
                return null
            }
            try {
                return context.packageManager?.canRequestPackageInstalls()
            } catch (e: Exception) {
            }
        }
        return true
    }
}
