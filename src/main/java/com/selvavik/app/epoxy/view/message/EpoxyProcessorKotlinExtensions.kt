/*
 * Adds builder-style helpers to Epoxy's ModelCollector. Each function creates a fresh instance of
 * a generated model class (the name ending in an underscore). It runs the caller's lambda on that
 * model through the matching Builder interface, then adds the configured model to the collector.
 * Because the functions are inline, the lambda body is copied into the call site and no function
 * object is created for it.
 */
package com.selvavik.app.epoxy.view.message

import com.airbnb.epoxy.ModelCollector

/**
 * Kotlin extensions for generated Epoxy models. These extensions add the
 * ability to call a regular method such as
 * `view { id(5) ... }`
 * instead of having to explicitly use the model constructor.
 */

inline fun ModelCollector.adminRemarkItemView(modelInitializer: AdminRemarkItemViewBuilder.() -> Unit) {
    // apply runs the initializer first and returns the same model, so add receives it only after
    // id and attributes are set.
    add(AdminRemarkItemView_().apply(modelInitializer))
}
inline fun ModelCollector.conversationItemView(modelInitializer: ConversationItemViewBuilder.() -> Unit) {
    add(ConversationItemView_().apply(modelInitializer))
}

inline fun ModelCollector.conversationTopView(modelInitializer: ConversationTopViewBuilder.() -> Unit) {
    add(ConversationTopView_().apply(modelInitializer))
}

/**
 * The function name lowercases only the first letter of the class name, so EW becomes eW while the
 * Builder and model types keep the class name unchanged.
 */
inline fun ModelCollector.eWConversationEmptyView(modelInitializer: EWConversationEmptyViewBuilder.() -> Unit) {
    add(EWConversationEmptyView_().apply(modelInitializer))
}

inline fun ModelCollector.eWConversationItemView(modelInitializer: EWConversationItemViewBuilder.() -> Unit) {
    add(EWConversationItemView_().apply(modelInitializer))
}

inline fun ModelCollector.eWConversationTopView(modelInitializer: EWConversationTopViewBuilder.() -> Unit) {
    add(EWConversationTopView_().apply(modelInitializer))
}

inline fun ModelCollector.eWPreChatTopView(modelInitializer: EWPreChatTopViewBuilder.() -> Unit) {
    add(EWPreChatTopView_().apply(modelInitializer))
}

inline fun ModelCollector.quickReplyItemView(modelInitializer: QuickReplyItemViewBuilder.() -> Unit) {
    add(QuickReplyItemView_().apply(modelInitializer))
}

inline fun ModelCollector.recommendMasterTitle(modelInitializer: RecommendMasterTitleBuilder.() -> Unit) {
    add(RecommendMasterTitle_().apply(modelInitializer))
}

inline fun ModelCollector.returnBalanceItemView(modelInitializer: ReturnBalanceItemViewBuilder.() -> Unit) {
    add(ReturnBalanceItemView_().apply(modelInitializer))
}
inline fun ModelCollector.specialOfferItemView(modelInitializer: SpecialOfferItemViewBuilder.() -> Unit) {
    add(SpecialOfferItemView_().apply(modelInitializer))
}
inline fun ModelCollector.sysNotificationItemView(modelInitializer: SysNotificationItemViewBuilder.() -> Unit) {
    add(SysNotificationItemView_().apply(modelInitializer))
}
inline fun ModelCollector.toDoItemView(modelInitializer: ToDoItemViewBuilder.() -> Unit) {
    add(ToDoItemView_().apply(modelInitializer))
}

/**
 * Any attribute the initializer leaves unset keeps the default declared in the model class,
 * because add sees only the result of apply.
 */
inline fun ModelCollector.updateMasterItemView(modelInitializer: UpdateMasterItemViewBuilder.() -> Unit) {
    add(UpdateMasterItemView_().apply(modelInitializer))
}
