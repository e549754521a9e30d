/*
 * Holds one order as a plain mutable value: an id string, a BigDecimal amount, a name, a photo URL
 * and a creation time kept as a string rather than a date type. Every field starts null, and each
 * getter and setter reads or writes its field directly, with no checks or conversions.
 */
package com.selvavik.app.entity;

import java.math.BigDecimal;

public class CreateOrderVo {

    /// <summary>
    /// 订单id
    /// </summary>
    private String DOID;

    /// <summary>
    /// 金额
    /// </summary>
    private BigDecimal Amount;

    /// <summary>
    /// 名称
    /// </summary>
    private String ByName;

    /// <summary>
    /// 图片
    /// </summary>
    private String PhotoUrl;

    /// <summary>
    /// 创建时间
    /// </summary>
    private String CreateTime;
    public String getDOID() {
        return DOID;
    }

    public void setDOID(String DOID) {
        this.DOID = DOID;
    }

    public BigDecimal getAmount() {
        return Amount;
    }

    /**
     * BigDecimal keeps fractional amounts exact, and a null argument is stored as given.
     */
    public void setAmount(BigDecimal amount) {
        Amount = amount;
    }

    public String getByName() {
        return ByName;
    }

    public void setByName(String byName) {
        ByName = byName;
    }

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        PhotoUrl = photoUrl;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }
}
