/*
 * Describes one menu entry by name, integer image, type and enabled flag; the factory fills all
 * four at once.
 */
package com.selvavik.app.entity

class HxMenuBean {

    var name: String = ""

    var img: Int = -1

    var type: Int = -1

    var isEnable: Boolean = true

    companion object {
        /**
         * Java callers must pass isEnable, because the default value applies only to Kotlin
         * callers.
         */
        fun createHxMenuBean(name:String,img:Int,type:Int,isEnable:Boolean = true): HxMenuBean {
            val bean = HxMenuBean()
            bean.name = name
            bean.img = img
            bean.type = type
            bean.isEnable = isEnable
            return bean
        }
    }
}
