/*
 * Declares a chainable builder for configuring an Epoxy model of EWHomeMenuListView_: every method
 * returns the builder, so identity, layout, lifecycle listeners, a list bean and a menu callback
 * can be set in one expression.
 */
package com.selvavik.app.epoxy.view.home;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.EWHomeMenuBean;
import com.selvavik.app.entity.EWHomeMenuListBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface EWHomeMenuListViewBuilder {

  EWHomeMenuListViewBuilder id(long id);

  /**
   * In Epoxy, the id overloads combine their parts into one model id, which must be unique among a
   * controller's models.
   */
  EWHomeMenuListViewBuilder id(Number... ids);

  EWHomeMenuListViewBuilder id(long id1, long id2);

  EWHomeMenuListViewBuilder id(CharSequence key);

  EWHomeMenuListViewBuilder id(CharSequence key1, CharSequence... keys);

  EWHomeMenuListViewBuilder id(CharSequence key, long id);

  EWHomeMenuListViewBuilder layout(int layoutRes);

  EWHomeMenuListViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Listeners are typed to EWHomeMenuListView_ and its Holder.
   */
  EWHomeMenuListViewBuilder onBind(
      OnModelBoundListener<EWHomeMenuListView_, EWHomeMenuListView.Holder> listener);

  EWHomeMenuListViewBuilder onUnbind(
      OnModelUnboundListener<EWHomeMenuListView_, EWHomeMenuListView.Holder> listener);

  EWHomeMenuListViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EWHomeMenuListView_, EWHomeMenuListView.Holder> listener);

  EWHomeMenuListViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EWHomeMenuListView_, EWHomeMenuListView.Holder> listener);

  EWHomeMenuListViewBuilder bean(EWHomeMenuListBean bean);

  /**
   * Kotlin Function1 taking one EWHomeMenuBean; Java callers must return Unit.INSTANCE.
   */
  EWHomeMenuListViewBuilder blockMenu(Function1<? super EWHomeMenuBean, Unit> blockMenu);
}
