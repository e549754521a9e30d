/*
 * Lists the chainable setters for configuring a QAButtonItemView_ model with a TopicInfoBean, two
 * TopicInfoBean callbacks (block and blocks), lifecycle listeners, ids, layout and span size.
 * Every method returns the builder, so calls can be chained in one expression.
 */
package com.selvavik.app.epoxy.view.qa;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.TopicInfoBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface QAButtonItemViewBuilder {
  QAButtonItemViewBuilder bean(TopicInfoBean bean);

  QAButtonItemViewBuilder onBind(OnModelBoundListener<QAButtonItemView_, QAButtonItemView.Holder> listener);

  QAButtonItemViewBuilder onUnbind(OnModelUnboundListener<QAButtonItemView_, QAButtonItemView.Holder> listener);

  QAButtonItemViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<QAButtonItemView_, QAButtonItemView.Holder> listener);

  QAButtonItemViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<QAButtonItemView_, QAButtonItemView.Holder> listener);

  /**
   * block and blocks take the same callback type but are separate setters, so passing a lambda to
   * one does not set the other.
   */
  QAButtonItemViewBuilder block(Function1<? super TopicInfoBean, Unit> block);

  QAButtonItemViewBuilder blocks(Function1<? super TopicInfoBean, Unit> blocks);

  /**
   * The id overloads accept numbers, strings or a mix as a row's identity, and each returns the
   * builder for chaining.
   */
  QAButtonItemViewBuilder id(long id);

  QAButtonItemViewBuilder id(long id1, long id2);

  QAButtonItemViewBuilder id(CharSequence key);

  QAButtonItemViewBuilder id(CharSequence key1, CharSequence... keys);

  QAButtonItemViewBuilder id(CharSequence key, long id);

  QAButtonItemViewBuilder id(Number... ids);

  QAButtonItemViewBuilder layout(int layoutRes);

  QAButtonItemViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
