/*
 * Screen for adding an entry with two helpers. A keyword link opens KeyWordListActivity for a
 * result, and a returned string fills the content field. A help overlay steps through six fixed
 * instructions. mIndex holds the step on screen, and the next button advances it and rewrites the
 * help text. After the last step the button resets everything so the overlay reopens at step one.
 */
package com.selvavik.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.view.MyEditText
import com.selvavik.app.view.MyFrameLayout
import com.selvavik.app.view.MyTextView

class AddBookActivity : BaseVmActivity<MineViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_add_book
    }

    /**
     * Index into helpList of the step being shown. The next-button logic keeps it within 0..5.
     */
    private var mIndex = 0
    private val helpList = arrayListOf<String>(
        "第一步，打开抖音app",
        "第二步，点击底部添加（加号）按钮",
        "第三步，点击录制按钮，录制视频",
        "第四步，录制完成后，点击选择音乐添加音乐（选填）",
        "第五步，点击添加文字（选填）",
        "第六步，点击保存至本地相册"
    )

    override fun onCreateV(savedInstanceState: Bundle?) {
        sTitle("添加宝典")
        // Making mTvFL focusable and requesting focus, including in touch mode, lets this view
        // take focus when the screen opens.
        findViewById<MyTextView>(R.id.mTvFL).isFocusable = true
        findViewById<MyTextView>(R.id.mTvFL).isFocusableInTouchMode = true
        findViewById<MyTextView>(R.id.mTvFL).requestFocus()
        findViewById<MyTextView>(R.id.mTvFL).requestFocusFromTouch()
        //点击 搜索关键词的keyword
        findViewById<MyTextView>(R.id.mTvAdKey)?.singleClickListener {
            ActivityUtils.startActivityForResult(this@AddBookActivity, KeyWordListActivity::class.java, 1000)
        }
        //点击 展示扫描帮助
        findViewById<MyTextView>(R.id.mTvScanHelp)?.singleClickListener {
            findViewById<MyFrameLayout>(R.id.mFlHelp).visibility = View.VISIBLE
        }
        //点击 下一步
        findViewById<MyTextView>(R.id.mTvNext)?.setOnClickListener {
            // 5 is the last index of the six-item helpList. At mIndex 4 a tap shows index 5, and
            // the following tap closes the overlay.
            if (mIndex < 5) {
                mIndex++
                showHelpContent(mIndex)
            } else {
                mIndex = 0
                findViewById<MyFrameLayout>(R.id.mFlHelp).visibility = View.GONE
                // Restoring the first step's text means the next opening of the overlay starts at
                // step one, matching mIndex 0.
                findViewById<MyTextView>(R.id.mTvHelpContent).text = helpList[0]
            }
        }
    }

    private fun showHelpContent(index: Int) {
        // index must lie in 0..5, or the list lookup throws IndexOutOfBoundsException.
        findViewById<MyTextView>(R.id.mTvHelpContent).text = helpList[index]
    }

    override fun createVm(): MineViewModel {
        return MineViewModel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result with request code 1000 and result code 1001 fills the field. Other results
        // are ignored.
        if (requestCode == 1000 && resultCode == 1001) {
            // data1 is null if the intent is null or has no "data" extra.
            val data1 = data?.getStringExtra("data")
            findViewById<MyEditText>(R.id.mEtContent).setText(data1)
        }
    }

}
