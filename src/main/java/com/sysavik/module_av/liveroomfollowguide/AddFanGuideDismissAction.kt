/*
 * When invoked, dismisses the plugin's current guideView; nothing happens while it is null.
 */
package com.sysavik.module_av.liveroomfollowguide


internal class AddFanGuideDismissAction(
    private val plugin: AudienceFollowGuidePlugin
) : () -> Unit {

    override fun invoke() {
        plugin.guideView?.dismiss()
    }
}
