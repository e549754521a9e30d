/*
 * Contract for screens that can show loading, hide it and report errors.
 */
package com.selvavik.app.base

interface BaseView{
    fun showLoading()
    fun hideLoading()
    fun onError()
}
