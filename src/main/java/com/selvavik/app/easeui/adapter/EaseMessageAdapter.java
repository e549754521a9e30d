package com.selvavik.app.easeui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMMessage;
import com.selvavik.app.easeui.delegate.EaseMessageAdapterDelegate;
import com.selvavik.app.easeui.viewholder.EaseChatRowViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat message list. Each message goes to the first registered delegate that takes it, as a sent or a
 * received row; messages that no delegate takes are left out. A time line shows above the first message and
 * above each one sent more than five minutes after the one before.
 */
public class EaseMessageAdapter extends RecyclerView.Adapter<EaseChatRowViewHolder> {

    private static final long TIME_LINE_GAP = 5 * 60 * 1000;

    private final List<EaseMessageAdapterDelegate<EMMessage, ? extends EaseChatRowViewHolder>> delegates =
            new ArrayList<>();
    private final List<EMMessage> messages = new ArrayList<>();

    public EaseMessageAdapter addDelegate(EaseMessageAdapterDelegate<EMMessage, ? extends EaseChatRowViewHolder> delegate) {
        delegates.add(delegate);
        return this;
    }

    public void setData(List<EMMessage> data) {
        messages.clear();
        for (EMMessage message : data) {
            if (delegateIndex(message, messages.size()) >= 0) {
                messages.add(message);
            }
        }
        notifyDataSetChanged();
    }

    public EMMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        EMMessage message = messages.get(position);
        return delegateIndex(message, position) * 2 + (message.direct() == EMMessage.Direct.SEND ? 1 : 0);
    }

    @NonNull
    @Override
    public EaseChatRowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegates.get(viewType / 2).onCreateViewHolder(parent, viewType % 2 == 1);
    }

    @Override
    public void onBindViewHolder(@NonNull EaseChatRowViewHolder holder, int position) {
        EMMessage message = messages.get(position);
        boolean showTimestamp = position == 0
                || message.getMsgTime() - messages.get(position - 1).getMsgTime() > TIME_LINE_GAP;
        holder.setData(message, position, showTimestamp);
    }

    private int delegateIndex(EMMessage message, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(message, position)) {
                return i;
            }
        }
        return -1;
    }
}
