package com.selvavik.app.entity

/**
 * Flags are nullable strings, so unset stays distinct from any value.
 */
class MasterSetBean {
    var IsBusy: String? = null
    var IsMeet: String? = null
    var IsOrder: String? = null

}
