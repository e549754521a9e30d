package com.selvavik.app.epoxy.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated file. Do not modify! 
 */
public interface EmptyDataViewBuilder {

    /**
     * <p>This sets a static layout resource in the constructor, used when binding the
     * view in onBind. You can manually bind views instead by not specifying a layout here
     * and overriding EpoxyModel#bind(Object) which passes in the view.</p>
     */
    EmptyDataViewBuilder layout(int layoutRes);

    /**
     * Each id overload sets the model's identity used to match it across rebuilds, so it should
     * stay stable for the same item.
     */
    EmptyDataViewBuilder id(long id);

    EmptyDataViewBuilder id(long id1, long id2);

    EmptyDataViewBuilder id(CharSequence key);

    EmptyDataViewBuilder id(CharSequence key, long id);

    /**
     * Every key is part of the identity, so two models sharing all keys collide.
     */
    EmptyDataViewBuilder id(CharSequence key, CharSequence... otherKeys);

    EmptyDataViewBuilder id(Number... ids);

    /**
     * The text to show, stored on the model until it is bound.
     */
    EmptyDataViewBuilder contentStr(String contentStr);

    /**
     * Runs after binding with the generated model and its holder.
     */
    EmptyDataViewBuilder onBind(OnModelBoundListener<EmptyDataView_, EmptyDataView.Holder> listener);

    EmptyDataViewBuilder onUnbind(OnModelUnboundListener<EmptyDataView_, EmptyDataView.Holder> listener);

    EmptyDataViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EmptyDataView_, EmptyDataView.Holder> listener);

    EmptyDataViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EmptyDataView_, EmptyDataView.Holder> listener);

    /**
     * <p>An optional listener that allows the view to be adapted. See {@link
     * SpanSizeOverrideCallback}.</p>
     */
    EmptyDataViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
