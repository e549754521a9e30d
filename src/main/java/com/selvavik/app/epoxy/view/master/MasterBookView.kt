/*
 * Shows up to four book items from one list as cards in a single Epoxy row, laid out from the
 * item_master_book layout. The holder looks up the views of all four cards once, and the model's
 * bind fills card k from list index k-1. Each card shows the item's image, title, term name and
 * favour count, and its top image area gets a height that keeps the image's aspect ratio at column
 * width. Tapping a card opens the video player for items whose type is "2" and a web page for all
 * others.
 */
package com.selvavik.app.epoxy.view.master

import android.content.Intent
import android.text.TextUtils
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.selvavik.app.R
import com.selvavik.app.entity.BookItemsBean
import com.selvavik.app.entity.TransBean
import com.selvavik.app.ext.getDp
import com.selvavik.app.ext.loadNormal
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.startWebViewActivity
import com.selvavik.app.ext.string2Int
import com.selvavik.app.ui.activity.VideoPlayerActivity
import com.selvavik.app.view.MyFrameLayout
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyTextView
import android.view.View

/**
 * Annotated abstract so Epoxy can generate the concrete model that binds this layout and carries
 * the bean attribute.
 */
@EpoxyModelClass(layout = R.layout.item_master_book)
abstract class MasterBookView:EpoxyModelWithHolder<MasterBookView.MyHolder>() {
    /**
     * Up to four items are used; any entries past index 3 are ignored. Being an EpoxyAttribute, it
     * is set on the generated model and takes part in its diffing.
     */
    @EpoxyAttribute
    lateinit var bean: List<BookItemsBean>

    // Width of one column: screen width minus 30dp, split in two
    private val mWidth: Int by lazy { (ScreenUtils.getScreenWidth() - getDp(30)) / 2 }

