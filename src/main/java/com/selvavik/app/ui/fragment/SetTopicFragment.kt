package com.selvavik.app.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.KeyboardUtils
import com.selvavik.app.base.BaseFragment
import com.selvavik.app.mvvm.vm.HomeViewModel
import com.selvavik.app.mvvm.vm.ImageUploadViewModel
import kotlinx.android.synthetic.main.fragment_set_topic.*

class SetTopicFragment : BaseFragment() {
    private val homeViewModel by lazy { HomeViewModel() }
    private val imageUploadViewModel by lazy { ImageUploadViewModel() }


    var levelOptions: OptionsPickerView<String>? = null

    // region 难度相关数据
    var levelOptionsItems = ArrayList<String>()
    // Starts at 1, matching the first option, before the user has chosen anything.
    private var levelIndex = 1



    override fun onShow(show: Boolean) {
    }


    override fun onCreateV(savedInstanceState: Bundle?) {
    }

    override fun fetchData() {
    }

    // Opens the difficulty picker, building it on first use
    private inner class LevelPickerClick : ((View) -> Unit) {
        override fun invoke(p1: View) {
            // The keyboard is hidden first so that it does not cover the bottom picker.
            KeyboardUtils.hideSoftInput(mActivity)

            // The picker is built only once and then reused. Because setPicker runs only here,
            // later changes to levelOptionsItems are not shown by an existing picker.
            if (levelOptions == null) {
                levelOptions = OptionsPickerBuilder(
                    context,
                    OnOptionsSelectListener { options1, options2, options3, v ->
                        val level = if (levelOptionsItems.size > 0) {
                            levelOptionsItems[options1]
                        } else {
                            ""
                        }
                        // The picker index starts at 0, but levelIndex is stored from 1, so the
                        // first row gives levelIndex 1, matching the default.
                        levelIndex = options1 + 1
                        mTvCheckLevel.text = level
                    })
                    .setSubmitText("确定")
                    .setSubmitColor(Color.parseColor("#181A26"))
                    .setCancelText("取消")

                    .setTitleText("")
                    .setBgColor(0x01000000)

                    .setContentTextSize(16)

                    .setLabels("", "", "")
                    .setCyclic(false, false, false)
                    .setSelectOptions(0, 0, 0)
                    .setOutSideCancelable(true)
                    .isDialog(false)
                    .build<String>()

                levelOptions!!.setPicker(levelOptionsItems)
            }
            levelOptions!!.show()
        }

    }
}
