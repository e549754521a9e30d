/*
 * Declares an empty class with no fields or methods.
 */
package com.selvavik.app.entity

class BindWXBean
