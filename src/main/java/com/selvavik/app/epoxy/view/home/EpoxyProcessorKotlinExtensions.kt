/*
 * Extension functions that let Epoxy model-building code add home-screen models to a
 * ModelCollector through a configuration lambda. Each function creates one new model instance and
 * runs the caller's lambda on it through the model's builder interface. It then adds that same
 * instance to the receiving collector, so anything set in the lambda is already in place when the
 * add happens.
 */
package com.selvavik.app.epoxy.view.home

import com.airbnb.epoxy.ModelCollector

public inline fun ModelCollector.eWHomeBottomView(modelInitializer: EWHomeBottomViewBuilder.() -> Unit) {
  EWHomeBottomView_().apply {
    modelInitializer()
    // Inside apply, plain this is the model, so the qualified this is needed to reach the
    // collector that receives it.
    this@eWHomeBottomView.add(this)
  }
}

public inline fun ModelCollector.eWHomeEvaluateView(modelInitializer: EWHomeEvaluateViewBuilder.() -> Unit) {
  EWHomeEvaluateView_().apply {
    modelInitializer()
    this@eWHomeEvaluateView.add(this)
  }
}

public inline fun ModelCollector.eWHomeMenuListView(modelInitializer: EWHomeMenuListViewBuilder.() -> Unit) {
  EWHomeMenuListView_().apply {
    modelInitializer()
    this@eWHomeMenuListView.add(this)
  }
}

public inline fun ModelCollector.eWHomeMenuView(modelInitializer: EWHomeMenuViewBuilder.() -> Unit) {
  EWHomeMenuView_().apply {
    modelInitializer()
    this@eWHomeMenuView.add(this)
  }
}

public inline fun ModelCollector.eWHomeTopView(modelInitializer: EWHomeTopViewBuilder.() -> Unit) {
  EWHomeTopView_().apply {
    modelInitializer()
    this@eWHomeTopView.add(this)
  }
}

public inline fun ModelCollector.eWMasterMenuView(modelInitializer: EWMasterMenuViewBuilder.() -> Unit) {
  EWMasterMenuView_().apply {
    modelInitializer()
    this@eWMasterMenuView.add(this)
  }
}

public inline fun ModelCollector.shareItemView(modelInitializer: ShareItemViewBuilder.() -> Unit) {
  ShareItemView_().apply {
    modelInitializer()
    this@shareItemView.add(this)
  }
}
