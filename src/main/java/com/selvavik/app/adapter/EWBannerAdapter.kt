/*
 * Feeds a RecyclerView of banner images from a List of SystemInfoBean.BannerBean, using the same
 * item_banner layout as BannerAdapter. setData stores the list and getItemCount sizes the view
 * from it. Each bound image loads its path through loadRoundFitXy with a getDp(10) radius and
 * forwards taps to the callback from setOnBannerItemClickListener.
 */
package com.selvavik.app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvavik.app.R
import com.selvavik.app.entity.SystemInfoBean
import com.selvavik.app.ext.getDp
import com.selvavik.app.ext.loadRoundFitXy
import com.selvavik.app.view.MyImageView

class EWBannerAdapter (context: Context) : RecyclerView.Adapter<EWBannerAdapter.MyViewHolder>() {

    private val inf: LayoutInflater =
        LayoutInflater.from(context)
    private var list: List<SystemInfoBean.BannerBean>? = null
    private var block: ((position: Int, item: SystemInfoBean.BannerBean?) -> Unit?)? = null

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: MyImageView = itemView.findViewById(R.id.item_banner_image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder =
        MyViewHolder(
            inf.inflate(R.layout.item_banner, parent, false)
        )

    /**
     * Stores the reference without notifying, so the caller refreshes the adapter afterwards.
     */
    fun setData(list: List<SystemInfoBean.BannerBean>) {
        this.list = list
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(
        holder: MyViewHolder,
        position: Int
    ) {
        holder.imageView.loadRoundFitXy(list?.get(position)?.path, getDp(10))
        holder.imageView.setOnClickListener {
            // Passes the position captured at bind time and looks the item up again when tapped.
            block?.invoke(position, list?.get(position))
        }
    }

    fun setOnBannerItemClickListener(block: (position: Int, item: SystemInfoBean.BannerBean?)->Unit?){
        this.block=block
    }


}
