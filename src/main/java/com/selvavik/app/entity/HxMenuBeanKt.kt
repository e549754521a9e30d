/*
 * Defines integer type codes, numbered 0 to 25 with -1 for HX_EMPTY, exposed to Java as static
 * fields of HxMenuBeanKt.
 */
@file:JvmName("HxMenuBeanKt")

package com.selvavik.app.entity

const val HX_PHOTO = 0

const val HX_CAMERA = 1

const val HX_GOODS = 2

const val HX_URGE = 3

const val HX_R_MASTER = 4

const val HX_ACTION = 5

const val HX_COUPON = 6

const val HX_FLOAT_SUBSCRIBE_ASK = 7

const val HX_FLOAT_INVITATION_EVALUATE = 8

const val HX_FLOAT_FEEDBACK = 9

const val HX_FLOAT_FEEDBACK_ADMIN = 10

const val HX_ADD_SERVICE_WX = 11

const val HX_ADMIN_REMARK = 12

const val HX_CALL_ADMIN = 13

const val HX_MASTER_ENTER_CHAT = 14

const val HX_ALL_WG = 15

const val HX_SHARE_ORDER = 16

const val HX_SHARE_ORDER_SUCCESS = 17

const val HX_ACTION_QF = 18

const val HX_CHANGE_MASTER = 19

const val HX_EMPTY = -1

const val HX_GD_JQ = 20

const val HX_USER_ENTER_CHAT = 21

const val HX_GOODS_LIST = 22

const val BIRTH_LIST = 23

const val HX_GIVE_VOICE = 24

const val HX_SERVICE = 25

/**
 * These three reuse 4, 5 and 6, already held by HX_R_MASTER, HX_ACTION and HX_COUPON, so one
 * switch cannot tell these pairs apart.
 */
const val HX_FLOAT_COMPENSATION = 4

const val HX_FLOAT_EVALUATE = 5

const val HX_FLOAT_FAST_REPLY = 6
