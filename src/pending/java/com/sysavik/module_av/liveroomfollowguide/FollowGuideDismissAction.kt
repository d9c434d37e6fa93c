package com.sysavik.module_av.liveroomfollowguide

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class FollowGuideDismissAction(
    private val plugin: AudienceFollowGuidePlugin
) : Lambda<Unit>(0), Function0<Unit> {

    /**
     * Closes the current guide view, if one exists; otherwise does nothing.
     */
    override fun invoke() {
        plugin.guideView?.dismiss()
    }
}
