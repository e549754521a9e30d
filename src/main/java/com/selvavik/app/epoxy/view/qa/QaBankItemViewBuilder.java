/*
 * Declares the chaining setters for a row model built around a QuesLevelBean: identity through the
 * id overloads and layout, four lifecycle listeners typed to QaBankItemView_ and its Holder, span
 * size, the bean and a callback that receives a QuesLevelBean. Every method returns the builder,
 * so a model can be described in one chained expression.
 */
package com.selvavik.app.epoxy.view.qa;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.QuesLevelBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to ease building a model via chaining methods.
 */
public interface QaBankItemViewBuilder {

  /**
   * The id overloads take numeric or text keys, or a text key with a number, from which the
   * model's identity is formed.
   */
  QaBankItemViewBuilder id(long id);

  QaBankItemViewBuilder id(long id1, long id2);

  QaBankItemViewBuilder id(CharSequence key);

  QaBankItemViewBuilder id(CharSequence key, long secondaryKey);

  QaBankItemViewBuilder id(CharSequence key1, CharSequence... key2);

  QaBankItemViewBuilder id(Number... ids);

  QaBankItemViewBuilder layout(int layoutRes);

  QaBankItemViewBuilder onBind(OnModelBoundListener<QaBankItemView_, QaBankItemView.Holder> listener);

  QaBankItemViewBuilder onUnbind(OnModelUnboundListener<QaBankItemView_, QaBankItemView.Holder> listener);

  QaBankItemViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<QaBankItemView_, QaBankItemView.Holder> listener);

  QaBankItemViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<QaBankItemView_, QaBankItemView.Holder> listener);

  QaBankItemViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

  /**
   * The QuesLevelBean the row displays.
   */
  QaBankItemViewBuilder bean(QuesLevelBean bean);

  /**
   * Callback that receives a QuesLevelBean and returns Kotlin Unit.
   */
  QaBankItemViewBuilder block(Function1<? super QuesLevelBean, Unit> block);
}
