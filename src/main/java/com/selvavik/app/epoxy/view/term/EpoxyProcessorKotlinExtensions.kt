/*
 * Adds DSL builders so a ModelCollector can build the term-screen models inline. Each function
 * creates a new model of the class it names and runs the caller's initializer on it. The
 * configured model is then added to the collector, so models appear in the order the calls are
 * made.
 */
package com.selvavik.app.epoxy.view.term

import com.airbnb.epoxy.ModelCollector

/**
 * apply runs the initializer before add, so the model is fully configured by the time it is
 * collected.
 */
inline fun ModelCollector.plateNoMoreView(modelInitializer: PlateNoMoreViewBuilder.() -> Unit) = add(PlateNoMoreView_().apply(modelInitializer))

inline fun ModelCollector.tagMoreView(modelInitializer: TagMoreViewBuilder.() -> Unit) = add(TagMoreView_().apply(modelInitializer))

inline fun ModelCollector.termMenuView(modelInitializer: TermMenuViewBuilder.() -> Unit) = add(TermMenuView_().apply(modelInitializer))

inline fun ModelCollector.termMoreView(modelInitializer: TermMoreViewBuilder.() -> Unit) = add(TermMoreView_().apply(modelInitializer))

inline fun ModelCollector.termTopView(modelInitializer: TermTopViewBuilder.() -> Unit) = add(TermTopView_().apply(modelInitializer))

inline fun ModelCollector.xGTermView(modelInitializer: XGTermViewBuilder.() -> Unit) = add(XGTermView_().apply(modelInitializer))
