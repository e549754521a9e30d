package com.selvavik.app.easeui.delegate;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.chat.EMMessage;
import com.selvavik.app.easeui.interfaces.MessageListItemClickListener;
import com.selvavik.app.easeui.model.styles.EaseMessageListItemStyle;
import com.selvavik.app.easeui.viewholder.EaseChatRowViewHolder;
import com.selvavik.app.easeui.viewholder.EaseTextSystemViewHolder;
import com.selvavik.app.easeui.widget.chatrow.EaseChatRow;
import com.selvavik.app.easeui.widget.chatrow.EaseChatRowTextSystem;

/**
 * Renders TXT messages tagged "7" with the system text row and holder. The class name carries
 * "KF", but the row it builds is the system row.
 */
public class EaseTextInSystemKFAdapterDelegate extends EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder> {

    public EaseTextInSystemKFAdapterDelegate() {
        super();
    }

    public EaseTextInSystemKFAdapterDelegate(MessageListItemClickListener messageListItemClickListener,
                                             EaseMessageListItemStyle itemStyle) {
        super(messageListItemClickListener, itemStyle);
    }

    @Override
    public boolean isForViewType(EMMessage item, int position) {
        return item.getType() == EMMessage.Type.TXT &&
                TextUtils.equals("7", item.getStringAttribute("messageType", ""));
    }

    @Override
    protected EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender) {
        return new EaseChatRowTextSystem(parent.getContext(), isSender);
    }

    @Override
    public EaseChatRowViewHolder createViewHolder(View itemView, MessageListItemClickListener itemClickListener) {
        return new EaseTextSystemViewHolder(itemView, itemClickListener);
    }
}
