/*
 * Epoxy model that inflates the introduction layout and binds no data, using EmptyHolder.
 */
package com.selvavik.app.epoxy.view.master

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selvavik.app.epoxy.EmptyHolder

@EpoxyModelClass(layout = com.selvavik.app.R.layout.item_master_introduce)
abstract class MasterIntroduceView : EpoxyModelWithHolder<EmptyHolder>()
