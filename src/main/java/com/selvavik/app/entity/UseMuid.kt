package com.selvavik.app.entity

import java.io.Serializable

/**
 * Serializable, so the three nullable String fields go along with the object when it is
 * serialized.
 */
class UseMuid : Serializable {
    var UID: String? = null
    var ByName: String? = null
    var PhotoURL: String? = null
}
