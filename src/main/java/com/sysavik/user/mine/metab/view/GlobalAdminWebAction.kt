/*
 * Opens the global admin page held in the observed profile.
 */
package com.sysavik.user.mine.metab.view

import android.content.Context
import androidx.compose.runtime.State
import com.sysavik.lib_common.bean.ProfileInfoUserEntity
import net.weltevo.runtime.Router

internal class GlobalAdminWebAction(
    private val ctx: Context,
    private val stateProfile: State<ProfileInfoUserEntity?>
) : Function0<Unit> {
    override fun invoke() {
        // The state is read at click time. A null profile, null globalAdmin or null url all send
        // an empty string.
        Router("showme://web", ctx)
            .withParams(mapOf("url" to (stateProfile.value?.globalAdmin?.url ?: "")))
            .start()
    }
}
