/*
 * Declares the chained setter contract for EWMasterEvaluateView_, the evaluate list row model.
 * Besides the id variants, layout, four lifecycle listeners and span size, it sets the
 * EvaluateItemBean the row displays and a callback. Every method returns the builder so a
 * controller can configure a row in one expression.
 */
package com.selvavik.app.epoxy.view.master;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.EWReviewItemBean;
import com.selvavik.app.entity.EvaluateItemBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface EWMasterEvaluateViewBuilder {
    EWMasterEvaluateViewBuilder id(long id);

    EWMasterEvaluateViewBuilder id(long id1, long id2);

    EWMasterEvaluateViewBuilder id(CharSequence id);

    EWMasterEvaluateViewBuilder id(CharSequence id, long id2);

    EWMasterEvaluateViewBuilder id(CharSequence id, CharSequence... idString);

    EWMasterEvaluateViewBuilder id(Number... ids);

    EWMasterEvaluateViewBuilder layout(int layoutRes);

    EWMasterEvaluateViewBuilder onBind(
            OnModelBoundListener<EWMasterEvaluateView_, EWMasterEvaluateView.Holder> listener);

    EWMasterEvaluateViewBuilder onUnbind(
            OnModelUnboundListener<EWMasterEvaluateView_, EWMasterEvaluateView.Holder> listener);

    EWMasterEvaluateViewBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<EWMasterEvaluateView_, EWMasterEvaluateView.Holder> listener);

    EWMasterEvaluateViewBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<EWMasterEvaluateView_, EWMasterEvaluateView.Holder> listener);

    EWMasterEvaluateViewBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Unlike the methods above, which only set Epoxy model state, this supplies the row's own
     * data.
     */
    EWMasterEvaluateViewBuilder bean(EvaluateItemBean bean);

    /**
     * Takes a Kotlin one-argument function that receives an EWReviewItemBean and returns Unit, so
     * Kotlin lambdas pass straight in; a Java caller must return Unit.INSTANCE.
     */
    EWMasterEvaluateViewBuilder block(Function1<? super EWReviewItemBean, Unit> block);
}
