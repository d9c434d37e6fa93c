/*
 * Opens the association admin login page taken from the observed profile.
 */
package com.sysavik.user.mine.metab.view

import android.content.Context
import androidx.compose.runtime.State
import com.sysavik.lib_common.bean.ProfileInfoUserEntity
import net.weltevo.runtime.Router

internal class AssociationAdminWebAction(
    private val ctx: Context,
    private val stateProfile: State<ProfileInfoUserEntity?>
) : Function0<Unit> {
    override fun invoke() {
        // The state is read when the click happens, so the latest profile is used; a missing
        // profile or URL sends an empty string.
        Router("showme://web", ctx)
            .withParams(mapOf("url" to (stateProfile.value?.associationAdminLoginUrl ?: "")))
            .start()
    }
}
