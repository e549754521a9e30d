/*
 * Wraps the single menu entry carried in the member's MenuList.
 */
package com.selvavik.app.entity

class MenuListBean {
    var Menu1: MenuItemBean? = null
}
