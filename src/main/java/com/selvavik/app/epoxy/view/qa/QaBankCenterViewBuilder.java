/*
 * Declares the chaining setters for the item_qa_bank_center row model: identity through the id
 * overloads and layout, the four lifecycle listeners, span size, the TermItemBean and a callback
 * taking that bean. Each method returns the builder so calls can be chained in one expression;
 * QaBankCenterView_ implements it and returns itself from each.
 */
package com.selvavik.app.epoxy.view.qa;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.TermItemBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to ease building a model via chaining methods.
 */
public interface QaBankCenterViewBuilder {

  /**
   * The id overloads accept numeric or text keys, or a mix, from which the model's identity is
   * formed.
   */
  QaBankCenterViewBuilder id(long id);

  QaBankCenterViewBuilder id(long id1, long id2);

  QaBankCenterViewBuilder id(CharSequence key);

  QaBankCenterViewBuilder id(CharSequence key, long secondaryKey);

  QaBankCenterViewBuilder id(CharSequence key1, CharSequence... key2);

  QaBankCenterViewBuilder id(Number... ids);

  QaBankCenterViewBuilder layout(int layoutRes);

  QaBankCenterViewBuilder onBind(OnModelBoundListener<QaBankCenterView_, QaBankCenterView.Holder> listener);

  QaBankCenterViewBuilder onUnbind(OnModelUnboundListener<QaBankCenterView_, QaBankCenterView.Holder> listener);

  QaBankCenterViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<QaBankCenterView_, QaBankCenterView.Holder> listener);

  QaBankCenterViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<QaBankCenterView_, QaBankCenterView.Holder> listener);

  QaBankCenterViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

  /**
   * The bean shown by the row; it takes part in model equality.
   */
  QaBankCenterViewBuilder bean(TermItemBean bean);

  /**
   * Callback receiving a TermItemBean; only whether one is set affects model equality.
   */
  QaBankCenterViewBuilder block(Function1<? super TermItemBean, Unit> block);
}
