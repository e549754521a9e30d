/*
 * Chat user profile: name, sex, birthdays, birthplace, question and product name, all nullable
 * strings.
 */
package com.selvavik.app.entity

class ChatUserInfoBean {

    var userName: String? = null
    var userSex: String? = null
    var userBirthday: String? = null
    var userBirthplace: String? = null
    var userQuestion: String? = null
    var userLunarBirthday: String? = null
    var productName: String? = null
}
