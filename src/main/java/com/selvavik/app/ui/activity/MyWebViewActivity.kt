/*
 * Shows a web page named by the intent's URL extra, adding the user's id and token to the address
 * before loading it. Page start and finish callbacks end a one-time LoadSir state on the first
 * load and show a loading dialog on later navigations. The URL filter hands pay links to outside
 * apps and stops the web view from loading other non-web schemes. The latest navigated URL and
 * page title feed the share dialog. The dialog's other data comes from MineViewModel on the first
 * share tap and is kept in systemInfoBean after that.
 */
package com.selvavik.app.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.kingja.loadsir.core.LoadSir
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.selvavik.app.R
import com.selvavik.app.base.BaseActivity
import com.selvavik.app.dialog.ShareDialog
import com.selvavik.app.entity.SystemInfoBean
import com.selvavik.app.ext.getG_TOKEN
import com.selvavik.app.ext.getG_UID
import com.selvavik.app.ext.hideLoading2
import com.selvavik.app.ext.showLoading2
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.mvvm.vm.MineViewModel
import kotlinx.android.synthetic.main.my_web_view.*

class MyWebViewActivity : BaseActivity() {
    private val mineViewModel by lazy { MineViewModel() }

    // Stays false until the first page finishes. That first finish ends the LoadSir state, and
    // every later start and finish shows and hides the loading dialog instead, so the first load
    // never shows the dialog.
    private var loadComplete: Boolean = false
    private var systemInfoBean: SystemInfoBean? = null
    private var url = ""
    override fun onCreateV(savedInstanceState: Bundle?) {
        // LoadSir wraps the refresh layout, and onPageFinished switches it to success after the
        // first load. The reload callback is empty.
        val loadsir = LoadSir.getDefault().register(smartRefreshLayout) {

        }
        sTitle("示例应用")
        window.setFormat(PixelFormat.TRANSLUCENT)
        // A missing extra leaves url empty, so loadUrl requests only the appended query string,
        // starting with "?ztmuid=".
        url = intent.getStringExtra("URL") ?: ""
        //webview
        webview.apply {
            settings.apply {
                allowFileAccess = true
                domStorageEnabled = true
                databaseEnabled = true
                setSupportZoom(false)
                useWideViewPort = true
                loadWithOverviewMode = true
                defaultTextEncodingName = "utf-8"
                loadsImagesAutomatically = true // 加载图片
                loadWithOverviewMode = true
                // Every load goes to the network instead of the cache.
                cacheMode = WebSettings.LOAD_NO_CACHE
                javaScriptEnabled = true
            }
            addJavascriptInterface(this@MyWebViewActivity, "Gaorenhui")

            // the page this screen was opened with (inside apply, a bare url is the web view's, still null)
            this@MyWebViewActivity.loadUrl(this@MyWebViewActivity.url)
        }
        // Seeds the share link with the start address. shouldOverrideUrlLoading replaces it on
        // each later navigation.
        shareUrl = url
        webview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(webView: WebView?, i: Int) {
                super.onProgressChanged(webView, i)
            }

            override fun onReceivedTitle(webView: WebView?, s: String?) {
                super.onReceivedTitle(webView, s)
                // A null title is stored as an empty string, which showShareDialog later swaps for
                // the server's share title.
                shareTitle = s ?: ""
                if (TextUtils.isEmpty(s)) {
                    sTitle("示例应用")
                } else {
                    sTitle(s ?: "示例应用")
                }
            }
        }
        webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(webview: WebView?, url: String?) {
                super.onPageFinished(webview, url)
                if (!loadComplete) {
                    loadComplete = true
                    loadsir?.showSuccess()
                } else {
                    try {
                        hideLoading2()
                    } catch (_: Exception) {

                    }
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                if (loadComplete) {
                    try {
                        showLoading2()
                    } catch (_: Exception) {

                    }
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                try {
                    // A null url keeps the start address as the share link.
                    shareUrl = url ?: this@MyWebViewActivity.url
                    // Returning true stops the web view from loading the link itself. The pay link
                    // opens as an ACTION_VIEW intent instead, or is dropped if the activity is no
                    // longer alive.
                    if (url != null && url.startsWith("weixin://wap/pay?")) {
                        if (!ActivityUtils.isActivityAlive(this@MyWebViewActivity)) return true
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(url)
                        ActivityUtils.startActivity(intent)
                        return true
                    } else if (url is String && (url.startsWith("alipays:") || url.startsWith("alipay"))) {
                        try {
                            ActivityUtils.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(url)
                                )
                            )
                        } catch (e: Exception) {
                            // 未安装支付宝客户端
                            if (!ActivityUtils.isActivityAlive(this@MyWebViewActivity)) return true
                            showShortMsg("未检测到支付宝客户端，请安装后重试");
                        }
                        return true
                    } else if (url is String) {
                        return if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith(
                                "www."
                            )
                        ) {
                            super.shouldOverrideUrlLoading(
                                webview,
                                url
                            )
                        } else {
                            true
                        }

                    }
                } catch (e: Exception) {

                }

