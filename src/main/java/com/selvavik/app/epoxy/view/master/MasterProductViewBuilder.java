/*
 * Declares the chainable setup calls for a product row model: ids, layout, lifecycle listeners,
 * span size, the MasterServiceItemBean to show and a callback that receives a
 * MasterServiceItemBean. MasterProductView_ implements each call by storing the value and
 * returning itself, so the order of the calls does not matter.
 */
package com.selvavik.app.epoxy.view.master;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.MasterServiceItemBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder for the generated Epoxy model {@link MasterProductView_}; each setter returns the builder.
 */

public interface MasterProductViewBuilder {
    MasterProductViewBuilder id(long id);

    MasterProductViewBuilder id(long id1, long id2);

    MasterProductViewBuilder id(CharSequence key);

    MasterProductViewBuilder id(CharSequence key, long id);

    MasterProductViewBuilder id(CharSequence key, CharSequence... keys);

    MasterProductViewBuilder id(Number... ids);

    MasterProductViewBuilder layout(int layoutRes);

    MasterProductViewBuilder onBind(OnModelBoundListener<MasterProductView_, MasterProductView.Holder> listener);

    MasterProductViewBuilder onUnbind(OnModelUnboundListener<MasterProductView_, MasterProductView.Holder> listener);

    MasterProductViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MasterProductView_, MasterProductView.Holder> listener);

    MasterProductViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MasterProductView_, MasterProductView.Holder> listener);

    MasterProductViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

    /**
     * The bean counts in the model's equals and hashCode by value, so the bean's own equals and
     * hashCode decide whether a rebuilt row is seen as changed.
     */
    MasterProductViewBuilder bean(MasterServiceItemBean bean);

    MasterProductViewBuilder block(Function1<? super MasterServiceItemBean, Unit> block);
}
