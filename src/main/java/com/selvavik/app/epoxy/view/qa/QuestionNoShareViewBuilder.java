/*
 * Declares the chainable setters for the question model that uses item_question_no_share_layout:
 * ids, the four lifecycle listeners, span size and layout. Each setter returns the builder, so
 * calls can be combined in one expression. Unlike the comment builder, it has no data setter.
 * QuestionNoShareView_ implements it and narrows every return type to itself.
 */
package com.selvavik.app.epoxy.view.qa;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface QuestionNoShareViewBuilder {

  QuestionNoShareViewBuilder id(
      long id);

  QuestionNoShareViewBuilder id(
      long id1,

      long id2);

  QuestionNoShareViewBuilder id(
      CharSequence s);

  QuestionNoShareViewBuilder id(
      CharSequence s,

      long l);

  QuestionNoShareViewBuilder id(
      CharSequence s,

      CharSequence... others);

  /**
   * Accepts any number of values and passes them to the superclass, which combines them into a
   * single id.
   */
  QuestionNoShareViewBuilder id(
      Number... ids);

  QuestionNoShareViewBuilder onBind(
      OnModelBoundListener<QuestionNoShareView_, QuestionNoShareView.Holder> listener);

  QuestionNoShareViewBuilder onUnbind(
      OnModelUnboundListener<QuestionNoShareView_, QuestionNoShareView.Holder> listener);

  QuestionNoShareViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<QuestionNoShareView_, QuestionNoShareView.Holder> listener);

  QuestionNoShareViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<QuestionNoShareView_, QuestionNoShareView.Holder> listener);

  QuestionNoShareViewBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Overrides the default item_question_no_share_layout resource for this model.
   */
  QuestionNoShareViewBuilder layout(
      int res);
}