                // Reached for a null url, or when the filtering above throws.
                return super.shouldOverrideUrlLoading(webview, url)
            }
        }
        mineViewModel.apply {
            // Fires after loadSystemInfo is called from the share button. Only a result carrying
            // systemInfo closes the loading dialog, caches the bean and opens the share dialog.
            liveData.observe(this@MyWebViewActivity) {
                if (it.systemInfo != null) {
                    hideLoading2()
                    systemInfoBean = it.systemInfo
                    showShareDialog()
                }
            }
        }
    }

    private var shareTitle = ""
    private fun loadUrl(url: String) {
        val urlNew = url + if (url.split("?").size > 1) {
            "&ztmuid=${getG_UID(this)}&ztmtoken=${getG_TOKEN(this)}&device=android"
        } else {
            "?ztmuid=${getG_UID(this)}&ztmtoken=${getG_TOKEN(this)}&device=android"
        }
        webview.loadUrl(urlNew)
    }

    override fun getLayoutId(): Int {
        return R.layout.my_web_view
    }

    override fun fetchData() {
    }

    override fun initToolbar() {
        commonBack?.setOnClickListener { backFun() }
        commonClose?.singleClickListener { ActivityUtils.finishActivity(this, true) }
        commonClose?.visible()
        // The first tap fetches system info, and the observer then opens the dialog. Later taps
        // reuse the cached bean.
        commonShare?.singleClickListener {
            if (systemInfoBean == null) {
                showLoading2()
                mineViewModel.loadSystemInfo()
            } else {
                showShareDialog()
            }
        }

    }

    private fun showShareDialog() {
        ShareDialog.getInstance(this).apply {
            shareListener {
                if (!ActivityUtils.isActivityAlive(this@MyWebViewActivity)) return@shareListener
                runOnUiThread {
                    when (it) {
                        0 -> {
                        }
                        else -> {
                        }
                    }
                }
            }
            show()
            // A page with no title falls back to the server share title, then to a fixed default.
            // The fallback is stored, so later shares keep it.
            if (shareTitle == "") {
                shareTitle = "${systemInfoBean?.shareTitle ?: "示例应用分享"}"
            }
            setShareData(
                shareTitle,
                systemInfoBean?.shareDesc ?: "",
                null,
                shareUrl,
                systemInfoBean?.shareImage ?: ""
            )

        }
    }

    private var shareUrl = ""
    override fun onDestroy() {
        super.onDestroy()
        webview?.loadUrl("about:blank")
    }

    override fun onBackPressed() {
        backFun()
    }

    private fun backFun() {
        // Back walks the web view's history first and closes the screen only when there is no
        // earlier page.
        if (webview != null && webview!!.canGoBack()) {
            webview?.goBack()
        } else {
            ActivityUtils.finishActivity(this, true)
        }
    }
}
