package com.selvavik.app.entity

class ChatHistoryBean {
    var DOID: String? = null
    var UID: String? = null
    var DOFID: String? = null
    var TOUID: String? = null
    var msg_type: String? = null
    var CreateTime: String? = null
    var PhotoURL: String? = null
    /**
     * Content is typed Any, so its shape can vary and callers check its type before casting.
     */
    var Content: Any? = null
    var IsMaster: String? = null
    var IsPrimary: String? = null
    var NickName: String? = null
    var ImagesURL: String? = null
    var MasterRank: String? = null //主命理师排位

    override fun hashCode(): Int {
        return super.hashCode()
    }

    /**
     * equals always returns false, even for the same instance. So contains, indexOf and remove
     * never find an entry, and diffing treats every item as new.
     */
    override fun equals(other: Any?): Boolean {
        return false
    }
}
