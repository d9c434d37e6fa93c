/*
 * Suspend task that fetches manager privileges for the profile's user. If the request yields data,
 * it appends the matching menu titles to the shared action list and shows the action menu at the
 * given position.
 */
package com.sysavik.user.person

import androidx.compose.ui.geometry.Rect

import com.sysavik.lib_common.bean.ProfileInfoUserEntity
import com.sysavik.lib_common.http.ext.dataOrNull
import com.sysavik.lib_common.util.sureCallInUI
import com.sysavik.user.R
import app.video.ApiClient
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the user's manager privileges and shows the more popup with the matching actions
 */
class PrivilegesLoader(
    private val userInfo: ProfileInfoUserEntity,
    private val actionNames: MutableList<String>,
    private val activity: PersonCenterActivity,
    private val pos: Rect
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val privileges = ApiClient.getCoroutinesService().loadPrivileges(userInfo.userId).dataOrNull()
        if (privileges != null) {
            // The list is changed and the menu shown on the UI thread. When the fetch returns no
            // data, nothing is added and no menu appears.
            sureCallInUI {
                privileges.items?.forEach {
                    when (it) {
                        "BLOCK_ROOM" -> actionNames.add(activity.resources.getString(R.string.manager_ban_live))
                        "BLOCK_ACCOUNT" -> actionNames.add(activity.resources.getString(R.string.manager_ban_account))
                        "GLOBAL_NO_WORD" -> actionNames.add(activity.resources.getString(R.string.manager_mute))
                        else -> {}
                    }
                }
                // Block is appended after every privilege entry, so it is always last. Unknown
                // privilege codes are skipped.
                actionNames.add(activity.resources.getString(R.string.block))
                activity.showActionMenu(actionNames, pos)
            }
        }
    }
}
