/*
 * Orders PendentData by message.sort descending, so the highest sort comes first.
 */
package com.sysavik.lib_showme.view.widget



class SortComparator<T> : Comparator<PendentData> {
    // 按照降序
    override fun compare(o1: PendentData, o2: PendentData): Int {
        return Integer.compare(o2.message.sort, o1.message.sort)
    }
}
