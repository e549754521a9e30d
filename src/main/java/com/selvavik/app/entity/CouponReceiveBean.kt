/*
 * Plain holder of four mutable strings, all required by the constructor.
 */
package com.selvavik.app.entity

class CouponReceiveBean(var title: String, var amount: String, var limitAmount: String, var couponStr: String)
