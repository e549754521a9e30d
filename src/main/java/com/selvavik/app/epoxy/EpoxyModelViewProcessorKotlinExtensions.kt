/*
 * A Kotlin DSL entry for SpaceView that builds a SpaceViewModel_, applies the caller's initializer
 * block to it, then adds it to the collector.
 */
package com.selvavik.app.epoxy

import com.airbnb.epoxy.ModelCollector

public inline fun ModelCollector.spaceView(

    modelInitializer: SpaceViewModelBuilder.() -> Unit

) {

    add(SpaceViewModel_().apply { modelInitializer() })

}
