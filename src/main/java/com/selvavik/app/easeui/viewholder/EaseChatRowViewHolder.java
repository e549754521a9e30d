package com.selvavik.app.easeui.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMMessage;
import com.selvavik.app.easeui.interfaces.MessageListItemClickListener;
import com.selvavik.app.easeui.widget.chatrow.EaseChatRow;

/**
 * Holds one EaseChatRow of the message list and hands the row its message. A tap on the bubble goes to
 * {@link #onBubbleClick}, which holders of playable messages take over; everything else reaches the list's
 * click listener.
 */
public class EaseChatRowViewHolder extends RecyclerView.ViewHolder {

    private final MessageListItemClickListener itemClickListener;
    private final MessageListItemClickListener rowClickListener = new MessageListItemClickListener() {
        @Override
        public boolean onBubbleClick(EMMessage message) {
            return EaseChatRowViewHolder.this.onBubbleClick(message);
        }

        @Override
        public boolean onBubbleLongClick(View v, EMMessage message) {
            return itemClickListener != null && itemClickListener.onBubbleLongClick(v, message);
        }

        @Override
        public boolean onResendClick(EMMessage message) {
            return itemClickListener != null && itemClickListener.onResendClick(message);
        }
    };

    public EaseChatRowViewHolder(@NonNull View itemView, MessageListItemClickListener itemClickListener) {
        super(itemView);
        this.itemClickListener = itemClickListener;
    }

    public void setData(EMMessage message, int position, boolean showTimestamp) {
        getChatRow().setUpView(message, position, rowClickListener, showTimestamp);
    }

    public EaseChatRow getChatRow() {
        return (EaseChatRow) itemView;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    protected boolean onBubbleClick(EMMessage message) {
        return itemClickListener != null && itemClickListener.onBubbleClick(message);
    }
}
