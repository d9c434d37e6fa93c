/*
 * Back-press hook returning whatever closeObsPreviewIfShown on the plugin reports.
 */
package com.sysavik.module_av.lantaren.video

internal class BackPressedAction(private val receiver: AudienceLantaRenVideoPlugin) :
    () -> Boolean {
    override fun invoke(): Boolean {
        return receiver.closeObsPreviewIfShown()
    }
}
