package com.selvavik.app.epoxy.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated file. Do not modify! 
 */
public interface EmptyDataViewCanChangeHeightBuilder {

    /**
     * <p>This sets a static layout resource in the constructor, used when binding the
     * view in onBind. You can manually bind views instead by not specifying a layout here
     * and overriding EpoxyModel#bind(Object) which passes in the view.</p>
     */
    EmptyDataViewCanChangeHeightBuilder layout(int layoutRes);

    /**
     * The id should stay stable for the same item so rebuilds match it instead of recreating it.
     */
    EmptyDataViewCanChangeHeightBuilder id(long id);

    EmptyDataViewCanChangeHeightBuilder id(long id1, long id2);

    EmptyDataViewCanChangeHeightBuilder id(CharSequence key);

    EmptyDataViewCanChangeHeightBuilder id(CharSequence key, long id);

    /**
     * All keys together form the identity; duplicate key sets give colliding models.
     */
    EmptyDataViewCanChangeHeightBuilder id(CharSequence key, CharSequence... otherKeys);

    EmptyDataViewCanChangeHeightBuilder id(Number... ids);

    /**
     * Top padding stored on the model; it takes part in equality, so changing it marks the model
     * as changed.
     */
    EmptyDataViewCanChangeHeightBuilder paddingTop(int paddingTop);

    /**
     * Listeners are typed to the generated model so callbacks receive the concrete model.
     */
    EmptyDataViewCanChangeHeightBuilder onBind(OnModelBoundListener<EmptyDataViewCanChangeHeight_, EmptyDataViewCanChangeHeight.Holder> listener);

    EmptyDataViewCanChangeHeightBuilder onUnbind(OnModelUnboundListener<EmptyDataViewCanChangeHeight_, EmptyDataViewCanChangeHeight.Holder> listener);

    EmptyDataViewCanChangeHeightBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EmptyDataViewCanChangeHeight_, EmptyDataViewCanChangeHeight.Holder> listener);

    /**
     * Setting any listener counts as a model change.
     */
    EmptyDataViewCanChangeHeightBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EmptyDataViewCanChangeHeight_, EmptyDataViewCanChangeHeight.Holder> listener);

    /**
     * <p>An optional listener that allows the view to be adapted. See {@link
     * SpanSizeOverrideCallback}.</p>
     */
    EmptyDataViewCanChangeHeightBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
