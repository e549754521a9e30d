/*
 * Kotlin DSL helpers for adding these rows to an Epoxy ModelCollector. Each creates the model's
 * underscore-suffixed concrete class, lets the caller set attributes through the matching Builder
 * interface, then adds the model to the collector.
 */
package com.selvavik.app.epoxy.view

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.emptyDataView(modelInitializer: EmptyDataViewBuilder.() -> Unit) {
  // The initializer runs before add, so the model is fully configured when the collector receives
  // it.
  add(EmptyDataView_().apply { modelInitializer() })
}


fun ModelCollector.emptyDataViewCanChangeHeight(modelInitializer: EmptyDataViewCanChangeHeightBuilder.() -> Unit) {
  add(EmptyDataViewCanChangeHeight_().apply { modelInitializer() })
}


inline fun ModelCollector.emptyDataViewCoupon(modelInitializer: EmptyDataViewCouponBuilder.() -> Unit) {
  add(EmptyDataViewCoupon_().apply { modelInitializer() })
}


inline fun  ModelCollector.noMoreView(modelInitializer: NoMoreViewBuilder.() -> Unit) {
  add(NoMoreView_().apply { modelInitializer() })
}


inline fun  ModelCollector.noMoreViewCoupon(modelInitializer: NoMoreViewCouponBuilder.() -> Unit) {
  add(NoMoreViewCoupon_().apply { modelInitializer() })
}


inline fun  ModelCollector.scanMoreDataView(modelInitializer: ScanMoreDataViewBuilder.() -> Unit) {
  add(ScanMoreDataView_().apply { modelInitializer() })
}
