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
 * A {@link com.airbnb.epoxy.EpoxyModel} builder interface.
 *
 */
public interface CourseMoreReviewViewBuilder {

  /**
   * Ids must be unique among models in one controller build; the id drives diffing between builds.
   */
  CourseMoreReviewViewBuilder id(long id);

  CourseMoreReviewViewBuilder id(long id1, long id2);

  CourseMoreReviewViewBuilder id(CharSequence key);

  CourseMoreReviewViewBuilder id(CharSequence key1, long id1);

  CourseMoreReviewViewBuilder id(CharSequence key, CharSequence... otherKeys);

  CourseMoreReviewViewBuilder id(Number... arg);

  /**
   * Sets the layout resource used for this view.
   * @see com.airbnb.epoxy.EpoxyModel#getDefaultLayout()
   */
  CourseMoreReviewViewBuilder layout(int arg);

  /**
   * You may want to use a SpanSizeOverrideCallback to change the span of this view when the Epoxy Controller uses a GridLayoutManager or other layout with multiple spans per row. Specify the span size override callback by calling this method with your implementation of the callback. This method will then return this builder to allow you to continue building the EpoxyModel.
   * @see com.airbnb.epoxy.EpoxyModel#getSpanSize(int, int, int)
   */
  CourseMoreReviewViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg);

  /**
   * The listener runs after the view is bound, and only when the listener is non-null.
   */
  CourseMoreReviewViewBuilder onBind(
      OnModelBoundListener<CourseMoreReviewView_, CourseMoreReviewView.Holder> listener);

  CourseMoreReviewViewBuilder onUnbind(
      OnModelUnboundListener<CourseMoreReviewView_, CourseMoreReviewView.Holder> listener);

  CourseMoreReviewViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CourseMoreReviewView_, CourseMoreReviewView.Holder> listener);

  CourseMoreReviewViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CourseMoreReviewView_, CourseMoreReviewView.Holder> listener);

  /**
   * The bean is the only property compared by value in equals and hashCode, so changing its
   * contents changes the diff result.
   */
  CourseMoreReviewViewBuilder bean(DoubleReviewBean bean);

  /**
   * The first argument is the bound bean; the two Integer arguments are passed through from the
   * view and their meaning is set there.
   */
  CourseMoreReviewViewBuilder blockAnswer(
      Function3<? super DoubleReviewBean, ? super Integer, ? super Integer, Unit> blockAnswer);

  /**
   * Receives the bound bean; a null callback makes models unequal to ones with a callback, but two
   * different non-null callbacks compare equal.
   */
  CourseMoreReviewViewBuilder blockAnalysis(Function1<? super DoubleReviewBean, Unit> blockAnalysis);
}
