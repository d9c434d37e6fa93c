/*
 * Same back-press hook: returns the plugin's closeObsPreviewIfShown result unchanged.
 */
package com.sysavik.module_av.lantaren.video

internal class BackPressedCallback(private val receiver: AudienceLantaRenVideoPlugin) :
    () -> Boolean {
    override fun invoke(): Boolean {
        return receiver.closeObsPreviewIfShown()
    }
}
