/*
 * Renders one quiz question as an Epoxy list item: the question text with a single- or
 * multiple-choice tag, up to three tappable pictures, and up to ten answer rows. All work happens
 * in bind, which reads the bound QuestionDetailsBean and applies it to views that the Holder
 * looked up once in bindView. Each option row is drawn in one of three states, depending on
 * whether the question counts as submitted and whether the option was checked. Taps on an
 * unanswered option are passed to the block callback, which receives the option index and whether
 * that option is right.
 */
package com.selvavik.app.epoxy.view.qa

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.view.text.view.TagTextView
import com.selvavik.app.R
import com.selvavik.app.entity.QuestionDetailsBean
import com.selvavik.app.entity.TransBean
import com.selvavik.app.ext.getDp
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.inVisible
import com.selvavik.app.ext.loadNormal
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.ui.activity.LookImageActivity
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView
import com.selvavik.app.view.SquareZhengImageView

/**
 * The generated model uses the item_qa_top layout, so every id looked up in Holder.bindView has to
 * exist in that layout or findViewById gives null for that field.
 */
@EpoxyModelClass(layout = R.layout.item_qa_top)
abstract class QuestionTopView : EpoxyModelWithHolder<QuestionTopView.Holder>() {

    /**
     * Question data to render; bind does nothing at all until this is set.
     */
    @EpoxyAttribute
    lateinit var bean: QuestionDetailsBean

    /**
     * Called with the tapped option's index and whether its right flag equals "1"; if it is never
     * set, taps on open options do nothing.
     */
    @EpoxyAttribute
    lateinit var block: (index: Int, isRight: Boolean) -> Unit


