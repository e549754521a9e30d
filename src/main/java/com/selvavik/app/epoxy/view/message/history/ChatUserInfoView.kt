/*
 * Renders a chat-history row as a user card, built from message content that holds a user
 * description as JSON (name, sex, birthplace, birthday, question and an optional product name).
 * Holder.bindView looks up the views once, and bind then parses chatHistoryBean.content with Gson
 * and fills those views. When IS_MASTER is set, tapping the card sends type 2 and the bean to
 * onClickListener. Otherwise the card's listener is cleared, because a recycled holder keeps
 * listeners from earlier binds.
 */
package com.selvavik.app.epoxy.view.message.history

import android.text.TextUtils
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.blankj.utilcode.util.GsonUtils
import com.selvavik.app.R
import com.selvavik.app.entity.ChatHistoryBean
import com.selvavik.app.entity.ChatUserInfoBean
import com.selvavik.app.ext.IS_MASTER
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.view.MyTextView

@EpoxyModelClass(layout = R.layout.ease_userinfo_show)
abstract class ChatUserInfoView : EpoxyModelWithHolder<ChatUserInfoView.Holder>() {
    @EpoxyAttribute
    lateinit var chatHistoryBean: ChatHistoryBean

    @EpoxyAttribute
    var onClickListener: ((type: Int, chatHistoryBean: ChatHistoryBean) -> Unit)? = null

    /**
     * Evaluated lazily on first access and then cached for this model instance.
     */
    private val isMaster by lazy { IS_MASTER }

    override fun bind(holder: Holder) {
        super.bind(holder)
        // Skips the whole bind when the bean was never assigned, so the holder's views stay as the
        // previous bind left them.
        if (this::chatHistoryBean.isInitialized) {
            // The message content carries the user info as JSON
            val content = chatHistoryBean.content?.toString() ?: ""
            if (!TextUtils.isEmpty(content)) {
                holder.content_layout?.visible()
                // If Gson yields null, bind stops here with the card already shown and no fields
                // written.
                val userInfo = GsonUtils.fromJson(content, ChatUserInfoBean::class.java) ?: return
                // The product label is hidden when productName is null or empty, but its text is
                // still assigned on the next line.
                if (TextUtils.isEmpty(userInfo.productName)){
                    holder.look_userinfo_type?.gone()
                } else {
                    holder.look_userinfo_type?.visible()
                }
                holder.look_userinfo_type?.text = userInfo.productName.toString()
                holder.tv_name?.text = userInfo.userName.toString()
                holder.tv_sex?.text = userInfo.userSex.toString()
                holder.tv_address?.text = userInfo.userBirthplace.toString()
                // Adds a trailing space only when a solar birthday exists: "1990-01-01" with lunar
                // text L gives "1990-01-01 L", and an empty birthday gives just "L".
                val birthDay = if (TextUtils.isEmpty(userInfo.userBirthday)) "" else "${userInfo.userBirthday} "
                holder.tv_birthday?.text = birthDay + userInfo.userLunarBirthday
                holder.tv_content?.text = userInfo.userQuestion.toString()

                if (isMaster){
                    holder.content_layout?.singleClickListener {
                        onClickListener?.invoke(2, chatHistoryBean)
                    }
                } else {
                    // Clearing the listener stops a recycled holder from keeping a click handler
                    // set by an earlier master bind.
                    holder.content_layout?.setOnClickListener(null)
                }
            } else {
                // Empty content hides the whole card and drops any listener it had.
                holder.content_layout?.gone()
                holder.content_layout?.setOnClickListener(null)
            }
        }
    }

    /**
     * Every view is nullable and used through ?., so an id missing from the layout leaves that
     * view untouched.
     */
    class Holder : EaseHolder() {
        var content_layout: View? = null
        var tv_name: MyTextView? = null
        var tv_sex: MyTextView? = null
        var tv_address: MyTextView? = null
        var tv_birthday: MyTextView? = null
        var tv_content: MyTextView? = null
        var look_userinfo_type: MyTextView? = null

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // The timestamp view from EaseHolder is hidden for this row type.
            timestamp?.gone()
            content_layout = itemView.findViewById(R.id.content_layout)
            tv_name = itemView.findViewById(R.id.tv_name)
            tv_sex = itemView.findViewById(R.id.tv_sex)
            tv_address = itemView.findViewById(R.id.tv_address)
            tv_birthday = itemView.findViewById(R.id.tv_birthday)
            tv_content = itemView.findViewById(R.id.tv_content)
            look_userinfo_type = itemView.findViewById(R.id.look_userinfo_type)
        }
    }
}
