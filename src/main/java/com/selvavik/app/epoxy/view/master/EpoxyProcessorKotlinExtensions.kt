/*
 * Each function lets a model-building block add one view model to a ModelCollector in DSL style.
 * It creates a fresh model instance, runs the caller's lambda on it so the caller can set its
 * properties, then passes the configured model to add. The functions share no state and differ
 * only in the model class they create.
 */
package com.selvavik.app.epoxy.view.master

import com.airbnb.epoxy.ModelCollector

/**
 * Inside apply the receiver is the EWMasterEvaluateMenuView_ instance. Calling modelInitializer()
 * on it therefore needs that class to be a subtype of EWMasterEvaluateMenuViewBuilder, and the
 * caller's lambda sees only the builder's members.
 */
inline fun ModelCollector.eWMasterEvaluateMenuView(modelInitializer: EWMasterEvaluateMenuViewBuilder.() -> Unit) {
  add(EWMasterEvaluateMenuView_().apply {
    // The initializer runs before add, so the collector receives a model that is already
    // configured. Both this function and apply are inline, so a bare return inside the caller's
    // lambda leaves the enclosing function and skips add entirely.
    modelInitializer()
  })
}
inline fun ModelCollector.eWMasterEvaluateSumView(modelInitializer: EWMasterEvaluateSumViewBuilder.() -> Unit) {
  add(EWMasterEvaluateSumView_().apply {
    modelInitializer()
  })
}
inline fun ModelCollector.eWMasterEvaluateTopView(modelInitializer: EWMasterEvaluateTopViewBuilder.() -> Unit) {
  add(EWMasterEvaluateTopView_().apply {
    modelInitializer()
  })
}
inline fun ModelCollector.eWMasterEvaluateView(modelInitializer: EWMasterEvaluateViewBuilder.() -> Unit) {
  add(EWMasterEvaluateView_().apply {
    modelInitializer()
  })
}
inline fun ModelCollector.eWMasterItemView(modelInitializer: EWMasterItemViewBuilder.() -> Unit) {
  add(EWMasterItemView_().apply {
    modelInitializer()
  })
}
inline fun ModelCollector.eWMasterMenuView(modelInitializer: EWMasterMenuViewBuilder.() -> Unit) {
  add(EWMasterMenuView_().apply {
    modelInitializer()
  })
}
inline fun ModelCollector.eWMasterProductView(modelInitializer: EWMasterProductViewBuilder.() -> Unit) {
  add(EWMasterProductView_().apply {
    modelInitializer()
  })
}
inline fun ModelCollector.eWMasterTopView(modelInitializer: EWMasterTopViewBuilder.() -> Unit) {
  add(EWMasterTopView_().apply {
    modelInitializer()
  })
}
/**
 * This follows the same create, configure, add order as the others. Each call builds a new
 * EmptyEvaluateView_, so calling it twice adds two separate models.
 */
inline fun ModelCollector.emptyEvaluateView(modelInitializer: EmptyEvaluateViewBuilder.() -> Unit) {
  add(EmptyEvaluateView_().apply {
    modelInitializer()
  })
}
inline fun ModelCollector.masterBookView(modelInitializer: MasterBookViewBuilder.() -> Unit) {
  add(MasterBookView_().apply {
    modelInitializer()
  })
}
inline fun ModelCollector.masterEvaluateItemView(modelInitializer: MasterEvaluateItemViewBuilder.() -> Unit) {
  add(MasterEvaluateItemView_().apply {
    modelInitializer()
  })
}
inline fun ModelCollector.masterIntroduceView(modelInitializer: MasterIntroduceViewBuilder.() -> Unit) {
  add(MasterIntroduceView_().apply {
    modelInitializer()
  })
}
inline fun ModelCollector.masterItemView(modelInitializer: MasterItemViewBuilder.() -> Unit) {
  add(MasterItemView_().apply {
    modelInitializer()
  })
}
inline fun ModelCollector.masterListItemView(modelInitializer: MasterListItemViewBuilder.() -> Unit) {
  add(MasterListItemView_().apply {
    modelInitializer()
  })
}
inline fun ModelCollector.masterMenuView(modelInitializer: MasterMenuViewBuilder.() -> Unit) {
  add(MasterMenuView_().apply {
    modelInitializer()
  })
}
inline fun ModelCollector.masterProductView(modelInitializer: MasterProductViewBuilder.() -> Unit) {
  add(MasterProductView_().apply {
    modelInitializer()
  })
}
inline fun ModelCollector.masterTopView(modelInitializer: MasterTopViewBuilder.() -> Unit) {
  add(MasterTopView_().apply {
    modelInitializer()
  })
}
inline fun ModelCollector.questionItemView(modelInitializer: QuestionItemViewBuilder.() -> Unit) {
  add(QuestionItemView_().apply {
    modelInitializer()
  })
}
inline fun ModelCollector.swipeMyQuestionItemView(modelInitializer: SwipeMyQuestionItemViewBuilder.() -> Unit) {
  add(SwipeMyQuestionItemView_().apply {
    modelInitializer()
  })
}
/**
 * The swipe variants use the identical sequence, with no extra handling beyond their model class.
 */
inline fun ModelCollector.swipeQuestionItemView(modelInitializer: SwipeQuestionItemViewBuilder.() -> Unit) {
  add(SwipeQuestionItemView_().apply {
    modelInitializer()
  })
}
