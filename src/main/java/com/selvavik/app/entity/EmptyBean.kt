/*
 * Declares a type with no properties, for places that need a type but carry no data.
 */
package com.selvavik.app.entity

class EmptyBean
