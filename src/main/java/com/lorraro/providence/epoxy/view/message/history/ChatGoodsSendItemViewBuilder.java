/*
 * Declares the chainable setup calls for a chat history row model typed on ChatGoodsSendItemView_
 * and its Holder. The calls cover four lifecycle listeners, the ChatHistoryBean to show, a click
 * callback taking an Integer and a String, the row id, the layout and the grid span. Each call
 * returns the builder, so calls can be chained in any order.
 */
package com.lorraro.providence.epoxy.view.message.history;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.ChatHistoryBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface ChatGoodsSendItemViewBuilder {
    ChatGoodsSendItemViewBuilder onBind(
            OnModelBoundListener<ChatGoodsSendItemView_, ChatGoodsSendItemView.Holder> listener
    );

    ChatGoodsSendItemViewBuilder onUnbind(
            OnModelUnboundListener<ChatGoodsSendItemView_, ChatGoodsSendItemView.Holder> listener
    );

    ChatGoodsSendItemViewBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ChatGoodsSendItemView_, ChatGoodsSendItemView.Holder> listener
    );

    ChatGoodsSendItemViewBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ChatGoodsSendItemView_, ChatGoodsSendItemView.Holder> listener
    );

    ChatGoodsSendItemViewBuilder chatHistoryBean(ChatHistoryBean chatHistoryBean);

    ChatGoodsSendItemViewBuilder onClickListener(Function2<? super Integer, ? super String, Unit> onClickListener);

    /**
     * The six id overloads key the row by one long, two longs, one or more strings, a string plus
     * a long, or any numbers. They match the id forms of Epoxy's EpoxyModel.
     */
    ChatGoodsSendItemViewBuilder id(long id);

    ChatGoodsSendItemViewBuilder id(long id1, long id2);

    ChatGoodsSendItemViewBuilder id(CharSequence key);

    ChatGoodsSendItemViewBuilder id(CharSequence key1, CharSequence... key2s);

    ChatGoodsSendItemViewBuilder id(CharSequence key, long id);

    ChatGoodsSendItemViewBuilder id(Number... ids);

    ChatGoodsSendItemViewBuilder layout(int layoutRes);

    ChatGoodsSendItemViewBuilder spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
