/*
 * Declares the chainable setter set for a received-image chat-history row model, so the whole row
 * can be configured in one expression. It has the same id, layout, listener and span methods as
 * the other row builders, each returning the builder so calls chain. It adds two row-specific
 * setters: one for the ChatHistoryBean and one for a click callback.
 */
package com.selvavik.app.epoxy.view.message.history;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.ChatHistoryBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface ChatImgRecvItemViewBuilder {
  ChatImgRecvItemViewBuilder id(long id);

  ChatImgRecvItemViewBuilder id(long id1, long id2);

  ChatImgRecvItemViewBuilder id(CharSequence key);

  ChatImgRecvItemViewBuilder id(CharSequence key, long id);

  ChatImgRecvItemViewBuilder id(CharSequence key, CharSequence... others);

  ChatImgRecvItemViewBuilder id(Number... ids);

  ChatImgRecvItemViewBuilder layout(int layoutRes);

  ChatImgRecvItemViewBuilder onBind(
      OnModelBoundListener<ChatImgRecvItemView_, ChatImgRecvItemView.Holder> listener);

  ChatImgRecvItemViewBuilder onUnbind(
      OnModelUnboundListener<ChatImgRecvItemView_, ChatImgRecvItemView.Holder> listener);

  ChatImgRecvItemViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ChatImgRecvItemView_, ChatImgRecvItemView.Holder> listener);

  ChatImgRecvItemViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChatImgRecvItemView_, ChatImgRecvItemView.Holder> listener);

  ChatImgRecvItemViewBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  ChatImgRecvItemViewBuilder chatHistoryBean(ChatHistoryBean chatHistoryBean);

  /**
   * The callback is a Kotlin two-argument function type, so Java callers pass a lambda taking an
   * Integer and a ChatHistoryBean and returning Unit.INSTANCE.
   */
  ChatImgRecvItemViewBuilder onClickListener(
      Function2<? super Integer, ? super ChatHistoryBean, Unit> onClickListener);
}
