/*
 * A chainable builder for SwipePlateItemView_ models, where each method sets one property and
 * returns the builder. Besides the id, layout and span options, it takes a PlateItemBean, four
 * callbacks that take that bean, and bound, unbound and visibility listeners typed to
 * SwipePlateItemView_ and its Holder.
 */
package com.selvavik.app.epoxy.view.plate;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.PlateItemBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated file. Do not modify! 
 */
public interface SwipePlateItemViewBuilder {
  /**
   * The id overloads give several ways to form the model's id, from numbers, strings or a mix of
   * both.
   */
  SwipePlateItemViewBuilder id(long id);

  SwipePlateItemViewBuilder id(long id1, long id2);

  SwipePlateItemViewBuilder id(CharSequence key);

  SwipePlateItemViewBuilder id(CharSequence key, CharSequence... otherKeys);

  SwipePlateItemViewBuilder id(CharSequence key, long id);

  SwipePlateItemViewBuilder id(Number... ids);

  SwipePlateItemViewBuilder layout(int layoutRes);

  SwipePlateItemViewBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  SwipePlateItemViewBuilder bean(PlateItemBean bean);

  SwipePlateItemViewBuilder block(Function1<? super PlateItemBean, Unit> block);

  SwipePlateItemViewBuilder longBlock(Function1<? super PlateItemBean, Unit> longBlock);

  /**
   * editBlock and deleteBlock are callbacks like block and longBlock, each given a PlateItemBean.
   */
  SwipePlateItemViewBuilder editBlock(Function1<? super PlateItemBean, Unit> editBlock);

  SwipePlateItemViewBuilder deleteBlock(Function1<? super PlateItemBean, Unit> deleteBlock);

  /**
   * The listener types name SwipePlateItemView_ and its Holder, so callbacks get the concrete
   * model type and need no cast.
   */
  SwipePlateItemViewBuilder onBind(
      OnModelBoundListener<SwipePlateItemView_, SwipePlateItemView.Holder> listener);

  SwipePlateItemViewBuilder onUnbind(
      OnModelUnboundListener<SwipePlateItemView_, SwipePlateItemView.Holder> listener);

  SwipePlateItemViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SwipePlateItemView_, SwipePlateItemView.Holder> listener);

  SwipePlateItemViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SwipePlateItemView_, SwipePlateItemView.Holder> listener);
}
