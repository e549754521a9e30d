/*
 * Declares the fluent setters for a CourseChatItemView model, following the same API shape as
 * Epoxy's default builder. Each call returns the builder for chaining. The item's data is a
 * ComItemBean, and the block callback is typed to receive that same bean type. Lifecycle and
 * visibility listeners are parameterised on CourseChatItemView_ and its Holder.
 */
package com.selvavik.app.epoxy.view.kc;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.ComItemBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate {@link com.selvavik.app.epoxy.view.kc.CourseChatItemView}.
 * <p>
 * This helps us to maintain the same API as the default Epoxy model builder that is auto generated.
 */
public interface CourseChatItemViewBuilder {

    /**
     * Epoxy compares models by id when diffing, so ids must stay stable and distinct across chat
     * items.
     */
    CourseChatItemViewBuilder id(long id);

    CourseChatItemViewBuilder id(long id1, long id2);

    CourseChatItemViewBuilder id(CharSequence key);

    CourseChatItemViewBuilder id(CharSequence key1, long id1);

    CourseChatItemViewBuilder id(CharSequence key, CharSequence... otherKeys);

    CourseChatItemViewBuilder id(Number... ids);

    CourseChatItemViewBuilder layout(int layoutRes);

    CourseChatItemViewBuilder onBind(OnModelBoundListener<CourseChatItemView_, CourseChatItemView.Holder> listener);

    CourseChatItemViewBuilder onUnbind(OnModelUnboundListener<CourseChatItemView_, CourseChatItemView.Holder> listener);

    CourseChatItemViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CourseChatItemView_, CourseChatItemView.Holder> listener);

    CourseChatItemViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CourseChatItemView_, CourseChatItemView.Holder> listener);

    CourseChatItemViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

    CourseChatItemViewBuilder bean(ComItemBean bean);

    /**
     * Written in Java against Kotlin's Function1, so a Java lambda passed here must return
     * Unit.INSTANCE.
     */
    CourseChatItemViewBuilder block(Function1<? super ComItemBean, Unit> block);
}
