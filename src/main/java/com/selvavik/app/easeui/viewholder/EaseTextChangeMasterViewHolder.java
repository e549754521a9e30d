package com.selvavik.app.easeui.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.selvavik.app.easeui.interfaces.MessageListItemClickListener;

/**
 * Holder of the change-master card (messageType 5) row.
 */
public class EaseTextChangeMasterViewHolder extends EaseChatRowViewHolder {

    public EaseTextChangeMasterViewHolder(@NonNull View itemView, MessageListItemClickListener itemClickListener) {
        super(itemView, itemClickListener);
    }
}
