/*
 * Handles a tap on an entry in the more menu. It always dismisses the popup first. Then, only for
 * a logged-in user, it matches the tapped title against string resources to choose a manager
 * privilege dialog or the block confirmation.
 */
package com.sysavik.user.person

import com.sysavik.user.R
import com.sysavik.user.person.more.ManagerActionPopup

import app.aspect.LoginChecker

/**
 * Function call to execute when the person clicks one of the more options
 */
class MoreMenuClickHandler(private val personMorePopupManager: ManagerActionPopup,private val activity : PersonCenterActivity) : (String) -> Unit {
    override fun invoke(title: String) {
        personMorePopupManager.dismiss()
        if (LoginChecker.ensureLoggedIn()) {
            // Matching uses the displayed text, so the menu titles must come from these same
            // resources. A title that matches none of them does nothing.
            if (title == activity.resources.getString(R.string.manager_mute)) {
                activity.showManagerPrivilegesDialog(1)
            } else if (title == activity.resources.getString(R.string.manager_ban_account)) {
                activity.showManagerPrivilegesDialog(2)
            } else if (title == activity.resources.getString(R.string.manager_ban_live)) {
                activity.showManagerPrivilegesDialog(3)
            } else if (title == activity.resources.getString(R.string.block)) {
                // A null uid is passed as an empty string.
                activity.showBlockConfirmDialog(activity.mVMPersonCenter.uid ?: "")
            }
        }
    }
}
