/*
 * String constants: keys, plus the values that may be stored under KEY_EDIT_TYPE.
 */
package com.selvavik.app.entity

object LoginType {
    const val KEY_EDIT_TYPE = "KEY_EDIT_TYPE"//类型的key

    const val VALUE_FORGET_PASSWORD = "FORGET_PASSWORD"//忘记密码
    const val VALUE_DES_ACCOUNT = "DES_ACCOUNT"//设置账号
    const val VALUE_NORMALL = "NORMALL"


    const val KEY_LOGIN_TYPE = "KEY_LOGINTYPE" //需要应用的登录类型：先验证，再绑定手机号
}
