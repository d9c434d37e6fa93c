/*
 * Holds a fixed title and the selected and unselected icon ids that describe one tab to
 * CommonTabLayout; the activity passes 0 for both icons.
 */
package com.sysavik.user.mine.account.user_account.elebean

import com.flyco.tablayout.listener.CustomTabEntity

class GiftTabEntity(private val title: String, private val selectIcon: Int, private val unSelectIconId: Int)
    : CustomTabEntity {
    override fun getTabTitle(): String {
        return title
    }

    override fun getTabSelectedIcon(): Int {
        return selectIcon
    }

    override fun getTabUnselectedIcon(): Int {
        return unSelectIconId
    }
}
