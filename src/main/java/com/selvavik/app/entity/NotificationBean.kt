/*
 * Open and Serializable, so subclasses inherit Java serialization of both string fields.
 */
package com.selvavik.app.entity

import java.io.Serializable

open class NotificationBean : Serializable{
    var pagetype: String? = null
    var idSTR: String? = null
}
