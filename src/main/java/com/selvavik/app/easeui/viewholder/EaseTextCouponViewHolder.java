package com.selvavik.app.easeui.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.selvavik.app.easeui.interfaces.MessageListItemClickListener;

/**
 * Holder of the coupon card (messageType 3) row.
 */
public class EaseTextCouponViewHolder extends EaseChatRowViewHolder {

    public EaseTextCouponViewHolder(@NonNull View itemView, MessageListItemClickListener itemClickListener) {
        super(itemView, itemClickListener);
    }
}
