/*
 * Holds one nullable prompt text, null until the JSON supplies it.
 */
package com.selvavik.app.entity

class InfoEntity {
    var DisabilityPrompt: String? = null
}
