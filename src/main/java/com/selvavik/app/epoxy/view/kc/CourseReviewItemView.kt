/*
 * Renders one review row in an Epoxy list from a DoubleReviewBean. It picks the prompt text by
 * rType and, for question rows, shows up to three pictures and a flow layout of selectable
 * answers. Epoxy calls bindView once to look up the views and then bind for each row. User actions
 * leave through three lambda attributes, for the next link, the analysis link and answer taps.
 * Each lambda is checked for initialisation before it is called, so a model that lacks one still
 * binds but ignores that action.
 */
package com.selvavik.app.epoxy.view.kc

import android.content.Intent
import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.blankj.utilcode.util.ActivityUtils
import com.view.text.view.TagTextView
import com.selvavik.app.R
import com.selvavik.app.entity.AnswerBean
import com.selvavik.app.entity.DoubleReviewBean
import com.selvavik.app.entity.TransBean
import com.selvavik.app.ext.getSp
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.loadNormal
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.ui.activity.LookImageActivity
import com.selvavik.app.view.MyFrameLayout
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView
import com.selvavik.app.view.flow.DoubleTagFlowLayout
import com.selvavik.app.view.flow.FlowLayout
import com.selvavik.app.view.flow.TagAdapter
import de.hdodenhof.circleimageview.CircleImageView
import java.io.Serializable

@EpoxyModelClass(layout = R.layout.layout_item_double_review)
abstract class CourseReviewItemView : EpoxyModelWithHolder<CourseReviewItemView.Holder>() {

    /**
     * Holds every value bind reads, among them rType, the answers with their bol flags, the saved
     * clicks and the picture URLs.
     */
    @EpoxyAttribute
    lateinit var bean: DoubleReviewBean

    /**
     * Receives the bean when the "next" text is tapped.
     */
    @EpoxyAttribute
    lateinit var block: (DoubleReviewBean) -> Unit
    /**
     * Receives the bean when the prompt text is tapped on a right or wrong result row that has a
     * non-empty analysis.
     */
    @EpoxyAttribute
    lateinit var blockAnalysis: (DoubleReviewBean) -> Unit
    @EpoxyAttribute
    lateinit var blockAnswer: (DoubleReviewBean,Int,Int) -> Unit//(点击结果:0选错1选对2全部选对,答案位置)


