/*
 * These are DSL helpers for an Epoxy ModelCollector. Each one creates the generated underscore
 * model, lets the caller's lambda set attributes on it through its builder, then adds the model.
 */
package com.selvavik.app.epoxy.view.plate

inline fun com.airbnb.epoxy.ModelCollector.askQuestionItemView(modelInitializer: AskQuestionItemViewBuilder.() -> Unit): Unit {
  val mvrxView = AskQuestionItemView_()
  // The initializer runs before add, so the model is fully set up when it is collected.
  modelInitializer.invoke(mvrxView)
  add(mvrxView)
}

inline fun com.airbnb.epoxy.ModelCollector.plateItemView(modelInitializer: PlateItemViewBuilder.() -> Unit): Unit {
  val mvrxView = PlateItemView_()
  modelInitializer.invoke(mvrxView)
  add(mvrxView)
}

inline fun com.airbnb.epoxy.ModelCollector.swipePlateItemView(modelInitializer: SwipePlateItemViewBuilder.() -> Unit): Unit {
  val mvrxView = SwipePlateItemView_()
  modelInitializer.invoke(mvrxView)
  add(mvrxView)
}
