package com.selvavik.app.easeui.delegate;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.chat.EMMessage;
import com.selvavik.app.easeui.interfaces.MessageListItemClickListener;
import com.selvavik.app.easeui.model.styles.EaseMessageListItemStyle;
import com.selvavik.app.easeui.viewholder.EaseChatRowViewHolder;
import com.selvavik.app.easeui.viewholder.EaseTextChangeMasterViewHolder;
import com.selvavik.app.easeui.widget.chatrow.EaseChatRow;
import com.selvavik.app.easeui.widget.chatrow.EaseChatRowTextChangeMaster;

/**
 * Picks text messages whose "messageType" attribute is exactly "5" and renders them with the
 * change-master row and view holder.
 */
public class EaseTextChangeMasterAdapterDelegate extends EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder> {

    public EaseTextChangeMasterAdapterDelegate() {
        super();
    }

    public EaseTextChangeMasterAdapterDelegate(MessageListItemClickListener messageListItemClickListener,
                                               EaseMessageListItemStyle itemStyle) {
        super(messageListItemClickListener, itemStyle);
    }

    @Override
    public boolean isForViewType(EMMessage item, int position) {
        return item.getType() == EMMessage.Type.TXT &&
                TextUtils.equals("5", item.getStringAttribute("messageType", ""));
    }

    @Override
    protected EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender) {
        return new EaseChatRowTextChangeMaster(parent.getContext(), isSender);
    }

    @Override
    public EaseChatRowViewHolder createViewHolder(View itemView, MessageListItemClickListener itemClickListener) {
        return new EaseTextChangeMasterViewHolder(itemView, itemClickListener);
    }
}
