/*
 * Gives an Epoxy ModelCollector, such as a controller's build block, one DSL call per model class
 * of this package. Each call creates the matching underscore-suffixed model and runs the caller's
 * lambda with that model as the builder receiver, so attributes and id are set first. Only then
 * does it pass the finished model to add. Because the functions are inline, the lambdas are
 * expanded at the call site instead of being allocated.
 */
package com.selvavik.app.epoxy.view.kc

import com.airbnb.epoxy.ModelCollector

// DSL helpers: each one builds its model, applies the initializer and adds it to the collector.
inline fun ModelCollector.bookReplyItemView(modelInitializer: BookReplyItemViewBuilder.() -> Unit) {
  // apply returns the same model after the initializer runs, so add receives the configured
  // instance; Epoxy expects the lambda to have set an id.
  add(BookReplyItemView_().apply { modelInitializer() })
}

inline fun ModelCollector.courseChatItemView(modelInitializer: CourseChatItemViewBuilder.() -> Unit) {
  add(CourseChatItemView_().apply { modelInitializer() })
}

inline fun ModelCollector.courseDetailsView(modelInitializer: CourseDetailsViewBuilder.() -> Unit) {
  add(CourseDetailsView_().apply { modelInitializer() })
}

inline fun ModelCollector.courseItemDetailsView(modelInitializer: CourseItemDetailsViewBuilder.() -> Unit) {
  add(CourseItemDetailsView_().apply { modelInitializer() })
}

inline fun ModelCollector.courseItemView(modelInitializer: CourseItemViewBuilder.() -> Unit) {
  add(CourseItemView_().apply { modelInitializer() })
}

inline fun ModelCollector.courseMenuView(modelInitializer: CourseMenuViewBuilder.() -> Unit) {
  add(CourseMenuView_().apply { modelInitializer() })
}

inline fun ModelCollector.courseMoreReviewView(modelInitializer: CourseMoreReviewViewBuilder.() -> Unit) {
  add(CourseMoreReviewView_().apply { modelInitializer() })
}

inline fun ModelCollector.courseReplyItemView(modelInitializer: CourseReplyItemViewBuilder.() -> Unit) {
  add(CourseReplyItemView_().apply { modelInitializer() })
}

inline fun ModelCollector.courseReviewItemView(modelInitializer: CourseReviewItemViewBuilder.() -> Unit) {
  add(CourseReviewItemView_().apply { modelInitializer() })
}

/**
 * Typical use is courseTopView { id("top"); bean(details); blockCollect { ... } }, with the
 * setters coming from the model's attributes.
 */
inline fun ModelCollector.courseTopView(modelInitializer: CourseTopViewBuilder.() -> Unit) {
  add(CourseTopView_().apply { modelInitializer() })
}

/**
 * The function name is the class name with only its first letter lowered, so KCItemView becomes
 * kCItemView.
 */
inline fun ModelCollector.kCItemView(modelInitializer: KCItemViewBuilder.() -> Unit) {
  add(KCItemView_().apply { modelInitializer() })
}

inline fun ModelCollector.kCMenuView(modelInitializer: KCMenuViewBuilder.() -> Unit) {
  add(KCMenuView_().apply { modelInitializer() })
}

inline fun ModelCollector.kCTopView(modelInitializer: KCTopViewBuilder.() -> Unit) {
  add(KCTopView_().apply { modelInitializer() })
}

inline fun ModelCollector.scanMoreView(modelInitializer: ScanMoreViewBuilder.() -> Unit) {
  add(ScanMoreView_().apply { modelInitializer() })
}
