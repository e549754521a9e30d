package com.selvavik.app.epoxy.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated file. Do not modify! 
 */
public interface EmptyDataViewCouponBuilder {

    /**
     * <p>This sets a static layout resource in the constructor, used when binding the
     * view in onBind. You can manually bind views instead by not specifying a layout here
     * and overriding EpoxyModel#bind(Object) which passes in the view.</p>
     */
    EmptyDataViewCouponBuilder layout(int layoutRes);

    /**
     * The id is the identity used to match models across rebuilds and should be stable.
     */
    EmptyDataViewCouponBuilder id(long id);

    EmptyDataViewCouponBuilder id(long id1, long id2);

    EmptyDataViewCouponBuilder id(CharSequence key);

    EmptyDataViewCouponBuilder id(CharSequence key, long id);

    /**
     * Together, all the keys make up the id.
     */
    EmptyDataViewCouponBuilder id(CharSequence key, CharSequence... otherKeys);

    EmptyDataViewCouponBuilder id(Number... ids);

    /**
     * The text to show in the coupon empty view, kept on the model until binding.
     */
    EmptyDataViewCouponBuilder text(String text);

    /**
     * The listener receives the generated model and its holder once binding is done.
     */
    EmptyDataViewCouponBuilder onBind(OnModelBoundListener<EmptyDataViewCoupon_, EmptyDataViewCoupon.Holder> listener);

    EmptyDataViewCouponBuilder onUnbind(OnModelUnboundListener<EmptyDataViewCoupon_, EmptyDataViewCoupon.Holder> listener);

    EmptyDataViewCouponBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EmptyDataViewCoupon_, EmptyDataViewCoupon.Holder> listener);

    /**
     * Setting a listener counts as changing the model.
     */
    EmptyDataViewCouponBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EmptyDataViewCoupon_, EmptyDataViewCoupon.Holder> listener);

    /**
     * <p>An optional listener that allows the view to be adapted. See {@link
     * SpanSizeOverrideCallback}.</p>
     */
    EmptyDataViewCouponBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
