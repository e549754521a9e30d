package com.selvavik.app.easeui.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.selvavik.app.easeui.interfaces.MessageListItemClickListener;

/**
 * Holder of the fill-in-your-details card (messageType 16) row.
 */
public class EaseTextInformationViewHolder extends EaseChatRowViewHolder {

    public EaseTextInformationViewHolder(@NonNull View itemView, MessageListItemClickListener itemClickListener) {
        super(itemView, itemClickListener);
    }
}
