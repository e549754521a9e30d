/*
 * A dividend batch record. Every field is a string that defaults to empty, so parse max and min
 * before comparing them.
 */
package com.selvavik.app.entity

class BatchPayInfo {
    var soid: String =""//批次时间
    var total_money: String =""//总金额
    var batch_amount: String =""//分红当前金额值
    var batch_state: String =""//0,可领取，1,已领取
    var amount_sh: String =""//客户每领取一个批次就增加
    var max: String =""//最大批次，决定是否可以领取金额上限。大于等与此值，不显示其后的分红信息
    var min: String=""//最小批次，决定是否可以领取金额下限。小于此值，不现实最小批次的分红信息。
    var tip: String =""
}
