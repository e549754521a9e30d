package com.selvavik.app.easeui.delegate;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selvavik.app.easeui.interfaces.MessageListItemClickListener;
import com.selvavik.app.easeui.model.styles.EaseMessageListItemStyle;
import com.selvavik.app.easeui.widget.chatrow.EaseChatRow;

/**
 * One kind of row of the chat message list (EaseMessageAdapter): which messages it shows, the row for a sent
 * or a received one, and the holder of that row.
 */
public abstract class EaseMessageAdapterDelegate<T, VH extends RecyclerView.ViewHolder> {

    private MessageListItemClickListener itemClickListener;
    private EaseMessageListItemStyle itemStyle;

    public EaseMessageAdapterDelegate() {
    }

    public EaseMessageAdapterDelegate(MessageListItemClickListener itemClickListener,
                                      EaseMessageListItemStyle itemStyle) {
        this.itemClickListener = itemClickListener;
        this.itemStyle = itemStyle;
    }

    public abstract boolean isForViewType(T item, int position);

    protected abstract EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender);

    protected abstract VH createViewHolder(View itemView, MessageListItemClickListener itemClickListener);

    public VH onCreateViewHolder(ViewGroup parent, boolean isSender) {
        EaseChatRow row = getEaseChatRow(parent, isSender);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return createViewHolder(row, itemClickListener);
    }
}