    /**
     * Sets every view on each call because Epoxy reuses holders, so visibility is reset rather
     * than left over from a previous row.
     */
    override fun bind(holder: Holder) {
        super.bind(holder)
        // Binding without a bean leaves the recycled views as they were and attaches no listeners.
        if (!this::bean.isInitialized) return


        // An rType outside 0 to 5 leaves the text and colour from whatever row used this holder
        // before.
        when (bean.rType) {
            0 -> {
                holder.mTvText.text = "现在我们复习一下吧"
                holder.mTvText.setTextColor(Color.parseColor("#000000"))
            }
            1 -> {
                holder.mTvText.text = bean.question
                holder.mTvText.setTextColor(Color.parseColor("#000000"))
            }
            2 -> {
                // With an analysis present, the text becomes HTML with a second coloured segment,
                // which the tap handler at the end of bind treats as the analysis link.
                if (TextUtils.isEmpty(bean.analysis)) {
                    holder.mTvText.text = "恭喜您答对了"
                    holder.mTvText.setTextColor(Color.parseColor("#43CD80"))
                } else {
                    holder.mTvText.text =
                        Html.fromHtml(
                            "<font color='#43CD80'>恭喜您答对了&nbsp;&nbsp;&nbsp;&nbsp;</font><font color='#0000FF'>查看解析</font>"
                        )
                }
            }
            3 -> {
                if (TextUtils.isEmpty(bean.analysis)) {
                    holder.mTvText.text = "回答错误，请重新选择"
                    holder.mTvText.setTextColor(Color.parseColor("#F92622"))
                } else {
                    holder.mTvText.text =
                        Html.fromHtml(
                            "<font color='#F92622'>回答错误，请重新选择&nbsp;&nbsp;&nbsp;&nbsp;</font><font color='#0000FF'>查看解析</font>"
                        )

                }
            }
            4 -> {
                holder.mTvText.text = "本节课程已结束"
                holder.mTvText.setTextColor(Color.parseColor("#000000"))
            }
            5 -> {//解析
                holder.mTvText.text = "[解析]：" + bean.question
                holder.mTvText.setTextColor(Color.parseColor("#0000FF"))
            }
        }

        holder.mTvNext.text = "查看其它${bean.count}条题目》"

        // An isLast of 0 hides the next link, and any other value shows it.
        holder.mLlNext.visibility = if (bean.isLast == 0) View.GONE else View.VISIBLE
        holder.mFlowLayout.visibility = if (bean.rType == 1) View.VISIBLE else View.GONE

        if (bean.rType != 1) {
            holder.mLlPic.gone()
        }

        if (bean.rType == 1) {

            // Pictures fill slots in order, so a list of 2 shows slots 1 and 2 and hides slot 3.
            if (bean.picList.isNullOrEmpty().not()) {
                holder.mLlPic.visible()

                holder.mIvPic1.loadNormal(bean.picList?.get(0))
                holder.mIvPic1.singleClickListener {
                    val intent = Intent(holder.mIvPic1.context, LookImageActivity::class.java)
                    // The viewer gets the tapped URL as aValue and the whole list as qValue, so it
                    // can start at that picture and still page through the rest.
                    intent.putExtra("data", TransBean().apply {
                        aValue = bean.picList?.get(0)
                        qValue = bean.picList
                    } as Serializable)
                    ActivityUtils.startActivity(intent)
                }

                if (bean.picList!!.size > 1) {
                    holder.mIvPic2.visible()
                    holder.mIvPic2.loadNormal(bean.picList?.get(1))
                    holder.mIvPic2.singleClickListener {
                        val intent = Intent(holder.mIvPic2.context, LookImageActivity::class.java)
                        intent.putExtra("data", TransBean().apply {
                            aValue = bean.picList?.get(1)
                            qValue = bean.picList
                        } as Serializable)
                        ActivityUtils.startActivity(intent)
                    }

                    if (bean.picList!!.size > 2) {
                        holder.mIvPic3.visible()
                        holder.mIvPic3.loadNormal(bean.picList?.get(2))
                        holder.mIvPic3.singleClickListener {
                            val intent = Intent(holder.mIvPic3.context, LookImageActivity::class.java)
                            intent.putExtra("data", TransBean().apply {
                                aValue = bean.picList?.get(2)
                                qValue = bean.picList
                            } as Serializable)
                            ActivityUtils.startActivity(intent)
                        }
                    } else {
                        holder.mIvPic3.gone()
                    }
                } else {
                    holder.mIvPic2.gone()
                    holder.mIvPic3.gone()
                }
            } else {
                holder.mLlPic.gone()
            }

            // Collects the indices of correct answers. For example, bol flags [false, true, false,
            // true] give list = [1, 3].
            var index = 0
            val list = ArrayList<Int>()//正确位置
            bean.answerList?.forEach {
                if (it.bol) {
                    list.add(index)
                }
                index++
            }

            // More than one correct index marks the question as multiple choice by adding a tag to
            // the prompt.
            if (list.size > 1) {
                holder.mTvText.addTextTag {
                    text = "[多选]"
                    textColor = Color.parseColor("#0000FF")
                    textSize = 14.getSp().toFloat()
                    backgroundColor = Color.WHITE
                }

            }
            // Limits how many tags can be selected to the number of correct answers, 2 in the
            // example above.
            holder.mFlowLayout.setMaxSelectCount(list.size)
            val adapter = object : TagAdapter<AnswerBean>(bean.answerList) {
                override fun getView(parent: FlowLayout, position: Int, t: AnswerBean?): View {
                    return (LayoutInflater.from(holder.mFlowLayout.context).inflate(R.layout.layout_item_tag, holder.mFlowLayout, false) as TextView).apply {
                        text = t?.content
                    }
                }
            }
            holder.mFlowLayout.adapter = adapter





            // Restores earlier selections from clickList by their indices, so a rebound row shows
            // what was already picked.
            bean.clickList?.let {
                if (it.size > 0) {
                    val hashSet = HashSet<Int>()
                    it.forEach { number ->
                        hashSet.add(number)
                    }
                    adapter.setSelectedList(hashSet)
                }
            }

            // Passes the correct indices to the flow layout.
            holder.mFlowLayout.setCheckIndexList(list)
            // Taps are ignored unless bean.canClick is true, and the listener always returns true.
            holder.mFlowLayout.setOnTagClickListener { _, position, _ ->
                if (bean.canClick) {
                    if (this::blockAnswer.isInitialized) {
                        // Code 2 is reported only when the selected count already equals the
                        // number of correct answers minus one. With list = [1, 3] and one tag
                        // selected, tapping 3 reports 2, tapping 0 reports 0, and at zero
                        // selected, tapping 1 reports 1.
                        if (holder.mFlowLayout.selectedList.size == list.size - 1) {//选满
                            blockAnswer(bean, if (includeInt(position, list)) 2 else 0, position)
                        } else {
                            blockAnswer(bean, if (includeInt(position, list)) 1 else 0, position)
                        }
                    }
                }
                true
            }

        }


        holder.mTvNext.singleClickListener {
            if (this::block.isInitialized) {
                block(bean)
            }
        }


        // A plain click listener is used, so repeated taps are not filtered the way
        // singleClickListener may filter them.
        holder.mTvText.setOnClickListener {
            if (this::blockAnalysis.isInitialized && (bean.rType == 2 || bean.rType == 3) && TextUtils.isEmpty(bean.analysis).not()) {
                blockAnalysis(bean)
            }
        }
    }

    /**
     * Caches the views found in the row layout so bind does not look them up each time.
     */
    inner class Holder : EpoxyHolder() {
        lateinit var mTvText: TagTextView
        lateinit var mFlowLayout: DoubleTagFlowLayout
        lateinit var mLlNext: MyFrameLayout
        lateinit var mTvNext: MyTextView
        lateinit var mCivHead: CircleImageView
        lateinit var mLlPic: MyLinearLayout
        lateinit var mIvPic1: MyImageView
        lateinit var mIvPic2: MyImageView
        lateinit var mIvPic3: MyImageView

        override fun bindView(itemView: View) {
            mTvText = itemView.findViewById(R.id.mTvText)
            mFlowLayout = itemView.findViewById(R.id.mFlowLayout)
            mLlNext = itemView.findViewById(R.id.mLlNext)
            mTvNext = itemView.findViewById(R.id.mTvNext)
            mCivHead = itemView.findViewById(R.id.mCivHead)
            mLlPic = itemView.findViewById(R.id.mLlPic)
            mIvPic1 = itemView.findViewById(R.id.mIvPic1)
            mIvPic2 = itemView.findViewById(R.id.mIvPic2)
            mIvPic3 = itemView.findViewById(R.id.mIvPic3)
        }

    }

    /**
     * Linear search for position among the correct indices. A null or empty list gives false.
     */
    private fun includeInt(position: Int, list: List<Int>?): Boolean {
        if (list != null && list.size > 0) {
            for (i in 0..(list.size - 1)) {
                if (position == list[i]) {
                    return true
                }
            }
        }
        return false
    }
}
