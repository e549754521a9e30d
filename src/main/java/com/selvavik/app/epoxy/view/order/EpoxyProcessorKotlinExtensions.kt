/*
 * Provides builder-style helpers for an Epoxy ModelCollector: each one creates a fresh generated
 * model, applies the caller's lambda to set its attributes, and then adds it to the collector.
 */
package com.selvavik.app.epoxy.view.order

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.orderItemView(modelInitializer: OrderItemViewBuilder.() -> Unit) {
    add(OrderItemView_().apply(modelInitializer))
}

inline fun ModelCollector.swipeOrderItemView(modelInitializer: SwipeOrderItemViewBuilder.() -> Unit) {
    add(SwipeOrderItemView_().apply(modelInitializer))
}

inline fun ModelCollector.topicOrderItemView(modelInitializer: TopicOrderItemViewBuilder.() -> Unit) {
    add(TopicOrderItemView_().apply(modelInitializer))
}
