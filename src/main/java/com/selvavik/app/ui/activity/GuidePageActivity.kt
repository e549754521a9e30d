/*
 * Shows a three-page swipe guide with dot indicators and, on a first launch, an agreement dialog
 * with linked user-service and privacy documents. initViews does all the wiring: it binds the
 * adapter, builds the indicators, routes the login, register and main-screen buttons, then sets
 * the agreement layouts' visibility from the lazily read first-open flag. Accepting the agreement
 * stores that flag as false, reports the grant to MobSDK and runs the application's privacy
 * initialisation. Declining swaps to a second layout, which offers to read the agreement again or
 * to leave. Clickable spans on both agreement texts open the documents in a web view, with a click
 * interval kept per document.
 */
package com.selvavik.app.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.mob.MobSDK
import com.selvavik.app.MyApplication
import com.selvavik.app.R
import com.selvavik.app.adapter.GuidePageAdapter
import com.selvavik.app.base.BaseActivity
import com.selvavik.app.ext.clearAllSp
import com.selvavik.app.ext.getDp
import com.selvavik.app.ext.getG_LINK_PRIVATE_PROTOCOL
import com.selvavik.app.ext.getG_LINK_USER_PROTOCOL
import com.selvavik.app.ext.getIS_FIRST_OPEN
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.goLoginButNeedOpenQuickLogin
import com.selvavik.app.ext.needAudit
import com.selvavik.app.ext.needLoginIISuccessCallback
import com.selvavik.app.ext.preUserPhoneNum
import com.selvavik.app.ext.setIS_FIRST_OPEN
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.startMainActivity
import com.selvavik.app.ext.startWebViewActivity
import com.selvavik.app.ext.visible
import com.selvavik.app.util.ClickIntervalUtil
import com.selvavik.app.view.MyFrameLayout
import com.selvavik.app.view.MyTextView

class GuidePageActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_guide_page

    /**
     * All setup runs in initViews before preUserPhoneNum, so the views and listeners exist by the
     * time that call runs.
     */
    override fun onCreateV(savedInstanceState: Bundle?) {
        initViews()
        preUserPhoneNum(this)
    }

    override fun fetchData() {

    }

    // 懒加载
    val isFirstOpen by lazy { getIS_FIRST_OPEN(this) }
    /**
     * One adapter instance serves the activity's whole lifetime; initViews binds it to the pager
     * and then fills it.
     */
    val adapter: GuidePageAdapter by lazy { GuidePageAdapter() }

    /**
     * 设置指示器
     */
    fun setupIndicators() {
        // The fixed count of 3 matches the three pages passed to the adapter in initViews. Each
        // call appends three more dots, so this must run only once per activity.
        for (i in 0 until 3) {
            val dot = View(this)
            val layoutParams = LinearLayout.LayoutParams(getDp(8.5), getDp(8.5)).apply {
                marginStart = 8
                marginEnd = 8
            }
            dot.layoutParams = layoutParams
            dot.background = ContextCompat.getDrawable(this, R.drawable.dot_background)
            // The container is looked up again on each pass; every dot goes into the same
            // LinearLayout.
            val indicatorContainer = findViewById<LinearLayout>(R.id.indicatorContainer)
            indicatorContainer.addView(dot)
        }
        // 初始化第一个指示点
        updateIndicators(0)
        // The callback keeps the highlighted dot in step with the page the user swipes to.
        findViewById<ViewPager2>(R.id.view_pager).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // 更新指示点样式
                updateIndicators(position)
            }
        })
    }

    /**
     * Only the dot at position is widened to 16 dp with the selected drawable; the rest go back to
     * 8.5 dp. For example, position 1 gives widths 8.5, 16 and 8.5. A position at or beyond
     * childCount leaves every dot unselected.
     */
    fun updateIndicators(position: Int) {
        for (i in 0 until findViewById<LinearLayout>(R.id.indicatorContainer).childCount) {
            val dot = findViewById<LinearLayout>(R.id.indicatorContainer).getChildAt(i)
            if (i == position) {
                // 设置选中的样式
                dot.layoutParams.width = getDp( 16)
                dot.setBackgroundResource(R.drawable.dot_selected)
            } else {
                // 设置未选中的样式
                dot.layoutParams.width = getDp(8.5)
                dot.setBackgroundResource(R.drawable.dot_background)
            }
        }
    }

    fun initViews() {
        needAudit(this)
        val viewPager = findViewById<ViewPager2>(R.id.view_pager)
        viewPager.adapter = adapter
        // 三个引导页
        val pages = mutableListOf("1", "2", "3")
        setupIndicators()
        adapter.setNewInstance(pages)
        // Only taps on these three ids inside an item reach the listener below; taps on any other
        // view in an item are not routed.
        adapter.addChildClickViewIds(R.id.loginBtn, R.id.registerBtn, R.id.goMainBtn)
        adapter.setOnItemChildClickListener { _, view, _ ->
            when (view.id) {
                R.id.loginBtn -> {
                    // The main screen opens only through the success callback. This branch does
                    // not finish the guide.
                    needLoginIISuccessCallback(this) {
                        startMain()
                    }
                }

                R.id.goMainBtn -> {
                    startMain()
                }

                R.id.registerBtn -> {
                    // The guide finishes right after the login route starts, so pressing back does
                    // not return to it.
                    goLoginButNeedOpenQuickLogin(this)
                    finish()
                }
            }
        }

        // isFirstOpen is read once through lazy. Setting the flag later in this activity does not
        // change it. On a first open the user data an earlier install left is cleared and the
        // agreement layouts keep their layout visibility.
        if (isFirstOpen) { // 为首次打开 清除数据
            clearAllSp(this)
        } else {
            // On later launches both agreement layouts are hidden, and only the guide pages
            // remain.
            findViewById<MyFrameLayout>(R.id.agreement_layout_1).gone()
            findViewById<MyFrameLayout>(R.id.agreement_layout_2).gone()
        }

        findViewById<MyTextView>(R.id.enter).singleClickListener {
            // The flag is written before the try block, so it is stored as false even if a step
            // inside throws. The next launch then takes the branch that hides the agreement
            // layouts.
            setIS_FIRST_OPEN(this@GuidePageActivity, false)
            try {
                // 提交隐私协议授权结果
                MobSDK.submitPolicyGrantResult(true)
                preUserPhoneNum(this@GuidePageActivity)
                (application as MyApplication).initPrivacyAgreement() // 隐私合规
                // Hiding the dialog is the last step, so an exception in an earlier step leaves it
                // on screen.
                findViewById<MyFrameLayout>(R.id.agreement_layout_1).gone()
            } catch (e: Exception) {
            }
        }
        findViewById<MyTextView>(R.id.disagree).singleClickListener {
            // Declining swaps the first agreement layout for the second one. try_read below swaps
            // them back.
            findViewById<MyFrameLayout>(R.id.agreement_layout_1).gone()
            findViewById<MyFrameLayout>(R.id.agreement_layout_2).visible()
        }

        findViewById<MyTextView>(R.id.try_read).singleClickListener {
            findViewById<MyFrameLayout>(R.id.agreement_layout_1).visible()
            findViewById<MyFrameLayout>(R.id.agreement_layout_2).gone()
        }

        findViewById<MyTextView>(R.id.exit_app).singleClickListener {
            // Only this activity is finished.
            ActivityUtils.finishActivity(this)
        }

        // Span offsets refer to this literal. The first book-title bracket pair spans indices 8 to
        // 19 and the second spans 21 to 30, which is what the two setSpan calls below mark.
        val topSpanForegroundColor = SpannableStringBuilder("请充分阅读并理解《诸葛易问用户服务协议》和《诸葛易问隐私政策》")
        // The builder copies the layout's text for the content view. The offsets set on it further
        // down index into that copied string.
        val spanForegroundColor: SpannableStringBuilder = SpannableStringBuilder(findViewById<MyTextView>(R.id.content).text.toString())
        val userProtocolClickUtil = ClickIntervalUtil()
        val privateProtocolClickUtil = ClickIntervalUtil()
        // Two interval objects are used, one per document. Spans that open the same document share
        // one, so a click on any of them blocks the others for the same interval.
        userProtocolClickUtil.intervalTime = 3000
        privateProtocolClickUtil.intervalTime = 3000
        // 顶部用户服务协议span
        val span1 =
            object : ClickableSpan() {
                // All six spans draw the same way: green text with no underline and a transparent
                // background.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#02C392")
                    ds.isUnderlineText = false
                    ds.bgColor = Color.TRANSPARENT
                    ds.linkColor = Color.TRANSPARENT
                }

                override fun onClick(widget: View) {
                    userProtocolClickUtil.intervalExe {
                        startWebViewActivity(
                            this@GuidePageActivity,
                            getG_LINK_USER_PROTOCOL(this@GuidePageActivity)
                        )
                    }
                }
            }
        // 顶部隐私政策span
        val span2 =
            object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#02C392")
                    ds.isUnderlineText = false
                    ds.bgColor = Color.TRANSPARENT
                    ds.linkColor = Color.TRANSPARENT
                }

                override fun onClick(widget: View) {
                    privateProtocolClickUtil.intervalExe {
                        startWebViewActivity(
                            this@GuidePageActivity,
                            getG_LINK_PRIVATE_PROTOCOL(this@GuidePageActivity)
                        )
                    }
                }
            }

        // span3正文用户服务协议span
        val span3 =
            object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#02C392")
                    ds.isUnderlineText = false
                    ds.bgColor = Color.TRANSPARENT
                    ds.linkColor = Color.TRANSPARENT
                }

                override fun onClick(widget: View) {
                    userProtocolClickUtil.intervalExe {
                        startWebViewActivity(
                            this@GuidePageActivity,
                            getG_LINK_USER_PROTOCOL(this@GuidePageActivity)
                        )
                    }
                }
            }
        // span4正文隐私政策span
        val span4 =
            object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#02C392")
                    ds.isUnderlineText = false
                    ds.bgColor = Color.TRANSPARENT
                    ds.linkColor = Color.TRANSPARENT
                }

                override fun onClick(widget: View) {
                    privateProtocolClickUtil.intervalExe {
                        startWebViewActivity(
                            this@GuidePageActivity,
                            getG_LINK_PRIVATE_PROTOCOL(this@GuidePageActivity)
                        )
                    }
                }
            }

        // span5正文权限说明span
        val span5 =
            object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#02C392")
                    ds.isUnderlineText = false
                    ds.bgColor = Color.TRANSPARENT
                    ds.linkColor = Color.TRANSPARENT
                }

                override fun onClick(widget: View) {
                    // This span uses privateProtocolClickUtil, so it shares its click interval
                    // with span2, span4 and span6.
                    privateProtocolClickUtil.intervalExe {
                        startWebViewActivity(
                            this@GuidePageActivity,
                            "https://www.app-site.example/index.php?m=ZTM&c=Active&a=newsShow&nid=ZTM65AA1D9DC3135"
                        )
                    }
                }
            }

        // span6正文第三方信息span
        val span6 =
            object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#02C392")
                    ds.isUnderlineText = false
                    ds.bgColor = Color.TRANSPARENT
                    ds.linkColor = Color.TRANSPARENT
                }

                override fun onClick(widget: View) {
                    privateProtocolClickUtil.intervalExe {
                        startWebViewActivity(
                            this@GuidePageActivity,
                            "https://www.app-site.example/index.php?m=ZTM&c=Active&a=newsShow&nid=ZTM65AA3AC99A804"
                        )
                    }
                }
            }
        // End indices are exclusive. For example, 8 to 20 marks indices 8 through 19, which is 12
        // characters including both brackets.
        topSpanForegroundColor.setSpan(span1, 8, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) // 用户服务协议
        topSpanForegroundColor.setSpan(
            span2,
            21,
            31,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        ) // 隐私政策

        // span1 and span2 are attached here as well, so each opens the same document from both
        // texts. These offsets must match the layout's content text, and setSpan throws
        // IndexOutOfBoundsException if that text is shorter than 1365 characters.
        spanForegroundColor.setSpan(span1, 18, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) // 用户服务协议
        spanForegroundColor.setSpan(span2, 31, 41, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) // 隐私政策
        spanForegroundColor.setSpan(span3, 211, 224, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanForegroundColor.setSpan(span4, 225, 235, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanForegroundColor.setSpan(span5, 1344, 1354, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanForegroundColor.setSpan(span6, 1355, 1365, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<MyTextView>(R.id.agreement_top_tv).text = topSpanForegroundColor
        // LinkMovementMethod is what passes taps on to the ClickableSpans; without it the spans
        // would draw but not respond.
        findViewById<MyTextView>(R.id.agreement_top_tv).movementMethod = LinkMovementMethod.getInstance()

        findViewById<MyTextView>(R.id.content).text = spanForegroundColor
        findViewById<MyTextView>(R.id.content).movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Both loginBtn, after a successful login, and goMainBtn come through here. The guide stays in
     * the back stack.
     */
    fun startMain() {
        startMainActivity(this@GuidePageActivity)
    }
}
