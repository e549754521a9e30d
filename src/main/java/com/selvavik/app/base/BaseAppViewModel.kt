/*
 * Adds nothing to BaseViewModel; because it is open, view models can extend it as a shared parent.
 */
package com.selvavik.app.base

open class BaseAppViewModel: BaseViewModel() {


}
