package com.selvavik.app.easeui.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.selvavik.app.easeui.interfaces.MessageListItemClickListener;

/**
 * Holder of the evaluate invitation card (messageType 8) row.
 */
public class EaseTextEvaluateViewHolder extends EaseChatRowViewHolder {

    public EaseTextEvaluateViewHolder(@NonNull View itemView, MessageListItemClickListener itemClickListener) {
        super(itemView, itemClickListener);
    }
}
