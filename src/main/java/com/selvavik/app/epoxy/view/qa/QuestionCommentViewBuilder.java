/*
 * Declares the chainable setters for a question comment list item model. Each call returns the
 * builder, so one expression can set the ids, the four lifecycle listeners, the span size, the
 * QuestionCommentItemBean data, a function taking that bean, and the layout. QuestionCommentView_
 * implements it and narrows every return type to itself.
 */
package com.selvavik.app.epoxy.view.qa;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.QuestionCommentItemBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface QuestionCommentViewBuilder {

  QuestionCommentViewBuilder id(
      long id);

  QuestionCommentViewBuilder id(
      long id1,

      long id2);

  QuestionCommentViewBuilder id(
      CharSequence s);

  QuestionCommentViewBuilder id(
      CharSequence s,

      long l);

  QuestionCommentViewBuilder id(
      CharSequence s,

      CharSequence... others);

  QuestionCommentViewBuilder id(
      Number... ids);

  QuestionCommentViewBuilder onBind(
      OnModelBoundListener<QuestionCommentView_, QuestionCommentView.Holder> listener);

  QuestionCommentViewBuilder onUnbind(
      OnModelUnboundListener<QuestionCommentView_, QuestionCommentView.Holder> listener);

  QuestionCommentViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<QuestionCommentView_, QuestionCommentView.Holder> listener);

  QuestionCommentViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<QuestionCommentView_, QuestionCommentView.Holder> listener);

  QuestionCommentViewBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  QuestionCommentViewBuilder bean(
      QuestionCommentItemBean bean);

  /**
   * Takes a function that receives a QuestionCommentItemBean. When models are compared, the
   * implementation checks only whether a function is set, not which one.
   */
  QuestionCommentViewBuilder block(
      Function1<? super QuestionCommentItemBean, Unit> block);

  QuestionCommentViewBuilder layout(
      int res);
}
