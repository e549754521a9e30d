package com.selvavik.app.entity

class PublishQaBean {

    /**
     * Every field is nullable and stays null when its value is never set.
     */
    var Credit:String? = null

    var Category:List<PBean>? = null

    var RewardList:List<ReBean>? = null

    class PBean{
        var ID:String? = null
        var Name:String? = null
    }

    class ReBean{
        var Credit:String? = null
        var Explain:String? = null
    }

}
