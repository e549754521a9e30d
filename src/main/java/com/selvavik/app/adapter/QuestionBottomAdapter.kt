/*
 * Supplies a two-page pager for the bottom bar of a question screen: page 0 holds a collect button
 * and two count labels, and page 1 holds a comment box with a send button. Pages are inflated
 * fresh in instantiateItem, added to the container and returned as their own key, which
 * isViewFromObject compares by equality and destroyItem removes. User actions go to one listener
 * that is read at click time, so it can be set after pages exist; while it is null, taps still
 * clear the comment box but report nothing.
 */
package com.selvavik.app.adapter

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.viewpager.widget.PagerAdapter
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.selvavik.app.R
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.view.MyEditText
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView

class QuestionBottomAdapter(private val context: Context) : PagerAdapter() {

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getCount(): Int {
        return 2
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView: View

        if (position == 0) {
            itemView = View.inflate(context, R.layout.layout_question_bottom_1, null)
            val mLlShouCan = itemView.findViewById<MyLinearLayout>(R.id.mLlShouCan)
            val mIvShouCan = itemView.findViewById<MyImageView>(R.id.mIvShouCan)
            val mTvErrorNums = itemView.findViewById<MyTextView>(R.id.mTvErrorNums)
            val mTvRightNum = itemView.findViewById<MyTextView>(R.id.mTvRightNum)
            // Tagging these views lets code holding the pager reach them through findViewWithTag,
            // since the adapter keeps no reference to them.
            mIvShouCan.tag = "ivCollect"
            mTvErrorNums.tag = "errorNum"
            mTvRightNum.tag = "rightNum"
            mLlShouCan.singleClickListener {
                listener?.collectQuestion()
            }
        } else {
            itemView = View.inflate(context, R.layout.layout_question_bottom_2, null)
            val mEtComment = itemView.findViewById<MyEditText>(R.id.mEtComment)
            val mLlSend = itemView.findViewById<MyLinearLayout>(R.id.mLlSend)
            mEtComment.tag = "etComment"
            mEtComment.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // The send button shows only while the trimmed text is non-empty, and clearing the
                // box after a send hides it again.
                override fun afterTextChanged(s: Editable?) {
                    val content = mEtComment.text.toString()
                    if (!TextUtils.isEmpty(content.trim())) {
                        mLlSend.visible()
                    } else {
                        mLlSend.gone()
                    }
                }
            })

            mLlSend.singleClickListener {
                // The text is trimmed before it is checked and sent, so "  hi " is sent as "hi",
                // and whitespace-only input shows a toast.
                val content = mEtComment.text.toString().trim()
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort("请输入内容")
                } else {
                    KeyboardUtils.hideSoftInput(mEtComment)
                    mEtComment.setText("")
                    listener?.sendMsg(content)
                }
            }

            mEtComment.setOnEditorActionListener { _, actionId, _ ->
                val content = mEtComment.text.toString().trim()
                // Only IME_ACTION_SEND sends; returning false leaves the event unconsumed, so the
                // editor's default action handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.showShort("请输入内容")
                    } else {
                        KeyboardUtils.hideSoftInput(mEtComment)
                        mEtComment.setText("")
                        listener?.sendMsg(content)
                    }
                }
                false
            }
        }
        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The key returned by instantiateItem is the page view itself, so it can be removed
        // directly.
        container.removeView(obj as View)
    }

    private var listener: OnBottomLayoutClickListener? = null

    fun setOnBottomLayoutClickListener(listener: OnBottomLayoutClickListener) {
        this.listener = listener
    }

    interface OnBottomLayoutClickListener {
        fun sendMsg(content: String)
        fun collectQuestion()
    }

}
