/*
 * Holds one list of master items together with a pages value kept as text.
 */
package com.selvavik.app.entity

class EWHomeMasterBean {
    /**
     * Starts as null, so any reader must null-check it before iterating.
     */
    var list: List<EWMasterItemBean>? = null
    var pages: String? = null
}
