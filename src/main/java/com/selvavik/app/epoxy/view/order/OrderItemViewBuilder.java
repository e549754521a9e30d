/*
 * Declares chained setters for an Epoxy model of one order item. OrderItemView_ implements each
 * one by storing the value and returning itself, so calls can be strung together before addTo
 * hands the model to a controller.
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

public interface OrderItemViewBuilder {

  OrderItemViewBuilder id(long id);

  OrderItemViewBuilder id(Number... ids);

  OrderItemViewBuilder id(long id1, long id2);

  OrderItemViewBuilder id(CharSequence key);

  OrderItemViewBuilder id(CharSequence key, CharSequence... keys);

  OrderItemViewBuilder id(CharSequence key, long id);

  OrderItemViewBuilder layout(int layoutRes);

  OrderItemViewBuilder onBind(OnModelBoundListener<OrderItemView_, OrderItemView.Holder> listener);

  OrderItemViewBuilder onUnbind(OnModelUnboundListener<OrderItemView_, OrderItemView.Holder> listener);

  OrderItemViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<OrderItemView_, OrderItemView.Holder> listener);

  OrderItemViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<OrderItemView_, OrderItemView.Holder> listener);

  /**
   * Unlike block and the listeners, the bean is compared by its own equals in the model's equality
   * check.
   */
  OrderItemViewBuilder bean(OrderItemBean bean);

  /**
   * Only whether a block is set counts in equals and hashCode, so swapping one lambda for another
   * is not seen as a change.
   */
  OrderItemViewBuilder block(Function1<? super OrderItemBean, Unit> block);

  OrderItemViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
