package com.selvavik.app.easeui.delegate;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.chat.EMMessage;
import com.selvavik.app.easeui.interfaces.MessageListItemClickListener;
import com.selvavik.app.easeui.model.styles.EaseMessageListItemStyle;
import com.selvavik.app.easeui.viewholder.EaseChatRowViewHolder;
import com.selvavik.app.easeui.viewholder.EaseTextGoodsViewHolder;
import com.selvavik.app.easeui.widget.chatrow.EaseChatRow;
import com.selvavik.app.easeui.widget.chatrow.EaseChatRowTextGoods;

/**
 * 商品文本信息
 */
public class EaseTextGoodsAdapterDelegate extends EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder> {

    public EaseTextGoodsAdapterDelegate() {
        super();
    }

    public EaseTextGoodsAdapterDelegate(MessageListItemClickListener messageListItemClickListener,
                                         EaseMessageListItemStyle itemStyle) {
        super(messageListItemClickListener, itemStyle);
    }

    @Override
    public boolean isForViewType(EMMessage item, int position) {
        return item.getType() == EMMessage.Type.TXT &&
                TextUtils.equals("0", item.getStringAttribute("messageType", ""));
    }

    @Override
    protected EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender) {
        return new EaseChatRowTextGoods(parent.getContext(), isSender);
    }

    @Override
    public EaseChatRowViewHolder createViewHolder(View itemView, MessageListItemClickListener itemClickListener) {
        return new EaseTextGoodsViewHolder(itemView, itemClickListener);
    }
}
