/*
 * Declares the chainable setters of the course menu list model: base id, layout and
 * spanSizeOverride variants, a selected index, a callback, and bind, unbind and visibility
 * listeners. Every method returns the builder, so calls chain in any order.
 */
package com.selvavik.app.epoxy.view.kc;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CourseMenuViewBuilder {
    CourseMenuViewBuilder id(long id);

    CourseMenuViewBuilder id(long id1, long id2);

    CourseMenuViewBuilder id(CharSequence key);

    CourseMenuViewBuilder id(CharSequence key, long id1);

    CourseMenuViewBuilder id(CharSequence key, CharSequence... otherKeys);

    CourseMenuViewBuilder id(Number... ids);

    CourseMenuViewBuilder layout(int layoutRes);

    /**
     * Takes Integer rather than int, so null is allowed; reset stores null here.
     */
    CourseMenuViewBuilder selectIndex(Integer index);

    /**
     * The callback takes an Integer and returns Kotlin's Unit.
     */
    CourseMenuViewBuilder block(Function1<? super Integer, Unit> block);

    CourseMenuViewBuilder onBind(OnModelBoundListener<CourseMenuView_, CourseMenuView.Holder> listener);

    CourseMenuViewBuilder onUnbind(OnModelUnboundListener<CourseMenuView_, CourseMenuView.Holder> listener);

    CourseMenuViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CourseMenuView_, CourseMenuView.Holder> listener);

    CourseMenuViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CourseMenuView_, CourseMenuView.Holder> listener);

    CourseMenuViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
