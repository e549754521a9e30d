/*
 * Declares the chainable setup calls for a menu row model: ids, layout, lifecycle listeners, span
 * size, the selected index and a callback that takes an Integer. MasterMenuView_ implements each
 * call by storing the value and returning itself, so a controller can configure a row in one
 * chained expression before adding it.
 */
package com.selvavik.app.epoxy.view.master;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder for the generated Epoxy model {@link MasterMenuView_}; each setter returns the builder.
 */

public interface MasterMenuViewBuilder {
    /**
     * Epoxy matches models across builds by id, so each overload should give a value that stays
     * the same for the same row and differs from every other row added in one build.
     */
    MasterMenuViewBuilder id(long id);

    MasterMenuViewBuilder id(long id1, long id2);

    MasterMenuViewBuilder id(CharSequence key);

    MasterMenuViewBuilder id(CharSequence key, long id);

    MasterMenuViewBuilder id(CharSequence key, CharSequence... keys);

    MasterMenuViewBuilder id(Number... ids);

    MasterMenuViewBuilder layout(int layoutRes);

    MasterMenuViewBuilder onBind(OnModelBoundListener<MasterMenuView_, MasterMenuView.Holder> listener);

    MasterMenuViewBuilder onUnbind(OnModelUnboundListener<MasterMenuView_, MasterMenuView.Holder> listener);

    MasterMenuViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MasterMenuView_, MasterMenuView.Holder> listener);

    MasterMenuViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MasterMenuView_, MasterMenuView.Holder> listener);

    MasterMenuViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

    MasterMenuViewBuilder selectIndex(Integer selectIndex);

    MasterMenuViewBuilder block(Function1<? super Integer, Unit> block);
}
