package com.selvavik.app.easeui.delegate;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.chat.EMMessage;
import com.selvavik.app.easeui.interfaces.MessageListItemClickListener;
import com.selvavik.app.easeui.model.styles.EaseMessageListItemStyle;
import com.selvavik.app.easeui.viewholder.EaseChatRowViewHolder;
import com.selvavik.app.easeui.viewholder.EaseTextOrderTimeViewHolder;
import com.selvavik.app.easeui.widget.chatrow.EaseChatRow;
import com.selvavik.app.easeui.widget.chatrow.EaseChatRowTextOrderTime;

/**
 * Renders order-time text rows. A message matches on either of two signals.
 */
public class EaseTextOrderTimeAdapterDelegate extends EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder> {

    public EaseTextOrderTimeAdapterDelegate() {
        super();
    }

    public EaseTextOrderTimeAdapterDelegate(MessageListItemClickListener messageListItemClickListener,
                                            EaseMessageListItemStyle itemStyle) {
        super(messageListItemClickListener, itemStyle);
    }

    @Override
    public boolean isForViewType(EMMessage item, int position) {
        return item.getType() == EMMessage.Type.TXT &&
                (TextUtils.equals("9", item.getStringAttribute("messageType", ""))
                        || !TextUtils.isEmpty(item.getStringAttribute("createDateTime", "")));
    }

    @Override
    protected EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender) {
        return new EaseChatRowTextOrderTime(parent.getContext(), isSender);
    }

    @Override
    public EaseChatRowViewHolder createViewHolder(View itemView, MessageListItemClickListener itemClickListener) {
        return new EaseTextOrderTimeViewHolder(itemView, itemClickListener);
    }
}
