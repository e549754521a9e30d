package com.selvavik.app.epoxy.view.mine;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.CouponItemBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated file. Do not edit directly
 */
public interface UserCouponItemViewBuilder {
  UserCouponItemViewBuilder id(long id);

  UserCouponItemViewBuilder id(long id1, long id2);

  UserCouponItemViewBuilder id(CharSequence key);

  UserCouponItemViewBuilder id(CharSequence key1, CharSequence... keys);

  UserCouponItemViewBuilder id(CharSequence key, long id);

  UserCouponItemViewBuilder id(Number... ids);

  UserCouponItemViewBuilder layout(int layoutRes);

  UserCouponItemViewBuilder onBind(
      OnModelBoundListener<UserCouponItemView_, UserCouponItemView.Holder> listener);

  UserCouponItemViewBuilder onUnbind(
      OnModelUnboundListener<UserCouponItemView_, UserCouponItemView.Holder> listener);

  UserCouponItemViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<UserCouponItemView_, UserCouponItemView.Holder> listener);

  UserCouponItemViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<UserCouponItemView_, UserCouponItemView.Holder> listener);

  UserCouponItemViewBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback);

  UserCouponItemViewBuilder bean(CouponItemBean bean);

  UserCouponItemViewBuilder sbMid(String sbMid);

  UserCouponItemViewBuilder block(Function1<? super CouponItemBean, Unit> block);
}
