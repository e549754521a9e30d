/*
 * Epoxy model for one title row in a log list, showing its LogBean's year and month with Chinese
 * year and month suffixes; the holder looks up the title view once and bind fills it.
 */
package com.selvavik.app.epoxy.view.mine

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.R
import com.selvavik.app.entity.LogBean
import com.selvavik.app.view.MyTextView

@EpoxyModelClass(layout = R.layout.item_log_title)
abstract class LogItemViewTitle : EpoxyModelWithHolder<LogItemViewTitle.Holder>() {

    @EpoxyAttribute
    lateinit var logBean: LogBean

    override fun bind(holder: Holder) {
        super.bind(holder)
        // If logBean was never set, bind does nothing and a recycled view keeps its old title.
        if (this::logBean.isInitialized) {
            holder.title.text = "${logBean.year}年 ${logBean.month}月"
        }
    }

    class Holder : EpoxyHolder() {
        lateinit var title: MyTextView
        override fun bindView(itemView: View) {
            title = itemView.findViewById(R.id.my_title)
        }
    }
}
