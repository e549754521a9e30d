/*
 * Holds img and name as two separate nullable mutable string lists.
 */
package com.selvavik.app.entity

class RankerItemBean {
     var img :MutableList<String>?= null
     var name :MutableList<String>?= null
}
