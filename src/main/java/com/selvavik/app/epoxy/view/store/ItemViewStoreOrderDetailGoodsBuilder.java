/*
 * Declares the chainable setters for an Epoxy model of an order-detail goods row, typed against
 * ItemViewStoreOrderDetailGoods_ and its Holder. Every method returns the builder, so an id,
 * layout, data and callbacks can be set in one expression.
 */
package com.selvavik.app.epoxy.view.store;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.GoodsOrderDetailBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate {@link ItemViewStoreOrderDetailGoods}.
 */
public interface ItemViewStoreOrderDetailGoodsBuilder {
  /**
   * The id overloads accept numbers, strings or mixed keys to make a stable identity for diffing.
   */
  ItemViewStoreOrderDetailGoodsBuilder id(long id);

  ItemViewStoreOrderDetailGoodsBuilder id(long id1, long id2);

  ItemViewStoreOrderDetailGoodsBuilder id(CharSequence key);

  ItemViewStoreOrderDetailGoodsBuilder id(CharSequence key1, long id1);

  ItemViewStoreOrderDetailGoodsBuilder id(CharSequence key1, CharSequence... otherKeys);

  ItemViewStoreOrderDetailGoodsBuilder id(Number... key);

  ItemViewStoreOrderDetailGoodsBuilder layout(int layoutRes);

  /**
   * A flag for whether this row is the final entry in the list.
   */
  ItemViewStoreOrderDetailGoodsBuilder lastIndex(boolean lastIndex);

  ItemViewStoreOrderDetailGoodsBuilder onBind(
      OnModelBoundListener<ItemViewStoreOrderDetailGoods_, ItemViewStoreOrderDetailGoods.Holder> listener);

  ItemViewStoreOrderDetailGoodsBuilder onUnbind(
      OnModelUnboundListener<ItemViewStoreOrderDetailGoods_, ItemViewStoreOrderDetailGoods.Holder> listener);

  ItemViewStoreOrderDetailGoodsBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemViewStoreOrderDetailGoods_, ItemViewStoreOrderDetailGoods.Holder> listener);

  ItemViewStoreOrderDetailGoodsBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemViewStoreOrderDetailGoods_, ItemViewStoreOrderDetailGoods.Holder> listener);

  ItemViewStoreOrderDetailGoodsBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

  /**
   * The row's data is one goods item from the order, not the whole order bean.
   */
  ItemViewStoreOrderDetailGoodsBuilder bean(GoodsOrderDetailBean.GoodsOrderDetailGoodsItemBean bean);

  /**
   * This callback receives a String, while blockHopeInfo receives the whole goods item.
   */
  ItemViewStoreOrderDetailGoodsBuilder block(Function1<? super String, Unit> block);

  ItemViewStoreOrderDetailGoodsBuilder blockHopeInfo(
      Function1<? super GoodsOrderDetailBean.GoodsOrderDetailGoodsItemBean, Unit> blockHopeInfo);
}
