/*
 * Gives each QA screen model a builder-style entry point on ModelCollector. All fifteen functions
 * do the same three steps: make a new model instance, let the caller's lambda configure it through
 * its builder interface, then add it to the collector. Each call adds one separate model, so
 * calling a function twice adds two rows.
 */
package com.selvavik.app.epoxy.view.qa

import com.airbnb.epoxy.ModelCollector

/**
 * The lambda has the builder as its receiver, so inside it the caller sets the QAButtonItemView_
 * attributes directly, such as bean, block and blocks.
 */
fun ModelCollector.qAButtonItemView(modelInitializer: QAButtonItemViewBuilder.() -> Unit) {
    val view_ = QAButtonItemView_()
    // Configuration runs before add, so the model is fully set up by the time the collector
    // receives it.
    modelInitializer(view_)
    // The model is handed to the collector only after the lambda returns; an exception thrown in
    // the lambda means nothing is added.
    add(view_)
}

fun ModelCollector.qAItemView(modelInitializer: QAItemViewBuilder.() -> Unit) {
    val view_ = QAItemView_()
    modelInitializer(view_)
    add(view_)
}

fun ModelCollector.qAMsgItemView(modelInitializer: QAMsgItemViewBuilder.() -> Unit) {
    val view_ = QAMsgItemView_()
    modelInitializer(view_)
    add(view_)
}

fun ModelCollector.qATopView(modelInitializer: QATopViewBuilder.() -> Unit) {
    val view_ = QATopView_()
    modelInitializer(view_)
    add(view_)
}

fun ModelCollector.qATypeView(modelInitializer: QATypeViewBuilder.() -> Unit) {
    val view_ = QATypeView_()
    modelInitializer(view_)
    add(view_)
}

/**
 * The bank views follow the same create, configure, add order as the QA views above.
 */
fun ModelCollector.qaBankCenterView(modelInitializer: QaBankCenterViewBuilder.() -> Unit) {
    val view_ = QaBankCenterView_()
    modelInitializer(view_)
    add(view_)
}

fun ModelCollector.qaBankItemView(modelInitializer: QaBankItemViewBuilder.() -> Unit) {
    val view_ = QaBankItemView_()
    modelInitializer(view_)
    add(view_)
}

fun ModelCollector.qaBankTopView(modelInitializer: QaBankTopViewBuilder.() -> Unit) {
    val view_ = QaBankTopView_()
    modelInitializer(view_)
    add(view_)
}

fun ModelCollector.questionCenterMenuView(modelInitializer: QuestionCenterMenuViewBuilder.() -> Unit) {
    val view_ = QuestionCenterMenuView_()
    modelInitializer(view_)
    add(view_)
}

fun ModelCollector.questionCenterView(modelInitializer: QuestionCenterViewBuilder.() -> Unit) {
    val view_ = QuestionCenterView_()
    modelInitializer(view_)
    add(view_)
}

fun ModelCollector.questionCommentView(modelInitializer: QuestionCommentViewBuilder.() -> Unit) {
    val view_ = QuestionCommentView_()
    modelInitializer(view_)
    add(view_)
}

fun ModelCollector.questionNoShareView(modelInitializer: QuestionNoShareViewBuilder.() -> Unit) {
    val view_ = QuestionNoShareView_()
    modelInitializer(view_)
    add(view_)
}

fun ModelCollector.questionTopView(modelInitializer: QuestionTopViewBuilder.() -> Unit) {
    val view_ = QuestionTopView_()
    modelInitializer(view_)
    add(view_)
}

fun ModelCollector.tieDetailTopView(modelInitializer: TieDetailTopViewBuilder.() -> Unit) {
    val view_ = TieDetailTopView_()
    modelInitializer(view_)
    add(view_)
}

/**
 * This is the last builder; it works the same way, creating and adding a new TopicMenuView_ model
 * on each call.
 */
fun ModelCollector.topicMenuView(modelInitializer: TopicMenuViewBuilder.() -> Unit) {
    val view_ = TopicMenuView_()
    modelInitializer(view_)
    add(view_)
}
