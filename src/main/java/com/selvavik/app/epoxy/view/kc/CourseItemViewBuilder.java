/*
 * Declares the chainable setters of the course item list model: id, layout and spanSizeOverride
 * variants from the base model, bean and block for the row's data and callback, and bind, unbind
 * and visibility listener hooks. Every method returns the builder, so calls can be chained in any
 * order before the model is added to a controller.
 */
package com.selvavik.app.epoxy.view.kc;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.CourseItemBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CourseItemViewBuilder {
    CourseItemViewBuilder id(long id);

    CourseItemViewBuilder id(long id1, long id2);

    CourseItemViewBuilder id(CharSequence key);

    CourseItemViewBuilder id(CharSequence key, long id1);

    CourseItemViewBuilder id(CharSequence key, CharSequence... otherKeys);

    CourseItemViewBuilder id(Number... ids);

    CourseItemViewBuilder layout(int layoutRes);

    CourseItemViewBuilder bean(CourseItemBean bean);

    /**
     * Function1 with a Unit result is the Java form of a Kotlin function that takes a
     * CourseItemBean and returns nothing useful.
     */
    CourseItemViewBuilder block(Function1<? super CourseItemBean, Unit> block);

    CourseItemViewBuilder onBind(OnModelBoundListener<CourseItemView_, CourseItemView.Holder> listener);

    CourseItemViewBuilder onUnbind(OnModelUnboundListener<CourseItemView_, CourseItemView.Holder> listener);

    CourseItemViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CourseItemView_, CourseItemView.Holder> listener);

    CourseItemViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CourseItemView_, CourseItemView.Holder> listener);

    CourseItemViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
