/*
 * The chainable setter contract for the order goods row model: every method returns the builder,
 * so id, layout, listeners, span size and the item data can be set in one expression. The listener
 * types are bound to ItemViewStoreEnterOrderGoods_ and its Holder.
 */
package com.selvavik.app.epoxy.view.store;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selvavik.app.entity.GoodsEnterOrderBean;

public interface ItemViewStoreEnterOrderGoodsBuilder {

    /**
     * Several id overloads accept numbers, strings or mixes of both.
     */
    ItemViewStoreEnterOrderGoodsBuilder id(long id);

    ItemViewStoreEnterOrderGoodsBuilder id(Number... ids);

    ItemViewStoreEnterOrderGoodsBuilder id(long id1, long id2);

    ItemViewStoreEnterOrderGoodsBuilder id(CharSequence key);

    ItemViewStoreEnterOrderGoodsBuilder id(CharSequence key, CharSequence... otherKeys);

    ItemViewStoreEnterOrderGoodsBuilder id(CharSequence key, long id);

    ItemViewStoreEnterOrderGoodsBuilder layout(int layoutRes);

    /**
     * Each listener hook receives the concrete model and its Holder when fired.
     */
    ItemViewStoreEnterOrderGoodsBuilder onBind(OnModelBoundListener<ItemViewStoreEnterOrderGoods_, ItemViewStoreEnterOrderGoods.Holder> listener);

    ItemViewStoreEnterOrderGoodsBuilder onUnbind(OnModelUnboundListener<ItemViewStoreEnterOrderGoods_, ItemViewStoreEnterOrderGoods.Holder> listener);

    ItemViewStoreEnterOrderGoodsBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ItemViewStoreEnterOrderGoods_, ItemViewStoreEnterOrderGoods.Holder> listener);

    ItemViewStoreEnterOrderGoodsBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ItemViewStoreEnterOrderGoods_, ItemViewStoreEnterOrderGoods.Holder> listener);

    ItemViewStoreEnterOrderGoodsBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Sets the goods entry this row displays.
     */
    ItemViewStoreEnterOrderGoodsBuilder bean(GoodsEnterOrderBean.GoodsEnterOrderGoodsBean bean);

    /**
     * Sets the lastIndex flag on the row.
     */
    ItemViewStoreEnterOrderGoodsBuilder lastIndex(boolean lastIndex);
}
