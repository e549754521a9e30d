/*
 * Declares the chained setter contract for the evaluate top-row model, with Epoxy id, layout,
 * lifecycle listeners, span size and the EmptyViewBean the row shows. Each method returns the
 * builder so a controller can configure the row in one expression. EWMasterEvaluateTopView_
 * implements it and narrows every return type to itself.
 */
package com.selvavik.app.epoxy.view.master;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.EmptyViewBean;

public interface EWMasterEvaluateTopViewBuilder {
    /**
     * Each id overload turns its arguments into the model's single long id, which Epoxy uses to
     * match a row across rebuilds, so the same row should get the same id each time.
     */
    EWMasterEvaluateTopViewBuilder id(long id);

    EWMasterEvaluateTopViewBuilder id(long id1, long id2);

    EWMasterEvaluateTopViewBuilder id(CharSequence id);

    EWMasterEvaluateTopViewBuilder id(CharSequence id, long id2);

    EWMasterEvaluateTopViewBuilder id(CharSequence id, CharSequence... idString);

    EWMasterEvaluateTopViewBuilder id(Number... ids);

    EWMasterEvaluateTopViewBuilder layout(int layoutRes);

    EWMasterEvaluateTopViewBuilder onBind(
            OnModelBoundListener<EWMasterEvaluateTopView_, EWMasterEvaluateTopView.MyHolder>
                    listener);

    EWMasterEvaluateTopViewBuilder onUnbind(
            OnModelUnboundListener<EWMasterEvaluateTopView_, EWMasterEvaluateTopView.MyHolder>
                    listener);

    EWMasterEvaluateTopViewBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<EWMasterEvaluateTopView_, EWMasterEvaluateTopView.MyHolder>
                    listener);

    EWMasterEvaluateTopViewBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<EWMasterEvaluateTopView_, EWMasterEvaluateTopView.MyHolder>
                    listener);

    EWMasterEvaluateTopViewBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Sets the row's data; since bean takes part in the model's equals and hashCode, a different
     * value makes Epoxy rebind the row.
     */
    EWMasterEvaluateTopViewBuilder bean(EmptyViewBean bean);
}
