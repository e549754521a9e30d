/*
 * Holds one member reminder's type, image, title and link as strings.
 */
package com.selvavik.app.entity

class MemberRemindItemBean {
    var Type: String? = null
    var ImageURL: String? = null
    var Title: String? = null
    var Url: String? = null
}
