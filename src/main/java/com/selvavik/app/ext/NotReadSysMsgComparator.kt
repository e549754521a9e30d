/*
 * Orders system notifications by createTime, newest first, by comparing right against left.
 */
package com.selvavik.app.ext

import com.selvavik.app.db.dbentity.SysNotificationEntity

class NotReadSysMsgComparator : Comparator<SysNotificationEntity> {
    /**
     * compareValues ranks null lowest, so a null createTime ends up last.
     */
    override fun compare(left: SysNotificationEntity, right: SysNotificationEntity): Int =
        compareValues(right.createTime, left.createTime)

}
