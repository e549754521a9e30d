/*
 * Declares the chained setters a caller uses to configure a ReturnBalanceItemView_ model: its id,
 * layout, span size, four lifecycle listeners and the retrunBalanceClick callback. Each setter
 * returns the builder so configuration reads as one expression.
 */
package com.selvavik.app.epoxy.view.message;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ReturnBalanceItemViewBuilder {

    /**
     * Each id overload returns the builder itself. ReturnBalanceItemView_ narrows that return type
     * to its own class.
     */
    ReturnBalanceItemViewBuilder id(long id);

    ReturnBalanceItemViewBuilder id(Number... ids);

    ReturnBalanceItemViewBuilder id(long id1, long id2);

    ReturnBalanceItemViewBuilder id(CharSequence key);

    ReturnBalanceItemViewBuilder id(CharSequence key1, CharSequence... keys);

    ReturnBalanceItemViewBuilder id(CharSequence key, long id);

    ReturnBalanceItemViewBuilder layout(int layoutRes);

    ReturnBalanceItemViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    ReturnBalanceItemViewBuilder onBind(OnModelBoundListener<ReturnBalanceItemView_, ReturnBalanceItemView.Holder> onModelBoundListener);

    ReturnBalanceItemViewBuilder onUnbind(OnModelUnboundListener<ReturnBalanceItemView_, ReturnBalanceItemView.Holder> onModelUnboundListener);

    ReturnBalanceItemViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ReturnBalanceItemView_, ReturnBalanceItemView.Holder> onModelVisibilityStateChangedListener);

    ReturnBalanceItemViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ReturnBalanceItemView_, ReturnBalanceItemView.Holder> onModelVisibilityChangedListener);

    /**
     * Takes a no-argument Kotlin function returning Unit. The model stores it and includes it in
     * equals and hashCode.
     */
    ReturnBalanceItemViewBuilder retrunBalanceClick(Function0<Unit> retrunBalanceClick);

}
