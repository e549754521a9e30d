/*
 * Declares the chainable setters used to configure the question-center menu row model before it is
 * handed to an Epoxy controller. Each method returns the builder, so calls such as
 * id(...).layout(...).onBind(...) fit in one expression. QuestionCenterMenuView_ implements it and
 * narrows every return type to itself, so the same chain keeps working whichever type the caller
 * holds.
 */
package com.selvavik.app.epoxy.view.qa;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated file. Do not modify!
 */
public interface QuestionCenterMenuViewBuilder {
  QuestionCenterMenuViewBuilder id(long id);

  QuestionCenterMenuViewBuilder id(long id1, long id2);

  QuestionCenterMenuViewBuilder id(CharSequence key);

  QuestionCenterMenuViewBuilder id(CharSequence key1, long id);

  QuestionCenterMenuViewBuilder id(CharSequence key, CharSequence... otherKeys);

  QuestionCenterMenuViewBuilder id(Number... ids);

  QuestionCenterMenuViewBuilder layout(int layoutRes);

  /**
   * The listener types are tied to QuestionCenterMenuView_ and its Holder, so callbacks receive
   * the concrete model and holder, not a bare EpoxyModel.
   */
  QuestionCenterMenuViewBuilder onBind(
      OnModelBoundListener<QuestionCenterMenuView_, QuestionCenterMenuView.Holder> listener);

  QuestionCenterMenuViewBuilder onUnbind(
      OnModelUnboundListener<QuestionCenterMenuView_, QuestionCenterMenuView.Holder> listener);

  QuestionCenterMenuViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<QuestionCenterMenuView_, QuestionCenterMenuView.Holder> listener);

  QuestionCenterMenuViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<QuestionCenterMenuView_, QuestionCenterMenuView.Holder> listener);

  QuestionCenterMenuViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
