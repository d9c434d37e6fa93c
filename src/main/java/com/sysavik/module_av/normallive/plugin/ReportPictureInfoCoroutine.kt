/*
 * Reads the shared AtomicReference at the moment it runs, not at construction, and posts that
 * path, null included, on the RxBus as a reportPictureInfo dialog interaction.
 */
package com.sysavik.module_av.normallive.plugin

import com.sysavik.lib_showme.interaction.CommonDialogInteraction
import kotlinx.coroutines.CoroutineScope
import rxbus.EventBus
import java.util.concurrent.atomic.AtomicReference

/**
 * 上报选中图片的路径
 */
internal class ReportPictureInfoCoroutine(
    private val path: AtomicReference<String?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        EventBus.getInstance().post(CommonDialogInteraction("reportPictureInfo").setData(path.get()))
    }
}
