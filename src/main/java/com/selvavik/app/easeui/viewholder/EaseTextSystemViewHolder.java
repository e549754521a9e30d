package com.selvavik.app.easeui.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.selvavik.app.easeui.interfaces.MessageListItemClickListener;

/**
 * Holder of the system line (messageType 7) row.
 */
public class EaseTextSystemViewHolder extends EaseChatRowViewHolder {

    public EaseTextSystemViewHolder(@NonNull View itemView, MessageListItemClickListener itemClickListener) {
        super(itemView, itemClickListener);
    }
}
