/*
 * Declares the chained setters for a coupon list-item model: besides layout, id and lifecycle
 * listeners, it takes a CouponItemBean, two int values and two Kotlin function callbacks, and each
 * method returns the builder so calls can be chained.
 */
package com.selvavik.app.epoxy.view.mine;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.CouponItemBean;
import com.selvavik.app.entity.UseMuid;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SpecialCouponItemViewBuilder {
  /**
   * @param layoutRes
   *     Layout resource id
   */
  SpecialCouponItemViewBuilder layout(int layoutRes);

  SpecialCouponItemViewBuilder id(long id);

  SpecialCouponItemViewBuilder id(long id1, long id2);

  SpecialCouponItemViewBuilder id(CharSequence key);

  SpecialCouponItemViewBuilder id(CharSequence key, long id);

  SpecialCouponItemViewBuilder id(CharSequence key, CharSequence... otherKeys);

  SpecialCouponItemViewBuilder id(Number... ids);

  SpecialCouponItemViewBuilder couponBean(CouponItemBean couponBean);

  /**
   * currentIndex and position are separate int settings; neither is checked here.
   */
  SpecialCouponItemViewBuilder currentIndex(int currentIndex);

  /**
   * Takes a Kotlin lambda that receives a UseMuid and returns Unit; from Java it is a Function1
   * whose invoke must return Unit.INSTANCE.
   */
  SpecialCouponItemViewBuilder click(Function1<? super UseMuid, Unit> clickListener);

  SpecialCouponItemViewBuilder position(int position);

  /**
   * Unlike click, this callback receives an Integer, so Java callers pass a boxed number rather
   * than a UseMuid.
   */
  SpecialCouponItemViewBuilder lookUseClickListener(
      Function1<? super Integer, Unit> lookUseClickListener);

  SpecialCouponItemViewBuilder onBind(
      OnModelBoundListener<SpecialCouponItemView_, SpecialCouponItemView.Holder> listener);

  SpecialCouponItemViewBuilder onUnbind(
      OnModelUnboundListener<SpecialCouponItemView_, SpecialCouponItemView.Holder> listener);

  SpecialCouponItemViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SpecialCouponItemView_, SpecialCouponItemView.Holder> listener);

  SpecialCouponItemViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SpecialCouponItemView_, SpecialCouponItemView.Holder> listener);

  SpecialCouponItemViewBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
