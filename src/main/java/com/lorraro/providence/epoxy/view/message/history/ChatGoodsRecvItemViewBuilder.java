/*
 * Declares the chainable setup calls for a chat history row model typed on ChatGoodsRecvItemView_
 * and its Holder. The calls cover four lifecycle listeners, the ChatHistoryBean to show, a click
 * callback taking an Integer and a String, the row id, the layout and the grid span. Each call
 * returns the builder, so a caller can chain them in any order before adding the model to a
 * controller. ChatGoodsRecvItemView_ implements it.
 */
package com.lorraro.providence.epoxy.view.message.history;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.ChatHistoryBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface ChatGoodsRecvItemViewBuilder {
    ChatGoodsRecvItemViewBuilder onBind(
            OnModelBoundListener<ChatGoodsRecvItemView_, ChatGoodsRecvItemView.Holder> listener
    );

    ChatGoodsRecvItemViewBuilder onUnbind(
            OnModelUnboundListener<ChatGoodsRecvItemView_, ChatGoodsRecvItemView.Holder> listener
    );

    ChatGoodsRecvItemViewBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ChatGoodsRecvItemView_, ChatGoodsRecvItemView.Holder> listener
    );

    ChatGoodsRecvItemViewBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ChatGoodsRecvItemView_, ChatGoodsRecvItemView.Holder> listener
    );

    ChatGoodsRecvItemViewBuilder chatHistoryBean(ChatHistoryBean chatHistoryBean);

    ChatGoodsRecvItemViewBuilder onClickListener(Function2<? super Integer, ? super String, Unit> onClickListener);

    /**
     * The six id overloads key the row by one long, two longs, one or more strings, a string plus
     * a long, or any numbers. ChatGoodsRecvItemView_ passes each to the matching EpoxyModel id
     * method.
     */
    ChatGoodsRecvItemViewBuilder id(long id);

    ChatGoodsRecvItemViewBuilder id(long id1, long id2);

    ChatGoodsRecvItemViewBuilder id(CharSequence key);

    ChatGoodsRecvItemViewBuilder id(CharSequence key1, CharSequence... key2s);

    ChatGoodsRecvItemViewBuilder id(CharSequence key, long id);

    ChatGoodsRecvItemViewBuilder id(Number... ids);

    ChatGoodsRecvItemViewBuilder layout(int layoutRes);

    ChatGoodsRecvItemViewBuilder spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
