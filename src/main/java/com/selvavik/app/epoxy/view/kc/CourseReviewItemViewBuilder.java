package com.selvavik.app.epoxy.view.kc;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.DoubleReviewBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * A builder interface for generating {@link CourseReviewItemView}.
 */
public interface CourseReviewItemViewBuilder {

  /**
   * @param layoutRes The layout resource ID of the desired view, which is inflated to provide the root view for this EpoxyModel.
   */
  CourseReviewItemViewBuilder layout(int layoutRes);

  /**
   * @param itemId Model ID to use rather than an auto-generated ID
   */
  CourseReviewItemViewBuilder id(long itemId);

  /**
   * @param key Key used to generate an ID.
   */
  CourseReviewItemViewBuilder id(CharSequence key);

  /**
   * @param key Key used to generate an ID (with the option to also provide more keys).
   *    Useful when you want to use a hash of another object's ID with this model.
   * @param keys Further keys used to generate an ID together with the first key.
   */
  CourseReviewItemViewBuilder id(CharSequence key, CharSequence... keys);

  /**
   * @param key Key used to generate an ID together with the given number.
   * @param id Number combined with the key to generate an ID.
   */
  CourseReviewItemViewBuilder id(CharSequence key, long id);

  /**
   * @param id1 First number used to generate an ID.
   * @param id2 Second number used to generate an ID.
   */
  CourseReviewItemViewBuilder id(long id1, long id2);

  /**
   * @param ids Numbers used to generate an ID.
   *    Useful when you want to use a hash of another object's ID with this model.
   */
  CourseReviewItemViewBuilder id(Number... ids);

  /**
   * Set this to override the span size in a GridLayoutManager.
   */
  CourseReviewItemViewBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Data shown by the row; the generated model compares it by value when diffing.
   */
  CourseReviewItemViewBuilder bean(DoubleReviewBean bean);

  /**
   * Callback taking the row's bean; only its presence, not its identity, affects model equality.
   */
  CourseReviewItemViewBuilder block(Function1<? super DoubleReviewBean,Unit> block);

  /**
   * Callback taking the bean and two Integer arguments; like the other callbacks it counts for
   * equality only by being null or not null.
   */
  CourseReviewItemViewBuilder blockAnswer(Function3<? super DoubleReviewBean,? super Integer,? super Integer,Unit> blockAnswer);

  /**
   * Callback taking the row's bean; setting a different non-null lambda does not make the model
   * differ.
   */
  CourseReviewItemViewBuilder blockAnalysis(Function1<? super DoubleReviewBean,Unit> blockAnalysis);

  /**
   * Called after the view is bound and before the post-bind check, so changes it makes to the
   * model are reported.
   */
  CourseReviewItemViewBuilder onBind(OnModelBoundListener<CourseReviewItemView_, CourseReviewItemView.Holder> listener);

  /**
   * Called after the base unbind has run for the holder.
   */
  CourseReviewItemViewBuilder onUnbind(OnModelUnboundListener<CourseReviewItemView_, CourseReviewItemView.Holder> listener);

  /**
   * Called before the model's own visibility state handling.
   */
  CourseReviewItemViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CourseReviewItemView_, CourseReviewItemView.Holder> listener);

  /**
   * Called with percent and pixel visibility values before the model's own handling.
   */
  CourseReviewItemViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CourseReviewItemView_, CourseReviewItemView.Holder> listener);
}
