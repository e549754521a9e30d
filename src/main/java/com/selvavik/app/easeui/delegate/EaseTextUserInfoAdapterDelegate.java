package com.selvavik.app.easeui.delegate;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.chat.EMMessage;
import com.selvavik.app.easeui.interfaces.MessageListItemClickListener;
import com.selvavik.app.easeui.model.styles.EaseMessageListItemStyle;
import com.selvavik.app.easeui.viewholder.EaseChatRowViewHolder;
import com.selvavik.app.easeui.viewholder.EaseTextUserInfoViewHolder;
import com.selvavik.app.easeui.widget.chatrow.EaseChatRow;
import com.selvavik.app.easeui.widget.chatrow.EaseChatRowTextUserInfo;

/**
 * Renders TXT messages tagged "10" with the user-info row and holder.
 */
public class EaseTextUserInfoAdapterDelegate extends EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder> {

    public EaseTextUserInfoAdapterDelegate() {
        super();
    }

    public EaseTextUserInfoAdapterDelegate(MessageListItemClickListener messageListItemClickListener,
                                           EaseMessageListItemStyle itemStyle) {
        super(messageListItemClickListener, itemStyle);
    }

    @Override
    public boolean isForViewType(EMMessage item, int position) {
        return item.getType() == EMMessage.Type.TXT &&
                TextUtils.equals("10", item.getStringAttribute("messageType", ""));
    }

    @Override
    protected EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender) {
        return new EaseChatRowTextUserInfo(parent.getContext(), isSender);
    }

    @Override
    public EaseChatRowViewHolder createViewHolder(View itemView, MessageListItemClickListener itemClickListener) {
        return new EaseTextUserInfoViewHolder(itemView, itemClickListener);
    }
}
