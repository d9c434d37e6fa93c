/*
 * Receives an admin action of a given type, with an optional user id.
 */
package callback3

import com.sysavik.lib_common.bean.type.AdminActionType

interface AdminActionCallback {

    fun onAdminAction(type: AdminActionType, userId: String?)
}
