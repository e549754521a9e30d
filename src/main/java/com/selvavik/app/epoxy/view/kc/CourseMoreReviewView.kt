/*
 * Renders one row of a course review exchange as an Epoxy model. The bean's rType picks the line
 * shown in the tag text view. Only type 1, a question, also shows up to three tappable pictures
 * and a flow layout of answer choices. For a question, bind restores earlier picks from clickList
 * and works out which choices are correct. Each tap then reports the bean, a result code and the
 * tapped position through blockAnswer. Tapping the text of a type 2 or 3 row that carries analysis
 * calls blockAnalysis.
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
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.flow.DoubleTagFlowLayout
import com.selvavik.app.view.flow.FlowLayout
import com.selvavik.app.view.flow.TagAdapter

@EpoxyModelClass(layout = R.layout.item_more_course_review_item)
abstract class CourseMoreReviewView : EpoxyModelWithHolder<CourseMoreReviewView.Holder>() {

    /**
     * Hashed into the model's equality, so a changed bean makes Epoxy rebind the row.
     */
    @EpoxyAttribute
    lateinit var bean: DoubleReviewBean

    /**
     * Left out of hashing, so a new lambda instance alone does not force a rebind. It receives the
     * bean, a result code (0, 1 or 2, chosen in the tap handler below) and the tapped choice
     * index.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var blockAnswer: (DoubleReviewBean, Int, Int) -> Unit

    /**
     * Called only from the text tap, for rType 2 or 3 when analysis is not empty.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var blockAnalysis: (DoubleReviewBean) -> Unit

    override fun bind(holder: Holder) {
        super.bind(holder)
        // Until bean is set, bind leaves the recycled views exactly as they were.
        if (::bean.isInitialized) {
            // Only types 0 to 5 set the text; any other value keeps whatever a reused holder
            // showed last.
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
                    // For types 2 and 3, empty analysis gives plain colored text. Otherwise an
                    // HTML string colors the result and a second label in separate font spans, and
                    // the text tap handler below reacts to it.
                    if (TextUtils.isEmpty(bean.analysis)) {
                        holder.mTvText.text = "恭喜您答对了"
                        holder.mTvText.setTextColor(Color.parseColor("#43CD80"))
                    } else {
                        holder.mTvText.text = Html.fromHtml("<font color='#43CD80'>恭喜您答对了&nbsp;&nbsp;&nbsp;&nbsp;</font><font color='#0000FF'>查看解析</font>")
                    }
                }
                3 -> {
                    if (TextUtils.isEmpty(bean.analysis)) {
                        holder.mTvText.text = "回答错误，请重新选择"
                        holder.mTvText.setTextColor(Color.parseColor("#F92622"))
                    } else {
                        holder.mTvText.text = Html.fromHtml("<font color='#F92622'>回答错误，请重新选择&nbsp;&nbsp;&nbsp;&nbsp;</font><font color='#0000FF'>查看解析</font>")
                    }
                }
                4 -> {
                    holder.mTvText.text = "本节课程已结束"
                    holder.mTvText.setTextColor(Color.parseColor("#000000"))
                }
                // Type 5 shows the question field after a fixed prefix.
                5 -> {
                    holder.mTvText.text = "[解析]：${bean.question}"
                    holder.mTvText.setTextColor(Color.parseColor("#0000FF"))
                }
            }
            // The flow layout and picture row are hidden for every type but 1, so a holder reused
            // from a question row shows no stale choices.
            holder.mFlowLayout.visibility = if (bean.rType == 1) View.VISIBLE else View.GONE
            if (bean.rType != 1) {
                holder.mLlPic.gone()
            }
            if (bean.rType == 1) {
                // Shows up to three pictures from picList. A tap opens LookImageActivity with the
                // tapped entry as aValue and the whole list as qValue.
                if (!bean.picList.isNullOrEmpty()) {
                    holder.mLlPic.visible()
                    holder.mIvPic1.loadNormal(bean.picList?.get(0))
                    holder.mIvPic1.singleClickListener {
                        val intent = Intent(holder.mIvPic1.context, LookImageActivity::class.java)
                        val transBean = TransBean()
                        transBean.aValue = bean.picList?.get(0)
                        transBean.qValue = bean.picList
                        intent.putExtra("data", transBean)
                        ActivityUtils.startActivity(intent)
                    }
                    // With exactly two entries the third view is hidden; entries past the third
                    // are never shown.
                    if (bean.picList?.size!! > 1) {
                        holder.mIvPic2.visible()
                        holder.mIvPic2.loadNormal(bean.picList?.get(1))
                        holder.mIvPic2.singleClickListener {
                            val intent = Intent(holder.mIvPic2.context, LookImageActivity::class.java)
                            val transBean = TransBean()
                            transBean.aValue = bean.picList?.get(1)
                            transBean.qValue = bean.picList
                            intent.putExtra("data", transBean)
                            ActivityUtils.startActivity(intent)
                        }
                        if (bean.picList?.size!! > 2) {
                            holder.mIvPic3.visible()
                            holder.mIvPic3.loadNormal(bean.picList?.get(2))
                            holder.mIvPic3.singleClickListener {
                                val intent = Intent(holder.mIvPic3.context, LookImageActivity::class.java)
                                val transBean = TransBean()
                                transBean.aValue = bean.picList?.get(2)
                                transBean.qValue = bean.picList
                                intent.putExtra("data", transBean)
                                ActivityUtils.startActivity(intent)
                            }
                        } else holder.mIvPic3.gone()
                    } else {
                        holder.mIvPic2.gone()
                        holder.mIvPic3.gone()
                    }
                } else holder.mLlPic.gone()
                // indices of the correct answers
                val intList = arrayListOf<Int>()
                // Collects the indices whose bol is true; for example, answers with bol false,
                // true, true give intList [1, 2].
                bean.answerList?.let {
                    for (b in it.withIndex()) {
                        if (b.value.bol) intList.add(b.index)
                    }
                }
                // More than one correct index marks the question as multi-select with an extra tag
                // on the text.
                if (intList.size > 1) {
                    holder.mTvText.addTextTag {
                        text = "[多选]"
                        textColor = Color.parseColor("#0000FF")
                        textSize = getSp(14).toFloat()
                        backgroundColor = Color.WHITE
                    }
                }
                // Limits how many choices the layout lets be selected to the number of correct
                // answers.
                holder.mFlowLayout.maxSelectCount = intList.size
                val adapter = object : TagAdapter<AnswerBean>(bean.answerList) {
                    override fun getView(parent: FlowLayout?, position: Int, t: AnswerBean?): View {
                        val tv = LayoutInflater.from(holder.mFlowLayout.context).inflate(R.layout.layout_item_tag, holder.mFlowLayout, false) as TextView
                        tv.text = t?.content
                        return tv
                    }
                }
                holder.mFlowLayout.adapter = adapter
                // Restores the selections stored in clickList. This runs after the adapter is
                // attached, so earlier picks reappear on each rebind.
                bean.clickList?.let {
                    if (it.size > 0) {
                        val set = hashSetOf<Int>()
                        for (s in it) {
                            set.add(s)
                        }
                        adapter.setSelectedList(set)
                    }
                }
                // Passes the correct indices to the layout as well.
                holder.mFlowLayout.checkIndexList = intList
                holder.mFlowLayout.onTagClickListener = object : DoubleTagFlowLayout.OnTagClickListener {
                    override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                        // Taps do nothing unless the bean allows clicks and blockAnswer is set. A
                        // wrong choice always reports 0. A correct choice reports 2 when the
                        // layout's selected list already holds one fewer entry than there are
                        // correct answers, else 1. With intList [0, 2] and nothing selected,
                        // tapping 2 reports 1, and then tapping 0 reports 2. With a single correct
                        // answer, the first correct tap reports 2. With no correct answers, every
                        // tap reports 0.
                        if (bean.canClick && ::blockAnswer.isInitialized)
                            if (holder.mFlowLayout.selectedList.size == intList.size - 1)
                                blockAnswer(bean, if (intList.includeInt(position)) 2 else 0, position)
                            else
                                blockAnswer(bean, if (intList.includeInt(position)) 1 else 0, position)
                        // Returns true for every tap, including those ignored by the check above.
                        return true
                    }
                }
            }
            // Set for every row type; the condition inside decides whether blockAnalysis runs.
            holder.mTvText.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (::blockAnalysis.isInitialized && (bean.rType == 2 || bean.rType == 3) && !TextUtils.isEmpty(bean.analysis))
                        blockAnalysis(bean)
                }
            })
        }
    }

    /**
     * Scans the list one item at a time; a null or empty list gives false.
     */
    private fun List<Int>?.includeInt(index: Int): Boolean {
        if (this != null && size > 0) {
            for (i in indices) {
                if (index == this[i]) {
                    return true
                }
            }
        }
        return false
    }

    inner class Holder : EpoxyHolder() {
        lateinit var mTvText: TagTextView
        lateinit var mFlowLayout: DoubleTagFlowLayout
        lateinit var mLlPic: MyLinearLayout
        lateinit var mIvPic1: MyImageView
        lateinit var mIvPic2: MyImageView
        lateinit var mIvPic3: MyImageView

        /**
         * Looks up the views by id once per holder; bind reuses these references on every rebind.
         */
        override fun bindView(itemView: View) {
            mTvText = itemView.findViewById(R.id.mTvText)
            mFlowLayout = itemView.findViewById(R.id.mFlowLayout)
            mLlPic = itemView.findViewById(R.id.mLlPic)
            mIvPic1 = itemView.findViewById(R.id.mIvPic1)
            mIvPic2 = itemView.findViewById(R.id.mIvPic2)
            mIvPic3 = itemView.findViewById(R.id.mIvPic3)
        }
    }
}
