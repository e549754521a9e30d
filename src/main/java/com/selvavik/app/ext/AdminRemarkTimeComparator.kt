/*
 * Sorts admin remarks newest first by their time parsed as a Long.
 */
package com.selvavik.app.ext

import com.selvavik.app.util.AdminRemarkRealm

class AdminRemarkTimeComparator :  Comparator<AdminRemarkRealm> {
    /**
     * The arguments are swapped to get descending order, and a null or non-numeric time counts as
     * 0, so it sorts after any positive time.
     */
    override fun compare(left: AdminRemarkRealm, right: AdminRemarkRealm): Int =
        compareValues(right.time?.toLongOrNull() ?: 0L, left.time?.toLongOrNull() ?: 0L)
}