    /**
     * Sets visibility for every card first, then fills each card whose index exists, nesting each
     * check inside the previous one since a list longer than k is also longer than k-1. Views of
     * cards past the list's end are not reset, so they keep the content and click listener from
     * the holder's last bind and are only hidden.
     */
    override fun bind(holder: MyHolder) {
        super.bind(holder)
        // If the attribute was never assigned, reading it would throw, so bind returns before
        // touching any view and the holder keeps whatever it last showed.
        if (!this::bean.isInitialized) {
            return
        }

        // Cards 1, 3 and 4 use GONE and take no space when their item is missing.
        holder.mCardView1.visibility = if (bean.size > 0) View.VISIBLE else View.GONE
        // The second card alone uses INVISIBLE, so it still takes its space when the list has a
        // single item.
        holder.mCardView2.visibility = if (bean.size > 1) View.VISIBLE else View.INVISIBLE
        holder.mCardView3.visibility = if (bean.size > 2) View.VISIBLE else View.GONE
        holder.mCardView4.visibility = if (bean.size > 3) View.VISIBLE else View.GONE

        if (bean.size > 0) {
            val bean1 = bean[0]
            holder.mIvPic1.loadNormal(bean1.imageURL)
            holder.mTvContent1.text = bean1.title
            holder.mTvName1.text = bean1.termName
            holder.mTvZanNum1.text = bean1.favourNum
            // TextUtils.equals returns false when status is null, so null and every value other
            // than "1" get the second icon.
            holder.mIvZan1.setImageResource(if (TextUtils.equals("1", bean1.status)) R.mipmap.cbd_xh else R.mipmap.cbd_xh_select)

            // A missing or unparsable size gives 0 here, and any 0 sends the height calculation to
            // the square fallback below.
            val imageWidth = bean1.imageWidth?.string2Int() ?: 0
            val imageHeight = bean1.imageHeight?.string2Int() ?: 0
            // A fresh LayoutParams is built from the current one and only its height is changed,
            // so the width and other settings come from the existing params.
            val lp: LinearLayout.LayoutParams = LinearLayout.LayoutParams(holder.mFlTop1.layoutParams)
            // The height scales the column width by the image's height-to-width ratio, then
            // truncates. Example: with mWidth 495 and an image 600 wide by 900 tall, 495 * 900 =
            // 445500, times 1.0F then divided by 600 gives 742.5, stored as 742.
            if (imageWidth > 0 && imageHeight > 0) {
                lp.height = (mWidth * imageHeight * 1.0F / imageWidth).toInt()
            } else {
                // Without usable dimensions the image area becomes a square one column wide.
                lp.height = mWidth
            }
            holder.mFlTop1.layoutParams = lp
            // The badge appears only for type "2", the same check that chooses the video player on
            // tap.
            holder.mTvVideoType1.visibility = if (TextUtils.equals("2", bean1.type)) View.VISIBLE else View.GONE
            // The listener is set again on every bind and captures this bind's item, so a recycled
            // holder opens the item it now shows, not an earlier one.
            holder.mCardView1.singleClickListener {
                // Type "2" starts VideoPlayerActivity with a TransBean under the "data" extra; any
                // other type, including null, hands linkURL to startWebViewActivity with the
                // card's context.
                if (TextUtils.equals("2", bean1.type)) {
                    val intent = Intent(holder.mCardView1.context, VideoPlayerActivity::class.java)
                    // The item's nID goes in aValue and its termID in bValue; the player reads
                    // them from the "data" extra.
                    val transBean = TransBean().apply {
                        aValue = bean1.nID
                        bValue = bean1.termID
                        cValue = ""
                    }
                    intent.putExtra("data", transBean)
                    ActivityUtils.startActivity(intent)
                } else {
                    startWebViewActivity(holder.mCardView1.context, bean1.linkURL)
                }
            }

            // The second card repeats the first card's steps with bean[1] and the second set of
            // views.
            if  (bean.size > 1) {
                val bean2 = bean[1]
                holder.mIvPic2.loadNormal(bean2.imageURL)
                holder.mTvContent2.text = bean2.title
                holder.mTvName2.text = bean2.termName
                holder.mTvZanNum2.text = bean2.favourNum
                holder.mIvZan2.setImageResource(if (TextUtils.equals("1", bean2.status)) R.mipmap.cbd_xh else R.mipmap.cbd_xh_select)
                val imageWidth = bean2.imageWidth?.string2Int() ?: 0
                val imageHeight = bean2.imageHeight?.string2Int() ?: 0
                val lp: LinearLayout.LayoutParams = LinearLayout.LayoutParams(holder.mFlTop2.layoutParams)
                if (imageWidth > 0 && imageHeight > 0) {
                    lp.height = (mWidth * imageHeight * 1.0F / imageWidth).toInt()
                } else {
                    lp.height = mWidth
                }
                holder.mFlTop2.layoutParams = lp
                holder.mTvVideoType2.visibility = if (TextUtils.equals("2", bean2.type)) View.VISIBLE else View.GONE
                holder.mCardView2.singleClickListener {
                    if (TextUtils.equals("2", bean2.type)) {
                        val intent = Intent(holder.mCardView2.context, VideoPlayerActivity::class.java)
                        val transBean = TransBean().apply {
                            aValue = bean2.nID
                            bValue = bean2.termID
                            cValue = ""
                        }
                        intent.putExtra("data", transBean)
                        ActivityUtils.startActivity(intent)
                    } else {
                        startWebViewActivity(holder.mCardView2.context, bean2.linkURL)
                    }
                }

                // The third card follows the same steps with bean[2]; it is reached only when
                // cards 1 and 2 were filled.
                if (bean.size > 2) {
                    val bean3 = bean[2]
                    holder.mIvPic3.loadNormal(bean3.imageURL)
                    holder.mTvContent3.text = bean3.title
                    holder.mTvName3.text = bean3.termName
                    holder.mTvZanNum3.text = bean3.favourNum
                    holder.mIvZan3.setImageResource(if (TextUtils.equals("1", bean3.status)) R.mipmap.cbd_xh else R.mipmap.cbd_xh_select)
                    val imageWidth = bean3.imageWidth?.string2Int() ?: 0
                    val imageHeight = bean3.imageHeight?.string2Int() ?: 0
                    val lp: LinearLayout.LayoutParams = LinearLayout.LayoutParams(holder.mFlTop3.layoutParams)
                    if (imageWidth > 0 && imageHeight > 0) {
                        lp.height = (mWidth * imageHeight * 1.0F / imageWidth).toInt()
                    } else {
                        lp.height = mWidth
                    }
                    holder.mFlTop3.layoutParams = lp
                    holder.mTvVideoType3.visibility = if (TextUtils.equals("2", bean3.type)) View.VISIBLE else View.GONE
                    holder.mCardView3.singleClickListener {
                        if (TextUtils.equals("2", bean3.type)) {
                            val intent = Intent(holder.mCardView3.context, VideoPlayerActivity::class.java)
                            val transBean = TransBean().apply {
                                aValue = bean3.nID
                                bValue = bean3.termID
                                cValue = ""
                            }
                            intent.putExtra("data", transBean)
                            ActivityUtils.startActivity(intent)
                        } else {
                            startWebViewActivity(holder.mCardView3.context, bean3.linkURL)
                        }
                    }

                    // The fourth and last card follows the same steps with bean[3]; list entries
                    // after index 3 never reach the screen.
                    if (bean.size > 3) {
                        val bean4 = bean[3]
                        holder.mIvPic4.loadNormal(bean4.imageURL)
                        holder.mTvContent4.text = bean4.title
                        holder.mTvName4.text = bean4.termName
                        holder.mTvZanNum4.text = bean4.favourNum
                        holder.mIvZan4.setImageResource(if (TextUtils.equals("1", bean4.status)) R.mipmap.cbd_xh else R.mipmap.cbd_xh_select)
                        val imageWidth = bean4.imageWidth?.string2Int() ?: 0
                        val imageHeight = bean4.imageHeight?.string2Int() ?: 0
                        val lp: LinearLayout.LayoutParams = LinearLayout.LayoutParams(holder.mFlTop4.layoutParams)
                        if (imageWidth > 0 && imageHeight > 0) {
                            lp.height = (mWidth * imageHeight * 1.0F / imageWidth).toInt()
                        } else {
                            lp.height = mWidth
                        }
                        holder.mFlTop4.layoutParams = lp
                        holder.mTvVideoType4.visibility = if (TextUtils.equals("2", bean4.type)) View.VISIBLE else View.GONE
                        holder.mCardView4.singleClickListener {
                            if (TextUtils.equals("2", bean4.type)) {
                                val intent = Intent(holder.mCardView4.context, VideoPlayerActivity::class.java)
                                val transBean = TransBean().apply {
                                    aValue = bean4.nID
                                    bValue = bean4.termID
                                    cValue = ""
                                }
                                intent.putExtra("data", transBean)
                                ActivityUtils.startActivity(intent)
                            } else {
                                startWebViewActivity(holder.mCardView4.context, bean4.linkURL)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds references to every view of the four cards so bind does not search the view tree each
     * time. Each field stays unset until bindView runs, and reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    class MyHolder : EpoxyHolder() {
        /**
         * Epoxy calls this once when the holder is created for an inflated layout. Every id must
         * exist in item_master_book with a type matching its field, or the lookup or its cast
         * fails here.
         */
        override fun bindView(itemView: View) {
            mCardView1 = itemView.findViewById(R.id.mCardView1)
            mFlTop1 = itemView.findViewById(R.id.mFlTop1)
            mIvPic1 = itemView.findViewById(R.id.mIvPic1)
            mTvContent1 = itemView.findViewById(R.id.mTvContent1)
            mTvName1 = itemView.findViewById(R.id.mTvName1)
            mTvZanNum1 = itemView.findViewById(R.id.mTvZanNum1)
            mIvZan1 = itemView.findViewById(R.id.mIvZan1)

            mCardView2 = itemView.findViewById(R.id.mCardView2)
            mFlTop2 = itemView.findViewById(R.id.mFlTop2)
            mIvPic2 = itemView.findViewById(R.id.mIvPic2)
            mTvContent2 = itemView.findViewById(R.id.mTvContent2)
            mTvName2 = itemView.findViewById(R.id.mTvName2)
            mTvZanNum2 = itemView.findViewById(R.id.mTvZanNum2)
            mIvZan2 = itemView.findViewById(R.id.mIvZan2)

            mCardView3 = itemView.findViewById(R.id.mCardView3)
            mFlTop3 = itemView.findViewById(R.id.mFlTop3)
            mIvPic3 = itemView.findViewById(R.id.mIvPic3)
            mTvContent3 = itemView.findViewById(R.id.mTvContent3)
            mTvName3 = itemView.findViewById(R.id.mTvName3)
            mTvZanNum3 = itemView.findViewById(R.id.mTvZanNum3)
            mIvZan3 = itemView.findViewById(R.id.mIvZan3)

            mCardView4 = itemView.findViewById(R.id.mCardView4)
            mFlTop4 = itemView.findViewById(R.id.mFlTop4)
            mIvPic4 = itemView.findViewById(R.id.mIvPic4)
            mTvContent4 = itemView.findViewById(R.id.mTvContent4)
            mTvName4 = itemView.findViewById(R.id.mTvName4)
            mTvZanNum4 = itemView.findViewById(R.id.mTvZanNum4)
            mIvZan4 = itemView.findViewById(R.id.mIvZan4)

            mTvVideoType1 = itemView.findViewById(R.id.mTvVideoType1)
            mTvVideoType2 = itemView.findViewById(R.id.mTvVideoType2)
            mTvVideoType3 = itemView.findViewById(R.id.mTvVideoType3)
            mTvVideoType4 = itemView.findViewById(R.id.mTvVideoType4)
            // Keeps the inflated root view for callers that need it; bind uses only the card
            // views.
            this.itemView = itemView
        }

        /**
         * The root view passed to bindView; the fields below follow the same numbering as the
         * cards, with suffix k meaning list index k-1.
         */
        lateinit var itemView: View
        lateinit var mCardView1: CardView
        lateinit var mFlTop1: MyFrameLayout
        lateinit var mIvPic1: MyImageView
        lateinit var mTvContent1: MyTextView
        lateinit var mTvName1: MyTextView
        lateinit var mTvZanNum1: MyTextView
        lateinit var mIvZan1: MyImageView

        lateinit var mCardView2: CardView
        lateinit var mFlTop2: MyFrameLayout
        lateinit var mIvPic2: MyImageView
        lateinit var mTvContent2: MyTextView
        lateinit var mTvName2: MyTextView
        lateinit var mTvZanNum2: MyTextView
        lateinit var mIvZan2: MyImageView

        lateinit var mCardView3: CardView
        lateinit var mFlTop3: MyFrameLayout
        lateinit var mIvPic3: MyImageView
        lateinit var mTvContent3: MyTextView
        lateinit var mTvName3: MyTextView
        lateinit var mTvZanNum3: MyTextView
        lateinit var mIvZan3: MyImageView

        lateinit var mCardView4: CardView
        lateinit var mFlTop4: MyFrameLayout
        lateinit var mIvPic4: MyImageView
        lateinit var mTvContent4: MyTextView
        lateinit var mTvName4: MyTextView
        lateinit var mTvZanNum4: MyTextView
        lateinit var mIvZan4: MyImageView
        /**
         * Despite their names, the four video-type badges are image views; bind only toggles their
         * visibility.
         */
        lateinit var mTvVideoType1: MyImageView
        lateinit var mTvVideoType2: MyImageView
        lateinit var mTvVideoType3: MyImageView
        lateinit var mTvVideoType4: MyImageView
    }
}
