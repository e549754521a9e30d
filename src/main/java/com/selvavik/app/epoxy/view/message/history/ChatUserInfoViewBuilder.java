/*
 * Declares the chainable setters for configuring a ChatUserInfoView_ model before it is placed in
 * a list. Each method returns the builder, so calls can be strung together. The listener types are
 * fixed to ChatUserInfoView_ and its Holder.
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

public interface ChatUserInfoViewBuilder {
  ChatUserInfoViewBuilder layout(int layoutRes);

  ChatUserInfoViewBuilder onBind(OnModelBoundListener<ChatUserInfoView_, ChatUserInfoView.Holder> listener);

  ChatUserInfoViewBuilder onUnbind(OnModelUnboundListener<ChatUserInfoView_, ChatUserInfoView.Holder> listener);

  ChatUserInfoViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ChatUserInfoView_, ChatUserInfoView.Holder> listener);

  ChatUserInfoViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ChatUserInfoView_, ChatUserInfoView.Holder> listener);

  ChatUserInfoViewBuilder chatHistoryBean(ChatHistoryBean chatHistoryBean);

  /**
   * The click callback receives an Integer and the ChatHistoryBean. ChatUserInfoView_ stores it
   * through the parent's setter rather than in a field of its own.
   */
  ChatUserInfoViewBuilder onClickListener(Function2<? super Integer, ? super ChatHistoryBean, Unit> onClickListener);

  /**
   * The id overloads give the model its identity. The varargs forms take several values instead of
   * one.
   */
  ChatUserInfoViewBuilder id(CharSequence key, long secondaryId);

  ChatUserInfoViewBuilder id(long id);

  ChatUserInfoViewBuilder id(long id, long secondaryId);

  ChatUserInfoViewBuilder id(CharSequence id);

  ChatUserInfoViewBuilder id(CharSequence key, CharSequence... otherKeys);

  ChatUserInfoViewBuilder id(Number... ids);

  ChatUserInfoViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
