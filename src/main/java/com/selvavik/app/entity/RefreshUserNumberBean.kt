/*
 * Declares a class with no properties, so its instances carry no data.
 */
package com.selvavik.app.entity

class RefreshUserNumberBean {
}
