/*
 * Feeds a RecyclerView of banner images from an ArrayList of BannerItemBean. setData stores the
 * list and getItemCount sizes the view from it. onBindViewHolder loads each item's path into the
 * item_banner image through loadRound with a getDp(5) radius. It forwards taps to the callback
 * from setOnBannerItemClickListener.
 */
package com.selvavik.app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvavik.app.R
import com.selvavik.app.entity.BannerItemBean
import com.selvavik.app.ext.getDp
import com.selvavik.app.ext.loadRound
import com.selvavik.app.view.MyImageView
import java.util.ArrayList

class BannerAdapter (context: Context) : RecyclerView.Adapter<BannerAdapter.MyViewHolder>() {

    private val inf: LayoutInflater =
        LayoutInflater.from(context)
    private var list: ArrayList<BannerItemBean>? = null
    private var block: ((position: Int, item: BannerItemBean?) -> Unit?)? = null

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: MyImageView = itemView.findViewById(R.id.item_banner_image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder =
        MyViewHolder(
            inf.inflate(R.layout.item_banner, parent, false)
        )

    /**
     * Keeps the caller's list reference and does not notify, so the caller must refresh the
     * adapter after setting or changing the list.
     */
    fun setData(list: ArrayList<BannerItemBean>) {
        this.list = list
    }

    override fun getItemCount(): Int {
        // Returns zero until setData runs, so nothing is bound before then.
        return list?.size ?: 0
    }

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(
        holder: MyViewHolder,
        position: Int
    ) {
        holder.imageView.loadRound(list?.get(position)?.path, getDp(5))
        holder.imageView.setOnClickListener {
            // Passes the position captured at bind time and looks the item up again when tapped.
            block?.invoke(position, list?.get(position))
        }
    }

    fun setOnBannerItemClickListener(block: (position: Int, item: BannerItemBean?)->Unit?){
        this.block=block
    }


}
