package com.selvavik.app.epoxy.view.plate;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.AskQuestionItemBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder for {@link com.selvavik.app.epoxy.view.plate.AskQuestionItemView} models.
 */
public interface AskQuestionItemViewBuilder {
  /**
   * Every builder method returns the builder so calls can be chained; an id must be set before the
   * model is added to a controller.
   */
  AskQuestionItemViewBuilder id(CharSequence key);

  AskQuestionItemViewBuilder id(CharSequence key, long id);

  AskQuestionItemViewBuilder id(long id);

  /**
   * Combines the keys into one id, so the same keys in the same order always give the same id.
   */
  AskQuestionItemViewBuilder id(CharSequence key, CharSequence... keys);

  AskQuestionItemViewBuilder id(Number... ids);

  AskQuestionItemViewBuilder id(long id, long secondId);

  /**
   * Replaces the layout from getDefaultLayout for this model only.
   */
  AskQuestionItemViewBuilder layout(int layoutRes);

  /**
   * The callback decides how many grid spans this item takes in a grid layout.
   */
  AskQuestionItemViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0);

  /** Setter for the property "bean". */
  AskQuestionItemViewBuilder bean(AskQuestionItemBean bean);

  /** Setter for the property "block". */
  AskQuestionItemViewBuilder block(Function1<? super AskQuestionItemBean, Unit> block);

  /** Setter for the property "editBlock". */
  AskQuestionItemViewBuilder editBlock(Function1<? super AskQuestionItemBean, Unit> editBlock);

  /** Setter for the property "deleteBlock". */
  AskQuestionItemViewBuilder deleteBlock(Function1<? super AskQuestionItemBean, Unit> deleteBlock);

  /** Set a callback to be notified when model is bound to a view. */
  AskQuestionItemViewBuilder onBind(OnModelBoundListener<AskQuestionItemView_, AskQuestionItemView.Holder> listener);

  /** Set a callback to be notified when model is unbound from a view. */
  AskQuestionItemViewBuilder onUnbind(OnModelUnboundListener<AskQuestionItemView_, AskQuestionItemView.Holder> listener);

  /**
   * Set a callback to be notified when the visibility state of the view for this model changes.
   */
  AskQuestionItemViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AskQuestionItemView_, AskQuestionItemView.Holder> listener);

  /**
   * Set a callback to be notified when the visibility of the view for this model changes.
   */
  AskQuestionItemViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AskQuestionItemView_, AskQuestionItemView.Holder> listener);
}
