/*
 * Declares the chained-setter contract for the header model shown above the conversation list,
 * typed to ConversationTopView_ and its Holder. Each method returns the builder so calls chain.
 * The header carries a MessageTopBean and three separate callbacks.
 */
package com.selvavik.app.epoxy.view.message;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.MessageTopBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ConversationTopViewBuilder {

  ConversationTopViewBuilder id(long id);

  /**
   * Several ids are combined by Epoxy into one long id, so equal inputs give the same header
   * identity.
   */
  ConversationTopViewBuilder id(Number... ids);

  ConversationTopViewBuilder id(long id1, long id2);

  ConversationTopViewBuilder id(CharSequence id);

  ConversationTopViewBuilder id(CharSequence id1, CharSequence... ids);

  ConversationTopViewBuilder id(CharSequence id, long id2);

  ConversationTopViewBuilder layout(int layoutRes);

  ConversationTopViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  ConversationTopViewBuilder onBind(OnModelBoundListener<ConversationTopView_, ConversationTopView.Holder> listener);

  ConversationTopViewBuilder onUnbind(OnModelUnboundListener<ConversationTopView_, ConversationTopView.Holder> listener);

  ConversationTopViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ConversationTopView_, ConversationTopView.Holder> listener);

  ConversationTopViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ConversationTopView_, ConversationTopView.Holder> listener);

  ConversationTopViewBuilder bean(MessageTopBean bean);

  /**
   * sysBlock, yhBlock and rgBlock take no arguments, unlike the item model's callbacks, which
   * receive the row's data.
   */
  ConversationTopViewBuilder sysBlock(Function0<Unit> sysBlock);

  ConversationTopViewBuilder yhBlock(Function0<Unit> yhBlock);

  ConversationTopViewBuilder rgBlock(Function0<Unit> rgBlock);
}
