/*
 * Declares the chainable setters for a BookReplyItemView model, mirroring Epoxy's own builder API.
 * Every method returns the builder, so id, layout, listeners, span override, the
 * QuestionCommentItemBean and its block callback can be set in one expression. Listeners are typed
 * to BookReplyItemView_ and its Holder, so they receive the concrete model and holder.
 */
package com.selvavik.app.epoxy.view.kc;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.QuestionCommentItemBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate {@link com.selvavik.app.epoxy.view.kc.BookReplyItemView}.
 * <p>
 * This helps us to maintain the same API as the default Epoxy model builder that is auto generated.
 */
public interface BookReplyItemViewBuilder {

    /**
     * Epoxy tells models apart by id when it diffs a list, so each reply item needs an id unique
     * among its siblings; these overloads fold longs, strings or numbers into that single id.
     */
    BookReplyItemViewBuilder id(long id);

    BookReplyItemViewBuilder id(long id1, long id2);

    BookReplyItemViewBuilder id(CharSequence key);

    BookReplyItemViewBuilder id(CharSequence key1, long id1);

    BookReplyItemViewBuilder id(CharSequence key, CharSequence... otherKeys);

    BookReplyItemViewBuilder id(Number... ids);

    BookReplyItemViewBuilder layout(int layoutRes);

    BookReplyItemViewBuilder onBind(OnModelBoundListener<BookReplyItemView_, BookReplyItemView.Holder> listener);

    BookReplyItemViewBuilder onUnbind(OnModelUnboundListener<BookReplyItemView_, BookReplyItemView.Holder> listener);

    BookReplyItemViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BookReplyItemView_, BookReplyItemView.Holder> listener);

    BookReplyItemViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<BookReplyItemView_, BookReplyItemView.Holder> listener);

    BookReplyItemViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

    BookReplyItemViewBuilder bean(QuestionCommentItemBean bean);

    /**
     * Kotlin's Function1 from Java: the lambda gets the ComItemBean's sibling type
     * QuestionCommentItemBean and must return Unit, so a Java lambda ends with return
     * Unit.INSTANCE.
     */
    BookReplyItemViewBuilder block(Function1<? super QuestionCommentItemBean, Unit> block);
}