    override fun bind(holder: Holder) {
        super.bind(holder)
        // Guards against reading an unset lateinit property, which would throw.
        if (this::bean.isInitialized) {
            // Parallel lists: index i in all three refers to the same option row (row i+1, icon
            // and text A..J), so the option loop can address a row's container, icon and label by
            // one index.
            val mLlOptions = ArrayList<ConstraintLayout>()
            val mIvOptions = ArrayList<MyImageView>()
            val mTvOptions = ArrayList<MyTextView>()
            mLlOptions.clear()
            mIvOptions.clear()
            mTvOptions.clear()
            mLlOptions.add(holder.mOption1)
            mLlOptions.add(holder.mOption2)
            mLlOptions.add(holder.mOption3)
            mLlOptions.add(holder.mOption4)
            mLlOptions.add(holder.mOption5)
            mLlOptions.add(holder.mOption6)
            mLlOptions.add(holder.mOption7)
            mLlOptions.add(holder.mOption8)
            mLlOptions.add(holder.mOption9)
            mLlOptions.add(holder.mOption10)
            mIvOptions.add(holder.mIvALeft)
            mIvOptions.add(holder.mIvBLeft)
            mIvOptions.add(holder.mIvCLeft)
            mIvOptions.add(holder.mIvDLeft)
            mIvOptions.add(holder.mIvELeft)
            mIvOptions.add(holder.mIvFLeft)
            mIvOptions.add(holder.mIvGLeft)
            mIvOptions.add(holder.mIvHLeft)
            mIvOptions.add(holder.mIvILeft)
            mIvOptions.add(holder.mIvJLeft)
            mTvOptions.add(holder.mTvA)
            mTvOptions.add(holder.mTvB)
            mTvOptions.add(holder.mTvC)
            mTvOptions.add(holder.mTvD)
            mTvOptions.add(holder.mTvE)
            mTvOptions.add(holder.mTvF)
            mTvOptions.add(holder.mTvG)
            mTvOptions.add(holder.mTvH)
            mTvOptions.add(holder.mTvI)
            mTvOptions.add(holder.mTvJ)

            // The tag image is added in front of the question text; type "1" picks dt_single_x and
            // any other value, null included, picks dt_double_x.
            holder.mTvTestQues.let {
                it.text = bean.content
                it.addImageTag {
                    imageWidth = getDp(33)
                    imageHeight = getDp(17)
                    marginRight = getDp(6)
                    imageResource =
                        if (TextUtils.equals(
                                "1",
                                bean.type
                            )
                        ) R.mipmap.dt_single_x else R.mipmap.dt_double_x
                }
            }
            // Null or empty picture list hides the whole picture strip; only the first three
            // entries are ever shown.
            val picture = bean.picture
            if (picture == null || picture?.isEmpty() == true) {
                holder.mLlPic.gone()
            } else {
                holder.mLlPic.visible()
                holder.mIvPic1.loadNormal(picture?.get(0))
                // A tap opens LookImageActivity with the tapped URL in aValue and the full list in
                // qValue; the listener reads bean.picture when tapped, not when bound.
                holder.mIvPic1.setOnClickListener {
                    val itemIntent = Intent(holder.mIvPic1.context, LookImageActivity::class.java)
                    val data = TransBean()
                    data.aValue = bean.picture?.get(0)
                    data.qValue = bean.picture
                    itemIntent.putExtra("data", data)
                    ActivityUtils.startActivity(itemIntent);

                }
                // With two pictures the third slot is made invisible; with one, both the second
                // and third are.
                if (picture?.size!! > 1) {
                    holder.mIvPic2.visible()
                    holder.mIvPic2.loadNormal(picture?.get(1))
                    holder.mIvPic2.setOnClickListener {
                        val itemIntent =
                            Intent(holder.mIvPic2.context, LookImageActivity::class.java)
                        val data = TransBean()
                        data.aValue = bean.picture?.get(1)
                        data.qValue = bean.picture
                        itemIntent.putExtra("data", data)
                        ActivityUtils.startActivity(itemIntent);
                    }

                    if (picture?.size!! > 2) {
                        holder.mIvPic3.visible()
                        holder.mIvPic3.loadNormal(picture?.get(2))
                        holder.mIvPic3.setOnClickListener {
                            val itemIntent =
                                Intent(holder.mIvPic3.context, LookImageActivity::class.java)
                            val data = TransBean()
                            data.aValue = bean.picture?.get(2)
                            data.qValue = bean.picture
                            itemIntent.putExtra("data", data)
                            ActivityUtils.startActivity(itemIntent);
                        }
                    } else {
                        holder.mIvPic3.inVisible()
                    }
                } else {
                    holder.mIvPic2.inVisible()
                    holder.mIvPic3.inVisible()
                }
            }
            // The question counts as submitted when answerNum is -1, or when answerNum has reached
            // rightNum. Example: with rightNum 2, answerNum 1 gives false and taps are still
            // accepted; answerNum 2 gives true.
            val isSubmit: Boolean = if (bean.answerNum != -1) {
                bean.answerNum >= bean.rightNum
            } else {
                true
            }
            // If options is null or empty the loop is skipped and the ten rows are not touched in
            // this bind.
            val options = bean.options
            if (!options.isNullOrEmpty()) {
                val size = options.size ?: 0
                // The loop runs over all ten rows, not over options, so rows past the option count
                // are hidden below; options past the tenth are never shown. left is the row's
                // default letter icon, from dt_xx1 for index 0 to dt_xx10 for index 9.
                mLlOptions.forEachIndexed { index, view ->
                    val left =
                        when (index) {
                            0 -> {
                                R.mipmap.dt_xx1
                            }
                            1 -> {
                                R.mipmap.dt_xx2
                            }
                            2 -> {
                                R.mipmap.dt_xx3
                            }
                            3 -> {
                                R.mipmap.dt_xx4
                            }
                            4 -> {
                                R.mipmap.dt_xx5
                            }
                            5 -> {
                                R.mipmap.dt_xx6
                            }
                            6 -> {
                                R.mipmap.dt_xx7
                            }
                            7 -> {
                                R.mipmap.dt_xx8
                            }
                            8 -> {
                                R.mipmap.dt_xx9
                            }
                            9 -> {
                                R.mipmap.dt_xx10
                            }
                            else -> R.mipmap.dt_xx1
                        }

                    // Example: with 4 options, indexes 0 to 3 are filled and 4 to 9 are hidden.
                    if (index < size!!) {
                        view.visible()
                        val optionsItemBean = options?.get(index)
                        if (isSubmit) {
                            // answerNum -1 is the submitted case that marks picked options. A
                            // checked option shows dt_xx_zq with #04CF8E if its right flag is "1",
                            // else dt_xx_cw with #F72020. An unchecked option shows dt_xx_zq with
                            // #04CF8E if it is right, else its letter icon with #333333.
                            if (bean.answerNum == -1) {
                                if (optionsItemBean != null && optionsItemBean.isCheck == 1) {
                                    mIvOptions[index].setImageResource(
                                        if (TextUtils.equals(
                                                "1",
                                                optionsItemBean.right
                                            )
                                        ) R.mipmap.dt_xx_zq else R.mipmap.dt_xx_cw
                                    )
                                    mTvOptions[index].setTextColor(
                                        Color.parseColor(
                                            (if (TextUtils.equals(
                                                    "1",
                                                    optionsItemBean.right
                                                )
                                            ) "#04CF8E" else "#F72020")
                                        )
                                    )
                                } else {
                                    // Unchecked option while answerNum is -1: right answers are
                                    // still revealed, the rest stay plain.
                                    mIvOptions[index].setImageResource(
                                        if (TextUtils.equals(
                                                "1",
                                                optionsItemBean?.right
                                            )
                                        ) R.mipmap.dt_xx_zq else left
                                    )
                                    mTvOptions[index].setTextColor(
                                        Color.parseColor(
                                            (if (TextUtils.equals(
                                                    "1",
                                                    optionsItemBean?.right
                                                )
                                            ) "#04CF8E" else "#333333")
                                        )
                                    )
                                }
                            } else {
                                // Submitted because answerNum reached rightNum: only right options
                                // are marked, and isCheck is not consulted, so a checked wrong
                                // option looks like an unpicked one.
                                mIvOptions[index].setImageResource(
                                    if (TextUtils.equals(
                                            "1",
                                            optionsItemBean?.right
                                        )
                                    ) R.mipmap.dt_xx_zq else left
                                )
                                mTvOptions[index].setTextColor(
                                    Color.parseColor(
                                        (if (TextUtils.equals(
                                                "1",
                                                optionsItemBean?.right
                                            )
                                        ) "#04CF8E" else "#333333")
                                    )
                                )
                            }
                        } else if (optionsItemBean != null && optionsItemBean.isCheck == 1) {
                            // Not yet submitted but this option was already picked: it shows its
                            // own right or wrong mark, while unpicked right options stay hidden
                            // until submission.
                            mIvOptions[index].setImageResource(
                                if (TextUtils.equals(
                                        "1",
                                        optionsItemBean.right
                                    )
                                ) R.mipmap.dt_xx_zq else R.mipmap.dt_xx_cw
                            )
                            mTvOptions[index].setTextColor(
                                Color.parseColor(
                                    (if (TextUtils.equals(
                                            "1",
                                            optionsItemBean.right
                                        )
                                    ) "#04CF8E" else "#F72020")
                                )
                            )
                        } else {
                            // Not submitted and not picked: plain letter icon and default text
                            // colour.
                            mIvOptions[index].setImageResource(left)
                            mTvOptions[index].setTextColor(Color.parseColor("#333333"))
                        }
                        // A null item (when options holds null at this index) leaves the label
                        // empty.
                        mTvOptions[index].text = optionsItemBean?.option
                        // A new listener replaces the old one on each bind, so the captured
                        // optionsItemBean, index and isSubmit always belong to the latest bind.
                        view.singleClickListener {
                            // After submission every row only shows the same short toast.
                            if (isSubmit) {
                                ToastUtils.showShort("已作答，请勿重复作答")
                            } else {
                                // Before submission an option picked earlier also only shows the
                                // toast, so a single option can't be reported twice.
                                if (optionsItemBean != null && optionsItemBean.isCheck == 1) {
                                    ToastUtils.showShort("已作答，请勿重复作答")
                                } else {
                                    // The isRight flag follows the same "1" test used for the
                                    // icons; a null item reports false.
                                    if (this::block.isInitialized) {
                                        block.invoke(
                                            index,
                                            TextUtils.equals("1", optionsItemBean?.right)
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        // The row's text and icon are reset along with hiding it, so a recycled
                        // holder shows no leftover option from an earlier bind.
                        view.gone()
                        mTvOptions[index].text = ""
                        mIvOptions[index].setImageResource(left)
                    }
                }
            }
        }
    }

    /**
     * Holds direct references to the layout's views so bind doesn't search the tree on every bind;
     * the ten rows, icons and labels are separate fields rather than arrays, and bind puts them in
     * order itself.
     */
    class Holder : EpoxyHolder() {
        lateinit var itemView: View

        /**
         * Epoxy calls this once per inflated view, before any bind on this holder; every lateinit
         * field must be assigned here, or bind throws when it touches the field.
         */
        override fun bindView(itemView: View) {
            //建议在这里findViewById以及做一些初始化的操作
            mTvTestQues = itemView.findViewById(R.id.mTvTestQues)
            mLlPic = itemView.findViewById(R.id.mLlPic)
            mIvPic1 = itemView.findViewById(R.id.mIvPic1)
            mIvPic2 = itemView.findViewById(R.id.mIvPic2)
            mIvPic3 = itemView.findViewById(R.id.mIvPic3)
            mOption1 = itemView.findViewById(R.id.mOption1)
            mOption2 = itemView.findViewById(R.id.mOption2)
            mOption3 = itemView.findViewById(R.id.mOption3)
            mOption4 = itemView.findViewById(R.id.mOption4)

            mIvALeft = itemView.findViewById(R.id.mIvALeft)
            mIvBLeft = itemView.findViewById(R.id.mIvBLeft)
            mIvCLeft = itemView.findViewById(R.id.mIvCLeft)
            mIvDLeft = itemView.findViewById(R.id.mIvDLeft)

            mTvA = itemView.findViewById(R.id.mTvA)
            mTvB = itemView.findViewById(R.id.mTvB)
            mTvC = itemView.findViewById(R.id.mTvC)
            mTvD = itemView.findViewById(R.id.mTvD)

            mOption5 = itemView.findViewById(R.id.mOption5)
            mOption6 = itemView.findViewById(R.id.mOption6)
            mOption7 = itemView.findViewById(R.id.mOption7)
            mOption8 = itemView.findViewById(R.id.mOption8)
            mOption9 = itemView.findViewById(R.id.mOption9)
            mOption10 = itemView.findViewById(R.id.mOption10)

            mIvELeft = itemView.findViewById(R.id.mIvELeft)
            mIvFLeft = itemView.findViewById(R.id.mIvFLeft)
            mIvGLeft = itemView.findViewById(R.id.mIvGLeft)
            mIvHLeft = itemView.findViewById(R.id.mIvHLeft)
            mIvILeft = itemView.findViewById(R.id.mIvILeft)
            mIvJLeft = itemView.findViewById(R.id.mIvJLeft)

            mTvE = itemView.findViewById(R.id.mTvE)
            mTvF = itemView.findViewById(R.id.mTvF)
            mTvG = itemView.findViewById(R.id.mTvG)
            mTvH = itemView.findViewById(R.id.mTvH)
            mTvI = itemView.findViewById(R.id.mTvI)
            mTvJ = itemView.findViewById(R.id.mTvJ)


            // Keeps the root view; bind itself only uses the individual fields.
            this.itemView = itemView
        }

        /**
         * TagTextView supplies addImageTag, which bind uses to put the question-type icon in front
         * of the content.
         */
        lateinit var mTvTestQues: TagTextView
        lateinit var mLlPic: MyLinearLayout
        lateinit var mIvPic1: SquareZhengImageView
        lateinit var mIvPic2: SquareZhengImageView
        lateinit var mIvPic3: SquareZhengImageView
        lateinit var mOption1: ConstraintLayout
        lateinit var mOption2: ConstraintLayout
        lateinit var mOption3: ConstraintLayout
        lateinit var mOption4: ConstraintLayout
        lateinit var mIvALeft: MyImageView
        lateinit var mIvBLeft: MyImageView
        lateinit var mIvCLeft: MyImageView
        lateinit var mIvDLeft: MyImageView
        lateinit var mTvA: MyTextView
        lateinit var mTvB: MyTextView
        lateinit var mTvC: MyTextView
        lateinit var mTvD: MyTextView
        lateinit var mOption5: ConstraintLayout
        lateinit var mOption6: ConstraintLayout
        lateinit var mOption7: ConstraintLayout
        lateinit var mOption8: ConstraintLayout
        lateinit var mOption9: ConstraintLayout
        lateinit var mOption10: ConstraintLayout
        lateinit var mIvELeft: MyImageView
        lateinit var mIvFLeft: MyImageView
        lateinit var mIvGLeft: MyImageView
        lateinit var mIvHLeft: MyImageView
        lateinit var mIvILeft: MyImageView
        lateinit var mIvJLeft: MyImageView
        lateinit var mTvE: MyTextView
        lateinit var mTvF: MyTextView
        lateinit var mTvG: MyTextView
        lateinit var mTvH: MyTextView
        lateinit var mTvI: MyTextView
        lateinit var mTvJ: MyTextView

    }
}
