package com.selvavik.app.easeui.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.selvavik.app.easeui.interfaces.MessageListItemClickListener;

/**
 * Holder of the appointment time card (messageType 9) row.
 */
public class EaseTextOrderTimeViewHolder extends EaseChatRowViewHolder {

    public EaseTextOrderTimeViewHolder(@NonNull View itemView, MessageListItemClickListener itemClickListener) {
        super(itemView, itemClickListener);
    }
}
