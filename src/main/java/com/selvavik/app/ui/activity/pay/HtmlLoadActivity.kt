/*
 * Shows an HTML string in a WebView from com.tencent.smtt.sdk. startLoadHtmlActivity stores the
 * string in the shared companion field and launches the activity, and onCreateV loads that field
 * through initViews. The field must be set before launch; otherwise null content is passed to the
 * WebView. onDestroy clears the field only when the activity is finishing.
 */
package com.selvavik.app.ui.activity.pay

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.tencent.smtt.sdk.WebView
import com.selvavik.app.R
import com.selvavik.app.base.BaseActivity

class HtmlLoadActivity : BaseActivity() {

    companion object {

        /**
         * Holds one pending string shared by all instances, so a second call before display
         * replaces the first.
         */
        var htmlLoadStr: String? = null

        fun startLoadHtmlActivity(htmlStr: String) {
            htmlLoadStr = htmlStr
            ActivityUtils.startActivity(HtmlLoadActivity::class.java)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_html_load

    @SuppressLint("SetJavaScriptEnabled")
    fun initViews() {
        // Settings are applied before loadDataWithBaseURL, which gets no base URL and no history
        // URL.
        findViewById<WebView>(R.id.webView).apply {
            settings.apply {
                setAllowFileAccess(true)
                setDomStorageEnabled(true)
                setDatabaseEnabled(true)
                setSupportZoom(false)
                // Wide viewport plus overview mode scale the page to fit the screen width.
                setUseWideViewPort(true)
                setLoadWithOverviewMode(true)
                setDefaultTextEncodingName("utf-8")
                setLoadsImagesAutomatically(true)
                setLoadWithOverviewMode(true)
                // no cache
                cacheMode = 2
                // mixedContentMode is set only from Lollipop upward.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // always allow mixed content
                    mixedContentMode = 0
                }
                blockNetworkImage = false
                javaScriptEnabled = true
            }
        }?.loadDataWithBaseURL(null, htmlLoadStr, "text/html", "UTF-8", null)
    }

    /**
     * Nothing to fetch, because the content comes from htmlLoadStr.
     */
    override fun fetchData() {
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared when finishing so the next launch cannot show stale content; kept while the
        // activity is recreated.
        if (isFinishing) htmlLoadStr = null
    }
}
