/*
 * Collects the second step of an application form (a short strength text, a self-introduction and
 * one to three skill tags) and passes it on to the third step. The intent supplies a string map of
 * earlier answers ("PARAMS") and a MasterComeInBean ("BEAN"). The bean's SkillTagList becomes one
 * selectable tag view per non-null entry, and tagHashMap tracks which ones are chosen. On submit,
 * the fields are checked and written into map under "resume", "summary" and "title", and map plus
 * the bean go to startMasterComeInActivity3.
 */
package com.selvavik.app.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.flexbox.FlexboxLayout
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.MasterComeInBean
import com.selvavik.app.ext.dp
import com.selvavik.app.ext.getScreenWidth
import com.selvavik.app.ext.rFocus
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.startMasterComeInActivity3
import com.selvavik.app.ext.textChange
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.view.MyTextView
import kotlinx.android.synthetic.main.activity_master_come_in_2.*

/**
 * 入驻
 */
class MasterComeIn2Activity : BaseVmActivity<MineViewModel>() {

    // Kept so tag clicks can read SkillTagTermList and so the next step receives the same bean;
    // stays null when the intent has no "BEAN" extra, and then no tags are built.
    var masterComeInBean: MasterComeInBean? = null
    // Answers carried across the steps: replaced by the intent's PARAMS map when one is present,
    // then extended with this step's three keys before being handed on.
    var map: HashMap<String, String> = HashMap()
    // Chosen tags, keyed by the tag's position in SkillTagList, with the SkillTagTermList entry at
    // that position as the value; the click handler keeps it at three entries or fewer.
    private val tagHashMap = HashMap<Int, String>()

    override fun createVm(): MineViewModel = MineViewModel()

    override fun getLayoutId(): Int = R.layout.activity_master_come_in_2

    override fun onCreateV(savedInstanceState: Bundle?) {
        initViews()
    }

    override fun fetchData() {
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        sTitle("诸葛易问老师招募")
        // A PARAMS map that is present but empty closes the screen; a missing extra, or one that
        // is not a HashMap, leaves map as the empty default and the screen carries on.
        val serializable = intent.getSerializableExtra("PARAMS")
        if (serializable is HashMap<*, *>) {
            map = serializable as HashMap<String, String>
            if (map.size == 0) {
                ActivityUtils.finishActivity(this, true)
                return
            }
        }
        tag_v.rFocus(true)

        val parcelable: MasterComeInBean? =
            intent.getParcelableExtra("BEAN")
        parcelable?.let {
            // Four tags per row: screen width minus 71dp, split in four, less 1dp; with a 1080px
            // screen and dp at density 3, (1080 - 213) / 4 - 3 = 213px each.
            val width = (this.getScreenWidth() - 71.dp) / 4 - 1.dp
            val height = 30.5.dp
            this.masterComeInBean = it
            // The index passed on is the position in SkillTagList, counting null entries even
            // though no view is made for them.
            this.masterComeInBean?.SkillTagList?.forEachIndexed { index, value ->
                value?.let {
                    createTag(width, height, it, index)
                }
            }
        }

        // The counters only show the current length against 50 and 300; nothing here cuts the text
        // at those limits.
        strong_point.textChange {
            num_tv.text = "${it.length}/50"
        }
        introduce_oneself.textChange {
            num_tv_2.text = "${it.length}/300"
        }
        // Checks run in order (strength text, introduction, at least one tag), and the first
        // failure shows a message and stops, either opening the keyboard on that field or
        // scrolling back to the top.
        enter.singleClickListener {
            val strongPoint: String = strong_point?.text?.toString() ?: ""
            val introduceOneself: String = introduce_oneself?.text?.toString() ?: ""

            if (strongPoint.isEmpty()) {
                showShortMsg("请填写您的特长")
                KeyboardUtils.showSoftInput(strong_point)
                return@singleClickListener
            }
            if (introduceOneself.isEmpty()) {
                showShortMsg("请详细介绍自己")
                KeyboardUtils.showSoftInput(introduce_oneself)
                return@singleClickListener
            }
            if (tagHashMap.size == 0) {
                showShortMsg("请至少选择一个擅长技能")
                scrollView.smoothScrollTo(0, 0)
                return@singleClickListener
            }

            map["resume"] = strongPoint
            map["summary"] = introduceOneself
            if (tagHashMap.size > 0) {
                // Joins the chosen values with "|" and drops the last one, so A and B give "A|B|"
                // and then "A|B"; the order follows HashMap iteration, not the order of taps.
                var titles = ""
                tagHashMap.values.forEach {
                    titles += "$it|"
                }
                titles = titles.take(titles.length - 1)
                map["title"] = titles
            }

            //跳转到第3步
            startMasterComeInActivity3(this, masterComeInBean, map)
        }

        // Asking the parent not to intercept lets a multi-line field scroll its own text inside
        // the scroll view, and returning false still lets the field handle the touch.
        strong_point.setOnTouchListener { v, event ->
            strong_point.parent.requestDisallowInterceptTouchEvent(true)
            false
        }
        introduce_oneself.setOnTouchListener { v, event ->
            introduce_oneself.parent.requestDisallowInterceptTouchEvent(true)
            false
        }
    }

    /**
     * 创建标签
     */
    private fun createTag(
        width: Int,
        height: Int,
        text: String,
        index: Int
    ) {
        // The view is added before its layoutParams are read, because only after addView does it
        // hold the FlexboxLayout.LayoutParams that the cast expects.
        val tab = MyTextView(this)
        tab_layout.addView(tab)
        val layoutParams: FlexboxLayout.LayoutParams =
            tab.layoutParams as FlexboxLayout.LayoutParams
        layoutParams.width = width
        layoutParams.height = height
        tab.layoutParams = layoutParams

        tab.text = text

        tab.gravity = Gravity.CENTER
        tab.setBackgroundResource(R.drawable.user_evaluate_selector_bg)
        tab.textSize = 13f
        tab.setTextColor(
            ContextCompat.getColorStateList(
                this@MasterComeIn2Activity,
                R.color.user_evaluate_tag_color
            )
        )
        // Tapping a chosen tag drops it, while a fourth choice is refused with a message.
        // Afterwards every child's selected state is reset from tagHashMap by child position, and
        // the selector background and colour list draw that state.
        tab.setOnClickListener {
            if (tagHashMap.containsKey(index)) {
                tagHashMap.remove(index)
            } else {
                if (tagHashMap.values.size == 3) {
                    showShortMsg("最多可选择3个标签")
                    return@setOnClickListener
                }
                // The stored value is the SkillTagTermList entry at the same index, not the label
                // shown on the tag.
                val key = masterComeInBean?.SkillTagTermList?.get(index)
                tagHashMap[index] = key.toString()
            }
            tab_layout?.let { div ->
                val childCount = div.childCount
                for (i in 0 until childCount) {
                    val childAt = div.getChildAt(i)
                    childAt.isSelected = tagHashMap.containsKey(i)
                }
            }
        }
    }

}
