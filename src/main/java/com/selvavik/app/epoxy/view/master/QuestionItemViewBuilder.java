/*
 * Declares the chainable setter contract for the QuestionItemView_ list model. Each method sets
 * one property and returns this builder type, so calls can be chained in one expression. Besides
 * the id, layout and listener setters, it takes a ReviewItemBean and a block.
 */
package com.selvavik.app.epoxy.view.master;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.ReviewItemBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface that ensures all the non-final methods from the superclass are mocked out and
 * return the type of the generated model for more fluent chains
 */
abstract public interface QuestionItemViewBuilder {
  /**
   * Sets the ReviewItemBean the row displays. The bean is compared by value when models are
   * compared.
   */
  public QuestionItemViewBuilder bean(ReviewItemBean bean);

  /**
   * block is a Kotlin Function1 that accepts a ReviewItemBean and returns Unit. Only whether it is
   * set counts toward QuestionItemView_ equality.
   */
  public QuestionItemViewBuilder block(Function1<? super ReviewItemBean, Unit> block);

  /**
   * Each id overload maps onto the Epoxy model id of the same shape, which keeps the row's
   * identity across rebuilds.
   */
  public QuestionItemViewBuilder id(long id);

  public QuestionItemViewBuilder id(long id, long id2);

  public QuestionItemViewBuilder id(CharSequence key);

  public QuestionItemViewBuilder id(CharSequence key, long id);

  public QuestionItemViewBuilder id(CharSequence key, CharSequence... otherKeys);

  public QuestionItemViewBuilder id(Number... ids);

  public QuestionItemViewBuilder layout(int arg0);

  public QuestionItemViewBuilder onBind(OnModelBoundListener<QuestionItemView_, QuestionItemView.MyHolder> arg0);

  public QuestionItemViewBuilder onUnbind(OnModelUnboundListener<QuestionItemView_, QuestionItemView.MyHolder> arg0);

  public QuestionItemViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<QuestionItemView_, QuestionItemView.MyHolder> arg0);

  public QuestionItemViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<QuestionItemView_, QuestionItemView.MyHolder> arg0);

  public QuestionItemViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0);
}
