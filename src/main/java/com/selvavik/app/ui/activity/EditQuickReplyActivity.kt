/*
 * Adds, edits or deletes a quick reply, based on a TransBean passed as the "data" extra. When
 * aValue is "1", the page opens in edit mode, prefilled from cValue with the delete and confirm
 * actions shown. Otherwise it opens in add mode. Each action builds a parameter map for
 * MineViewModel.editQuickReply, and the activity finishes once liveData returns a model with
 * editQuick set.
 */
package com.selvavik.app.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.entity.TransBean
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.mvvm.vm.MineViewModel
import kotlinx.android.synthetic.main.activity_edit_quick_reply.*

/**
 *  description : 添加或编辑快捷回复
 */
class EditQuickReplyActivity : BaseVmActivity<MineViewModel>() {

    private var mTransBean: TransBean? = null
    private var isAddPage: Boolean = true   //是否是添加页面；false=编辑页面


    override fun createVm(): MineViewModel {
        return MineViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_quick_reply
    }

    override fun fetchData() {
        super.fetchData()
        // The caller must pass a TransBean under "data", since the non-null cast throws otherwise.
        // onCreateV reads mTransBean to pick the mode.
        mTransBean = intent.getSerializableExtra("data") as TransBean
    }

    override fun onCreateV(savedInstanceState: Bundle?) {

        //判断是添加还是编辑页面
        if (TextUtils.equals("1", mTransBean?.aValue)) {
            isAddPage = false
            sTitle("编辑快捷回复")
            mAddLayout.gone()
            mEditLayout.visible()
            mEtAliAccount.setText(mTransBean?.cValue)
            // This runs before initListener registers the watcher. So the first count is the
            // untrimmed length, for example 3 for "hi ", while later edits show the trimmed
            // length.
            mTvNum.text = mTransBean?.cValue?.length.toString()
        } else {
            isAddPage = true
            sTitle("添加快捷回复")
            mAddLayout.visible()
            mEditLayout.gone()
        }

        findViewById<View>(R.id.toolbarLine)?.gone()

        initListener()
    }

    @SuppressLint("SetTextI18n")
    private fun initListener() {
        //监听输入框的数据变化
        mEtAliAccount.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                val accountName = mEtAliAccount.text.toString().trim()
                // Counts trimmed text, so text made only of spaces shows "0".
                if (accountName.isNotEmpty()) {
                    mTvNum.text = accountName.length.toString()
                } else {
                    mTvNum.text = "0"
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })


        //删除
        mTvDelete.singleClickListener {
            deleteReply()
        }

        //确定修改
        mTvSure.singleClickListener {
            sureEditReply()
        }

        //点击添加
        mAddLayout.singleClickListener {
            // In add mode isAddPage is true, so this click sends act "add" with no id.
            sureEditReply()
        }

    }

    /**
     * 删除快捷回复
     */
    private fun deleteReply() {
        val editCon = mEtAliAccount.text.toString().trim()

        val map: HashMap<String, String> = HashMap()
        map["act"] = "del"
        // bValue is the reply id. If it is null, toString sends the text "null".
        map["id"] = mTransBean?.bValue.toString()
        // Delete sends the current text but does not require it to be non-empty.
        map["content"] = editCon

        vm?.editQuickReply(map)
    }


    /**
     * 编辑或者添加快捷回复
     */
    private fun sureEditReply() {
        val editCon = mEtAliAccount.text.toString().trim()
        if (TextUtils.isEmpty(editCon)) {
            ToastUtils.showShort("请先输入内容")
            return
        }
        val map: HashMap<String, String> = HashMap()
        val act = if (isAddPage) "add" else "edit"
        map["act"] = act

        // Only an edit sends the id. An add lets the server assign one.
        if (!isAddPage) {
            map["id"] = mTransBean?.bValue.toString()
        }
        map["content"] = editCon

        vm?.editQuickReply(map)
    }


    override fun initObserver() {
        super.initObserver()
        vm?.liveData?.observe(this, Observer { model -> //请求成功的结果
            model?.let {
                when {
                    // One branch covers all three actions, because each one returns editQuick. It
                    // shows a success toast and closes the page.
                    model.editQuick != null -> { // 添加、修改或者删除快捷回复
                        ToastUtils.showShort("操作成功")
                        finish()
                    }
                }
            }
        })
    }




}
