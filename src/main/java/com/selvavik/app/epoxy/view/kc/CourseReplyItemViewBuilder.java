package com.selvavik.app.epoxy.view.kc;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.CourseReplyItemBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A {@link com.airbnb.epoxy.EpoxyModel} builder interface.
 *
 */
public interface CourseReplyItemViewBuilder {

  /**
   * Ids must be unique within one controller build, since diffing relies on them.
   */
  CourseReplyItemViewBuilder id(long id);

  CourseReplyItemViewBuilder id(long id1, long id2);

  CourseReplyItemViewBuilder id(CharSequence key);

  CourseReplyItemViewBuilder id(CharSequence key1, long id1);

  CourseReplyItemViewBuilder id(CharSequence key, CharSequence... otherKeys);

  CourseReplyItemViewBuilder id(Number... arg);

  /**
   * Sets the layout resource used for this view.
   * @see com.airbnb.epoxy.EpoxyModel#getDefaultLayout()
   */
  CourseReplyItemViewBuilder layout(int arg);

  /**
   * You may want to use a SpanSizeOverrideCallback to change the span of this view when the Epoxy Controller uses a GridLayoutManager or other layout with multiple spans per row. Specify the span size override callback by calling this method with your implementation of the callback. This method will then return this builder to allow you to continue building the EpoxyModel.
   * @see com.airbnb.epoxy.EpoxyModel#getSpanSize(int, int, int)
   */
  CourseReplyItemViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg);

  /**
   * The listener is called after binding, with the model, holder and position.
   */
  CourseReplyItemViewBuilder onBind(
      OnModelBoundListener<CourseReplyItemView_, CourseReplyItemView.Holder> listener);

  CourseReplyItemViewBuilder onUnbind(
      OnModelUnboundListener<CourseReplyItemView_, CourseReplyItemView.Holder> listener);

  CourseReplyItemViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CourseReplyItemView_, CourseReplyItemView.Holder> listener);

  CourseReplyItemViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CourseReplyItemView_, CourseReplyItemView.Holder> listener);

  /**
   * Set the bean before the model is added to a controller; later changes fail the change check.
   */
  CourseReplyItemViewBuilder bean(CourseReplyItemBean bean);

  /**
   * The callback receives the bound bean. Generated models of this kind usually compare callbacks
   * only by whether they are null.
   */
  CourseReplyItemViewBuilder block(Function1<? super CourseReplyItemBean, Unit> block);
}
