package com.sysavik.lib_showme.view.widget

import com.sysavik.lib_common.bean.SkinInfo

/**
 * Orders badges by weight, heaviest first.
 */
class SkinInfoComparator : Comparator<SkinInfo> {
    override fun compare(o1: SkinInfo, o2: SkinInfo): Int {
        return o2.weight.compareTo(o1.weight)
    }
}
