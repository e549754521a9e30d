/*
 * Declares the chainable configuration calls for the question-center row model, where each call
 * returns the builder so id, layout, listener and data calls chain together. It has the same id,
 * layout, listener and spanSizeOverride calls as the menu row builder, plus bean.
 * QuestionCenterView_ implements it and returns its own type from each method.
 */
package com.selvavik.app.epoxy.view.qa;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.QuestionDetailsBean;

/**
 * Generated file. Do not modify!
 */
public interface QuestionCenterViewBuilder {
  QuestionCenterViewBuilder id(long id);

  QuestionCenterViewBuilder id(long id1, long id2);

  QuestionCenterViewBuilder id(CharSequence key);

  QuestionCenterViewBuilder id(CharSequence key1, long id);

  QuestionCenterViewBuilder id(CharSequence key, CharSequence... otherKeys);

  QuestionCenterViewBuilder id(Number... ids);

  QuestionCenterViewBuilder layout(int layoutRes);

  QuestionCenterViewBuilder onBind(
      OnModelBoundListener<QuestionCenterView_, QuestionCenterView.Holder> listener);

  QuestionCenterViewBuilder onUnbind(
      OnModelUnboundListener<QuestionCenterView_, QuestionCenterView.Holder> listener);

  QuestionCenterViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<QuestionCenterView_, QuestionCenterView.Holder> listener);

  QuestionCenterViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<QuestionCenterView_, QuestionCenterView.Holder> listener);

  QuestionCenterViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The implementing model includes the bean in equals and hashCode, and its setter calls
   * onMutation, so the bean belongs in the chain before the model is added to a controller.
   */
  QuestionCenterViewBuilder bean(QuestionDetailsBean bean);
}
