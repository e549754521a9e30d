/*
 * Provides a builder-style call for each store item model, so it can be declared inside an Epoxy
 * model-building lambda. Each function creates the underscore-suffixed model, runs the caller's
 * lambda on it through its builder interface, and adds the configured model to the collector. All
 * eight functions follow this same pattern and differ only in the model type.
 */
package com.selvavik.app.epoxy.view.store

import com.airbnb.epoxy.ModelCollector

/**
 * The initializer runs before add, so every attribute is set before the collector receives the
 * model.
 */
inline fun ModelCollector.itemViewStoreAddress(modelInitializer: ItemViewStoreAddressBuilder.() -> Unit) {
    add(ItemViewStoreAddress_().apply(modelInitializer))
}

inline fun ModelCollector.itemViewStoreEnterOrderAddress(modelInitializer: ItemViewStoreEnterOrderAddressBuilder.() -> Unit) {
    add(ItemViewStoreEnterOrderAddress_().apply(modelInitializer))
}

inline fun ModelCollector.itemViewStoreEnterOrderGoods(modelInitializer: ItemViewStoreEnterOrderGoodsBuilder.() -> Unit) {
    add(ItemViewStoreEnterOrderGoods_().apply(modelInitializer))
}

inline fun ModelCollector.itemViewStoreOrderDetailAddress(modelInitializer: ItemViewStoreOrderDetailAddressBuilder.() -> Unit) {
    add(ItemViewStoreOrderDetailAddress_().apply(modelInitializer))
}

inline fun ModelCollector.itemViewStoreOrderDetailCallAdmin(modelInitializer: ItemViewStoreOrderDetailCallAdminBuilder.() -> Unit) {
    add(ItemViewStoreOrderDetailCallAdmin_().apply(modelInitializer))
}

inline fun ModelCollector.itemViewStoreOrderDetailGoods(modelInitializer: ItemViewStoreOrderDetailGoodsBuilder.() -> Unit) {
    add(ItemViewStoreOrderDetailGoods_().apply(modelInitializer))
}

inline fun ModelCollector.itemViewStoreOrderDetailInfo(modelInitializer: ItemViewStoreOrderDetailInfoBuilder.() -> Unit) {
    add(ItemViewStoreOrderDetailInfo_().apply(modelInitializer))
}

inline fun ModelCollector.itemViewStoreOrderDetailStatus(modelInitializer: ItemViewStoreOrderDetailStatusBuilder.() -> Unit) {
    add(ItemViewStoreOrderDetailStatus_().apply(modelInitializer))
}
