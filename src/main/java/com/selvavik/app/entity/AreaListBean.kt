package com.selvavik.app.entity

/**
 * One country or region of the phone area-code list (Divine/Login/register): its name and dialling
 * code without the "+".
 */
class AreaListBean {
    var name: String? = null
    var code: String? = null
}
