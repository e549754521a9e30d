/*
 * Carries a set of nullable string settings plus one string list, and is Serializable so it can be
 * passed whole through Java serialization.
 */
package com.selvavik.app.entity

import java.io.Serializable

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape.
 */
class JsonResultBean : Serializable {
    var jd: String? = null
    var zty: String? = null
    var mode: String? = null
    var panmode: String? = null
    var fpsn: String? = null
    var date: String? = null
    var datetype: String? = null
    var qjumode: String? = null
    var paixyear: String? = null
    var scpg: String? = null
    var zhouye: String? = null
    var byao: List<String>? = null
    var isbian: String? = null
    var guimode: String? = null
    var sex: String? = null
    var birthyear: String? = null
    var address: String? = null
    var upnum: String? = null
    var downnum: String? = null
    var biannum: String? = null


}
