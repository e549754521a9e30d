/*
 * Declares the chained setters a caller uses to configure an admin remark row model. They set the
 * id, the AdminRemarkRealm bean, a callback taking an Integer and the bean, the layout, the span
 * size and the lifecycle listeners. Every method returns the builder, so calls can be chained.
 */
package com.selvavik.app.epoxy.view.message;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.util.AdminRemarkRealm;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface AdminRemarkItemViewBuilder {
  AdminRemarkItemViewBuilder id(long id);

  /**
   * The id overloads let callers key a row by numbers, by strings, or by a string plus a number.
   */
  AdminRemarkItemViewBuilder id(Number... ids);

  AdminRemarkItemViewBuilder id(long id, long id2);

  AdminRemarkItemViewBuilder id(CharSequence id);

  AdminRemarkItemViewBuilder id(CharSequence id, long idLong);

  AdminRemarkItemViewBuilder id(CharSequence id, CharSequence... ids);

  AdminRemarkItemViewBuilder bean(AdminRemarkRealm bean);

  /**
   * The callback receives an Integer first and the AdminRemarkRealm second.
   */
  AdminRemarkItemViewBuilder myBlock(Function2<? super Integer, ? super AdminRemarkRealm, Unit> myBlock);

  AdminRemarkItemViewBuilder layout(int layoutRes);

  /**
   * The listener types name AdminRemarkItemView_, so only that model class fits these signatures.
   */
  AdminRemarkItemViewBuilder onBind(
      OnModelBoundListener<AdminRemarkItemView_, AdminRemarkItemView.Holder> listener);

  AdminRemarkItemViewBuilder onUnbind(
      OnModelUnboundListener<AdminRemarkItemView_, AdminRemarkItemView.Holder> listener);

  AdminRemarkItemViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AdminRemarkItemView_, AdminRemarkItemView.Holder> listener);

  AdminRemarkItemViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AdminRemarkItemView_, AdminRemarkItemView.Holder> listener);

  AdminRemarkItemViewBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
