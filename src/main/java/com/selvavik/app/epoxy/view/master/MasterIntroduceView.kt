package com.selvavik.app.epoxy.view.master

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.epoxy.EmptyHolder

/**
 * Shows a fixed layout with no bound data, so it uses EmptyHolder.
 */
abstract class MasterIntroduceView : EpoxyModelWithHolder<EmptyHolder>()
