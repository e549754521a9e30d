/*
 * Declares the chained-setter contract for a conversation row model, and ConversationItemView_
 * implements it. Every method returns the builder, so identity, layout, span size, lifecycle
 * listeners, the row's data and its callbacks can be set in one expression. The listener generics
 * name ConversationItemView_ and its Holder, so listeners receive the concrete model and its view
 * holder.
 */
package com.selvavik.app.epoxy.view.message;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.easeui.modules.conversation.model.EaseConversationInfo;
import com.selvavik.app.entity.TransBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ConversationItemViewBuilder {

  ConversationItemViewBuilder id(long id);

  /**
   * Several ids given here are combined by Epoxy into a single long id, so the same values in the
   * same order always produce the same row identity.
   */
  ConversationItemViewBuilder id(Number... ids);

  ConversationItemViewBuilder id(long id1, long id2);

  ConversationItemViewBuilder id(CharSequence id);

  ConversationItemViewBuilder id(CharSequence id1, CharSequence... ids);

  ConversationItemViewBuilder id(CharSequence id, long id2);

  ConversationItemViewBuilder layout(int layoutRes);

  ConversationItemViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  ConversationItemViewBuilder onBind(OnModelBoundListener<ConversationItemView_, ConversationItemView.Holder> listener);

  ConversationItemViewBuilder onUnbind(OnModelUnboundListener<ConversationItemView_, ConversationItemView.Holder> listener);

  ConversationItemViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ConversationItemView_, ConversationItemView.Holder> listener);

  ConversationItemViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ConversationItemView_, ConversationItemView.Holder> listener);

  /**
   * The row's data object, which the model compares by value when diffing.
   */
  ConversationItemViewBuilder bean(EaseConversationInfo bean);

  /**
   * Unlike topBlock and deleteBlock, this callback receives a TransBean rather than the
   * conversation info itself.
   */
  ConversationItemViewBuilder block(Function1<? super TransBean, Unit> block);

  ConversationItemViewBuilder topBlock(Function1<? super EaseConversationInfo, Unit> topBlock);

  ConversationItemViewBuilder deleteBlock(Function1<? super EaseConversationInfo, Unit> deleteBlock);
}
