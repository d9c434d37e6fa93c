/*
 * Receives tab selection and reselection callbacks and takes no action on either.
 */
package com.sysavik.user.mine.account.user_account.elebean

import com.flyco.tablayout.listener.OnTabSelectListener

class TabSelectListener : OnTabSelectListener {
    override fun onTabSelect(position: Int) {

    }

    override fun onTabReselect(position: Int) {

    }
}
