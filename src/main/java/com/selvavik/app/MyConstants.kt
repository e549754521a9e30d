package com.selvavik.app

/**
 * Extension on Any so it can be called from any receiver; only writes when the value is non-empty.
 */
fun Any.clearNTID() {
    if (MyConstants.MY_NTID != "") {
        MyConstants.MY_NTID = ""
    }
}
