package com.selvavik.app.epoxy.view.store;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.StoreAddressListBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder interface for the generated ItemViewStoreAddress_ model.
 */
public interface ItemViewStoreAddressBuilder {

    /**
     * @param key The new ID to assign to this model.
     * @return This builder to continue chaining.
     */
    ItemViewStoreAddressBuilder id(CharSequence key);

    /**
     * @param key The new ID to assign to this model.
     * @return This builder to continue chaining.
     */
    ItemViewStoreAddressBuilder id(CharSequence key, long id);

    /**
     * @param key The new ID to assign to this model.
     * @return This builder to continue chaining.
     */
    ItemViewStoreAddressBuilder id(CharSequence key, CharSequence... others);

    /**
     * @param id The new ID to assign to this model.
     * @return This builder to continue chaining.
     */
    ItemViewStoreAddressBuilder id(long id);

    /**
     * @param ids The new ID to assign to this model.
     * @return This builder to continue chaining.
     */
    ItemViewStoreAddressBuilder id(Number... ids);

    /**
     * @param id1 The new ID to assign to this model.
     * @return This builder to continue chaining.
     */
    ItemViewStoreAddressBuilder id(long id1, long id2);

    /**
     * @param layoutRes The new layout resource used for this view.
     * @return This builder to continue chaining.
     */
    ItemViewStoreAddressBuilder layout(int layoutRes);

    /**
     * Sets an override for the span size of this model.
     *
     * @param spanSizeCallback A callback to compute the desired span size for the given model
     */
    ItemViewStoreAddressBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Sets the store address entry this row shows.
     */
    ItemViewStoreAddressBuilder itemBean(StoreAddressListBean.StoreAddressItemBean itemBean);

    /**
     * Callback that receives the chosen StoreAddressItemBean; on a generated model it would take
     * part in equals, so a new lambda instance each build counts as a change.
     */
    ItemViewStoreAddressBuilder selectBlock(Function1<? super StoreAddressListBean.StoreAddressItemBean, Unit> selectBlock);

    /**
     * Callback that receives a String, separate from selectBlock, which receives the whole item.
     */
    ItemViewStoreAddressBuilder block(Function1<? super String, Unit> block);

    /**
     * Listener run after each bind; only whether it is set takes part in model equality.
     */
    ItemViewStoreAddressBuilder onBind(OnModelBoundListener<ItemViewStoreAddress_, ItemViewStoreAddress.Holder> listener);

    /**
     * Listener run after the row is unbound; only whether it is set takes part in model equality.
     */
    ItemViewStoreAddressBuilder onUnbind(OnModelUnboundListener<ItemViewStoreAddress_, ItemViewStoreAddress.Holder> listener);

    /**
     * Listener for visibility state changes of this row.
     */
    ItemViewStoreAddressBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ItemViewStoreAddress_, ItemViewStoreAddress.Holder> listener);

    /**
     * Listener that receives visible size and percentage for this row as it scrolls.
     */
    ItemViewStoreAddressBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ItemViewStoreAddress_, ItemViewStoreAddress.Holder> listener);

}
