/*
 * Holds one page of an order list: a page count and order entries, each with nested menu actions
 * and an expiry label. Amounts such as 50.00 and status ids such as 22 are kept as nullable
 * strings, so callers do any parsing. The equals and hashCode overrides only call the Object
 * versions.
 */
package com.selvavik.app.entity

class OrderListBean {
    /**
     * Stays 0 until a value is set.
     */
    var pages: Int = 0

    /**
     * Null, not empty, when no list was set.
     */
    var list: List<ListBean>? = null

    /**
     * Uses reference identity, so two beans with the same field values are not equal.
     */
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    /**
     * Identity-based hash, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        return super.hashCode()
    }

    class ListBean {
        /**
         * ImageURL :
         * Sex :
         * MUID :
         * UID :
         * Amount : 50.00
         * AftersaleRemark :
         * CreateTime :
         * Status : 22
         * StatusName : 咨询中
         * DPID : 15
         * DPName : 八字命理
         * OperateMenu : [{"MenuAction":"goOrderDetail","MenuName":"咨询"}]
         * OrderStatusName : 咨询中
         * DOID : 1363
         * ExpireDateStr : {"text":"--","color":"999999"}
         * DOName :
         * PayAmount : 0.00
         * PhotoURL :
         * PlanAmount : 50.00
         */
        var ImageURL: String? = null
        var Sex: String? = null
        var MUID: String? = null
        var UID: String? = null
        var Amount: String? = null
        var AftersaleRemark: String? = null
        var CreateTime: String? = null
        var Status: String? =
            null//订单状态id，66待评价 73已评价 20待接单 22待咨询(等待大师确认) 28咨询中(大师已确认) 30已退单 58待回复 74咨询完成(大师已回复) 53提前结束 75延时中 76订单已结束
        var StatusName: String? = null//订单状态
        var DPID: String? = null
        var DPName: String? = null
        var OrderStatusName: String? = null
        var DOID: String? = null
        /**
         * A nested object, not a string; the sample holds text "--" and color "999999".
         */
        var ExpireDateStr: ExpireDateStrBean? = null
        var DOName: String? = null
        var PayAmount: String? = null
        var PhotoURL: String? = null
        var PlanAmount: String? = null
        /**
         * Each entry pairs an action key with its label, such as goOrderDetail with 咨询 in the
         * sample.
         */
        var OperateMenu: List<ItemMenu>? = null

        @NoARg
        class ItemMenu {
            var MenuAction: String? = null
            var MenuName: String? = null//咨询
        }

        @NoARg
        class ExpireDateStrBean {
            /**
             * text : --
             * color : 999999
             */
            var text: String? = null
            /**
             * Kept as plain text with no # prefix, as in 999999.
             */
            var color: String? = null
        }

        /**
         * Identity equality, the same as the outer class uses.
         */
        override fun equals(other: Any?): Boolean {
            return super.equals(other)
        }

        override fun hashCode(): Int {
            return super.hashCode()
        }
    }
}
