/*
 * Declares chained setters for an Epoxy model of a swipeable order item, typed against
 * SwipeOrderItemView_ and its Holder. It has the same id, layout, listener, bean and block setters
 * as the plain order item builder. It adds two more callbacks, deleteBlock and delayChatBlock,
 * each of which is given the OrderItemBean.
 */
package com.selvavik.app.epoxy.view.order;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.OrderItemBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SwipeOrderItemViewBuilder {

  SwipeOrderItemViewBuilder id(long id);

  SwipeOrderItemViewBuilder id(Number... ids);

  SwipeOrderItemViewBuilder id(long id1, long id2);

  SwipeOrderItemViewBuilder id(CharSequence key);

  SwipeOrderItemViewBuilder id(CharSequence key, CharSequence... keys);

  SwipeOrderItemViewBuilder id(CharSequence key, long id);

  SwipeOrderItemViewBuilder layout(int layoutRes);

  /**
   * The listener's type parameters bind it to SwipeOrderItemView_ and its Holder, so a listener
   * written for the plain order item model does not fit here.
   */
  SwipeOrderItemViewBuilder onBind(
      OnModelBoundListener<SwipeOrderItemView_, SwipeOrderItemView.Holder> listener);

  SwipeOrderItemViewBuilder onUnbind(
      OnModelUnboundListener<SwipeOrderItemView_, SwipeOrderItemView.Holder> listener);

  SwipeOrderItemViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SwipeOrderItemView_, SwipeOrderItemView.Holder> listener);

  SwipeOrderItemViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SwipeOrderItemView_, SwipeOrderItemView.Holder> listener);

  SwipeOrderItemViewBuilder bean(OrderItemBean bean);

  SwipeOrderItemViewBuilder block(Function1<? super OrderItemBean, Unit> block);

  /**
   * These are Kotlin function types, and the ? super bound also accepts a function taking any
   * supertype of OrderItemBean, such as Function1<Object, Unit>.
   */
  SwipeOrderItemViewBuilder deleteBlock(Function1<? super OrderItemBean, Unit> deleteBlock);

  SwipeOrderItemViewBuilder delayChatBlock(Function1<? super OrderItemBean, Unit> delayChatBlock);

  SwipeOrderItemViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
