/*
 * Shows a reseller's profile header followed by a list of material items in a single RecyclerView.
 * Position 0 is the header (view type 1000), filled from the bean given to setDataBean, and
 * positions 1 to n show dataList[position - 1] (view type 1001). Each setter replaces its own
 * state and triggers a full rebind, so the header can bind before the bean arrives. When attached
 * to a GridLayoutManager, the header spans the full row while each item takes one span. Taps on
 * the header can open a web guide, copy the invite code, or open list screens, and two of these
 * depend on g_OPEN.
 */
package com.selvavik.app.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.selvavik.app.R
import com.selvavik.app.entity.ShareResellerItemBean
import com.selvavik.app.entity.TransBean
import com.selvavik.app.entity.UserResellerBean
import com.selvavik.app.ext.dp
import com.selvavik.app.ext.g_AVATAR
import com.selvavik.app.ext.g_OPEN
import com.selvavik.app.ext.loadNormal
import com.selvavik.app.ext.loadRound
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.startWebViewActivity
import com.selvavik.app.ui.activity.EWProfitListActivity
import com.selvavik.app.ui.activity.MaterialDetailsActivity
import com.selvavik.app.ui.activity.MaterialListActivity
import com.selvavik.app.ui.activity.ShareUserListActivity
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView
import com.selvavik.app.view.SquareShareImageView
import de.hdodenhof.circleimageview.CircleImageView

class ResellerUserInfoAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds only the items. The header is not stored here, so every list index is the adapter
     * position minus one.
     */
    private val dataList = ArrayList<ShareResellerItemBean>()
    /**
     * Stays null until setDataBean is called. The header reads it only through safe calls, so
     * binding before that does not throw.
     */
    private var mUserResellerBean: UserResellerBean? = null

    /**
     * Copies the entries into this adapter's own list, so later changes to the caller's list are
     * not shown until this is called again. notifyDataSetChanged also rebinds the header.
     */
    fun setDataList(list: MutableList<ShareResellerItemBean>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    fun setDataBean(bean: UserResellerBean) {
        mUserResellerBean = bean
        notifyDataSetChanged()
    }

    /**
     * The viewType comes from getItemViewType. Only 1000, which is position 0, gets the header
     * layout, and every other value gets the item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1000) {
            val view =
                View.inflate(context, R.layout.layout_reseller_top, null)
            HeaderViewHolder(view)
        } else {
            val view =
                View.inflate(context, R.layout.layout_reseller_item, null)
            ItemViewHolder(view)
        }
    }

    /**
     * Each holder is created as exactly one of the two types, so only one branch runs for any
     * position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            bindHeaderHolder(holder, position)
        }
        if (holder is ItemViewHolder) {
            bindItemHolder(holder, position)
        }
    }

    /**
     * The index is shifted past the header, so position 1 reads dataList[0]. A tap opens the
     * detail screen with that item's id wrapped in a TransBean under the "data" extra.
     */
    private fun bindItemHolder(holder: ItemViewHolder, position: Int) {
        holder.mTvContent.text = dataList[position - 1].remark
        holder.mIvHead.loadRound(dataList[position - 1].thumbnail, 3.dp)
        holder.itemView.singleClickListener {
            val intent = Intent(context, MaterialDetailsActivity::class.java)
            val bean = TransBean().apply { aValue = dataList[position - 1].id }
            intent.putExtra("data", bean)
            ActivityUtils.startActivity(intent)
        }
    }

    private fun bindHeaderHolder(holder: HeaderViewHolder, position: Int) {
        // The avatar comes from the global g_AVATAR, not from the reseller bean.
        holder.mineHead.loadNormal(g_AVATAR)
        holder.nickName.text = mUserResellerBean?.name
        holder.inviteCode.text = "邀请码：" + mUserResellerBean?.code
        holder.mTvTuiJian.text = mUserResellerBean?.tmember
        holder.mTvSumRen.text = mUserResellerBean?.torder
        holder.mTvState.text = mUserResellerBean?.levelName
        holder.mTvZhuan.text = "¥" + mUserResellerBean?.balance
        holder.mLlevel.singleClickListener { startWebViewActivity(context, mUserResellerBean?.guideUrl) }
        // Copies the invite code as plain text with no clip label, then shows a short toast.
        holder.mLlCopy.singleClickListener {
            val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cmb.setPrimaryClip(ClipData.newPlainText(null, mUserResellerBean?.code))
            ToastUtils.showShort("复制成功")
        }
        holder.mLlMore.singleClickListener { ActivityUtils.startActivity(MaterialListActivity::class.java) }
        holder.mLlAttention.singleClickListener {
            // TextUtils.equals treats two nulls as equal and otherwise uses equals. A null g_OPEN
            // therefore does not match "0", and the screen opens.
            if (!TextUtils.equals("0", g_OPEN)) {
                ActivityUtils.startActivity(ShareUserListActivity::class.java)
            }
        }
        holder.mLlBalance.singleClickListener {
            if (!TextUtils.equals("0", g_OPEN)) {
                val intent = Intent(context, EWProfitListActivity::class.java)
                intent.putExtra(
                    "data", TransBean().apply {
                        // Passes the balance and total amount as strings in aValue and bValue of
                        // the "data" extra.
                        aValue = mUserResellerBean?.balance.toString()
                        bValue = mUserResellerBean?.totalAmount.toString()
                    })
                ActivityUtils.startActivity(intent)
            }
        }
    }

    /**
     * The extra one is the header, so an empty list still shows one row.
     */
    override fun getItemCount(): Int {
        return dataList.size + 1
    }

    /**
     * The span lookup is installed only for a GridLayoutManager, and other layout managers are
     * left as they are. With spanCount 3, the header takes all 3 spans and items fill three per
     * row.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val manager = recyclerView.layoutManager
        if (manager is GridLayoutManager) {
            manager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val viewType = getItemViewType(position)
                    return if (viewType == 1000) manager.spanCount else 1
                }
            })
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 1000 else 1001
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mIvHead: SquareShareImageView = view.findViewById(R.id.mIvHead)
        val mTvContent: MyTextView = view.findViewById(R.id.mTvContent)
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mineHead: CircleImageView = view.findViewById(R.id.mineHead)
        val mLlevel: MyLinearLayout = view.findViewById(R.id.mLLLevel)
        val mLlCopy: MyLinearLayout = view.findViewById(R.id.mLlCopy)
        val mLlMore: MyLinearLayout = view.findViewById(R.id.mLlMore)
        val nickName: MyTextView = view.findViewById(R.id.nickName)
        val inviteCode: MyTextView = view.findViewById(R.id.inviteCode)
        val mTvTuiJian: MyTextView = view.findViewById(R.id.mTvTuiJian)
        val mTvSumRen: MyTextView = view.findViewById(R.id.mTvSumRen)
        val mTvZhuan: MyTextView = view.findViewById(R.id.mTvZhuan)
        val mTvState: MyTextView = view.findViewById(R.id.mTvState)
        val mLlAttention: MyLinearLayout = view.findViewById(R.id.mLlAttention)
        val mLlBalance: MyLinearLayout = view.findViewById(R.id.mLlBalance)
    }

}
