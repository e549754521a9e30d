/*
 * Fluent builder contract for the home share list item: each setter returns the builder so calls
 * can be chained. ShareItemView_ implements it, returning itself from every method. The setters
 * cover four lifecycle listeners, display flags, a click callback taking three strings, the review
 * bean, and the model's id, layout and span-size options.
 */
package com.selvavik.app.epoxy.view.home;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.EWReviewItemBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Every method returns ShareItemViewBuilder so a chain can keep going regardless of which setter
 * comes first.
 */
public interface ShareItemViewBuilder {
    ShareItemViewBuilder onBind(OnModelBoundListener<ShareItemView_, ShareItemView.MyHolder> listener);

    ShareItemViewBuilder onUnbind(OnModelUnboundListener<ShareItemView_, ShareItemView.MyHolder> listener);

    ShareItemViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ShareItemView_, ShareItemView.MyHolder> listener);

    ShareItemViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ShareItemView_, ShareItemView.MyHolder> listener);

    ShareItemViewBuilder needMasterLayout(boolean needMasterLayout);

    ShareItemViewBuilder needImg(boolean needImg);

    /**
     * The callback takes three String arguments and returns Unit, so it can be passed as a Kotlin
     * lambda.
     */
    ShareItemViewBuilder click(Function3<? super String, ? super String, ? super String, Unit> click);

    ShareItemViewBuilder sBean(EWReviewItemBean sBean);

    ShareItemViewBuilder scroll(boolean scroll);

    ShareItemViewBuilder needHideCommentView(boolean needHideCommentView);

    /**
     * The id overloads accept a string key, several keys, numbers, or a key plus a long, so
     * callers can build a stable id from whatever identifies the item.
     */
    ShareItemViewBuilder id(CharSequence key);

    ShareItemViewBuilder id(CharSequence key, CharSequence... otherKeys);

    ShareItemViewBuilder id(long id);

    ShareItemViewBuilder id(Number... charSequences);

    ShareItemViewBuilder id(long id, long subId);

    ShareItemViewBuilder layout(int layoutRes);

    ShareItemViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    ShareItemViewBuilder id(CharSequence key, long id);
}
