/*
 * Result codes that CommonDialog passes to its click callback for confirm, cancel and dismiss.
 */
package com.selvavik.app.dialog

const val DIALOG_ENTER = 0
const val DIALOG_CANCEL = 1
const val DIALOG_DISMISS = 2
