/*
 * Shows a non-cancelable CommonDialog asking the user to pay to hide the current review. The title
 * comes from g_DELETE_REVIEW_INFO when it is present, with a fixed default otherwise. confirm runs
 * only when the confirm button reports DIALOG_ENTER.
 */
package com.selvavik.app.dialog

import android.app.Activity
import com.selvavik.app.ext.g_DELETE_REVIEW_INFO

fun Activity.showHideCommentDialogFormMaster(confirm:()->Unit){
    val dialog = CommonDialog.getInstance()
    dialog.showInActivity(this)
    dialog.title(g_DELETE_REVIEW_INFO?.title?:"付费 200元，将隐藏当前评价")
    dialog.cancelable(false)
    dialog.enterText("确定")
    dialog.cancelText("取消")
    dialog.setOnClick { i->
        if (i == DIALOG_ENTER){
            confirm()
        }
    }
}
