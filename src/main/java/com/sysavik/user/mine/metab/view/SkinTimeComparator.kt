/*
 * Comparator on skin creation time.
 */
package com.sysavik.user.mine.metab.view

import com.sysavik.lib_common.bean.SkinInfo
import java.util.Comparator

// Orders skins newest first.
class SkinTimeComparator : Comparator<SkinInfo> {
    override fun compare(o1: SkinInfo, o2: SkinInfo): Int {
        // The arguments are swapped to get descending order, so timestamps 5 and 9 sort as 9, then
        // 5.
        return compareValues(o2.createTimeStamp, o1.createTimeStamp)
    }
}
