package com.sysavik.user.mine.account.user_account.elebean

import tablayout.TabEntity

/**
 * Tab data holder handed to CommonTabLayout; the values are fixed at construction.
 */
class GiftTabEntity(private val title: String, private val selectIcon: Int, private val unSelectIconId: Int)
    : TabEntity {
    override fun getTitle(): String {
        return title
    }

    override fun getSelectedIcon(): Int {
        return selectIcon
    }

    override fun getUnselectedIcon(): Int {
        return unSelectIconId
    }
}
