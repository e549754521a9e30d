/*
 * Declares the chainable setters used to configure a TagMoreView_ model in Epoxy build code. Each
 * method sets one property and returns the builder, so calls can be strung together. TagMoreView_
 * implements every method and narrows the return type to itself.
 */
package com.selvavik.app.epoxy.view.term;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.TagsItemBean;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface TagMoreViewBuilder {
  TagMoreViewBuilder id(long id);

  TagMoreViewBuilder id(long id1, long id2);

  TagMoreViewBuilder id(CharSequence id);

  TagMoreViewBuilder id(CharSequence id1, long id2);

  /**
   * The id overloads offer several ways to form the model's Epoxy id: one number, a pair, a key
   * string, or a key with extra parts.
   */
  TagMoreViewBuilder id(CharSequence id1, CharSequence... id2);

  TagMoreViewBuilder id(Number... ids);

  TagMoreViewBuilder layout(int layoutRes);

  TagMoreViewBuilder list(List<TagsItemBean> list);

  TagMoreViewBuilder onBind(OnModelBoundListener<TagMoreView_, TagMoreView.Holder> listener);

  TagMoreViewBuilder onUnbind(OnModelUnboundListener<TagMoreView_, TagMoreView.Holder> listener);

  TagMoreViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TagMoreView_, TagMoreView.Holder> listener);

  TagMoreViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TagMoreView_, TagMoreView.Holder> listener);

  /**
   * block takes a Kotlin function of one TagsItemBean returning Unit, so Kotlin callers can pass a
   * lambda directly.
   */
  TagMoreViewBuilder block(Function1<? super TagsItemBean, Unit> block);

  TagMoreViewBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
