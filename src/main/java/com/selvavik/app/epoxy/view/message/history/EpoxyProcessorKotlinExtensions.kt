package com.selvavik.app.epoxy.view.message.history

import com.airbnb.epoxy.ModelCollector

/**
 * Kotlin builder extension for ChatEvaluateUserItemView
 */
inline fun ModelCollector.chatEvaluateUserItemView(modelInitializer: ChatEvaluateUserItemViewBuilder.() -> Unit) {
    // Each call builds one fresh model, lets the lambda set its attributes, then adds it, so the
    // model is configured before the collector sees it.
    val model = ChatEvaluateUserItemView_()
    // Attributes must be set inside this lambda; the model is handed over straight after, and any
    // id or attribute left unset goes in as is.
    model.modelInitializer()
    add(model)
}

/**
 * Kotlin builder extension for ChatImgRecvItemView
 */
inline fun ModelCollector.chatImgRecvItemView(modelInitializer: ChatImgRecvItemViewBuilder.() -> Unit) {
    // Same build-configure-add order as above; every extension here creates a new instance per
    // call, so calling it twice adds two models.
    val model = ChatImgRecvItemView_()
    model.modelInitializer()
    add(model)
}

/**
 * Kotlin builder extension for ChatImgSendItemView
 */
inline fun ModelCollector.chatImgSendItemView(modelInitializer: ChatImgSendItemViewBuilder.() -> Unit) {
    val model = ChatImgSendItemView_()
    model.modelInitializer()
    add(model)
}

/**
 * Kotlin builder extension for ChatRewardRecvItemView
 */
inline fun ModelCollector.chatRewardRecvItemView(modelInitializer: ChatRewardRecvItemViewBuilder.() -> Unit) {
    val model = ChatRewardRecvItemView_()
    model.modelInitializer()
    add(model)
}

/**
 * Kotlin builder extension for ChatRewardSendItemView
 */
inline fun ModelCollector.chatRewardSendItemView(modelInitializer: ChatRewardSendItemViewBuilder.() -> Unit) {
    val model = ChatRewardSendItemView_()
    model.modelInitializer()
    add(model)
}

/**
 * Kotlin builder extension for ChatSysItemView
 */
inline fun ModelCollector.chatSysItemView(modelInitializer: ChatSysItemViewBuilder.() -> Unit) {
    val model = ChatSysItemView_()
    model.modelInitializer()
    add(model)
}

/**
 * Kotlin builder extension for ChatTimestamp
 */
inline fun ModelCollector.chatTimestamp(modelInitializer: ChatTimestampBuilder.() -> Unit) {
    // Timestamp rows are added through the same collector, so their position follows call order
    // among the message rows.
    val model = ChatTimestamp_()
    model.modelInitializer()
    add(model)
}

/**
 * Kotlin builder extension for ChatTxtRecvItemView
 */
inline fun ModelCollector.chatTxtRecvItemView(modelInitializer: ChatTxtRecvItemViewBuilder.() -> Unit) {
    val model = ChatTxtRecvItemView_()
    model.modelInitializer()
    add(model)
}

/**
 * Kotlin builder extension for ChatTxtSendItemView
 */
inline fun ModelCollector.chatTxtSendItemView(modelInitializer: ChatTxtSendItemViewBuilder.() -> Unit) {
    val model = ChatTxtSendItemView_()
    model.modelInitializer()
    add(model)
}

/**
 * Kotlin builder extension for ChatUserInfoView
 */
inline fun ModelCollector.chatUserInfoView(modelInitializer: ChatUserInfoViewBuilder.() -> Unit) {
    val model = ChatUserInfoView_()
    model.modelInitializer()
    add(model)
}

/**
 * Kotlin builder extension for ChatVoiceCall
 */
inline fun ModelCollector.chatVoiceCall(modelInitializer: ChatVoiceCallBuilder.() -> Unit) {
    // Voice call rows follow the same pattern; the builder type limits which attributes the lambda
    // can set.
    val model = ChatVoiceCall_()
    model.modelInitializer()
    add(model)
}

/**
 * Kotlin builder extension for ChatVoiceRecvItemView
 */
inline fun ModelCollector.chatVoiceRecvItemView(modelInitializer: ChatVoiceRecvItemViewBuilder.() -> Unit) {
    val model = ChatVoiceRecvItemView_()
    model.modelInitializer()
    add(model)
}

/**
 * Kotlin builder extension for ChatVoiceSendItemView
 */
inline fun ModelCollector.chatVoiceSendItemView(modelInitializer: ChatVoiceSendItemViewBuilder.() -> Unit) {
    val model = ChatVoiceSendItemView_()
    model.modelInitializer()
    add(model)
}
