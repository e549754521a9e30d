/*
 * Declares the chainable setters for configuring a ChatVoiceCall_ model. Each method returns the
 * builder, so calls can be strung together before the model is added to a list.
 */
package com.selvavik.app.epoxy.view.message.history;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.ChatHistoryBean;

public interface ChatVoiceCallBuilder {
  ChatVoiceCallBuilder layout(int layoutRes);

  ChatVoiceCallBuilder onBind(OnModelBoundListener<ChatVoiceCall_, ChatVoiceCall.Holder> listener);

  ChatVoiceCallBuilder onUnbind(OnModelUnboundListener<ChatVoiceCall_, ChatVoiceCall.Holder> listener);

  ChatVoiceCallBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ChatVoiceCall_, ChatVoiceCall.Holder> listener);

  ChatVoiceCallBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ChatVoiceCall_, ChatVoiceCall.Holder> listener);

  /**
   * The history bean is the only content setter. Unlike ChatUserInfoViewBuilder, there is no
   * click-callback setter here.
   */
  ChatVoiceCallBuilder chatHistoryBean(ChatHistoryBean chatHistoryBean);

  ChatVoiceCallBuilder id(CharSequence key, long secondaryId);

  ChatVoiceCallBuilder id(long id);

  ChatVoiceCallBuilder id(long id, long secondaryId);

  ChatVoiceCallBuilder id(CharSequence id);

  ChatVoiceCallBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Any of these id forms sets the model's identity; the Number varargs form takes several values
   * at once.
   */
  ChatVoiceCallBuilder id(Number... ids);

  ChatVoiceCallBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
