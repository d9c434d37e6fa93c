/*
 * Uploads the given file to the "diycatalogue" catalogue, then runs ReportPictureInfoCoroutine on
 * the main dispatcher with the returned name, which may be null, held in an atomic reference.
 */
package com.sysavik.module_av.normallive.plugin

import com.sysavik.lib_showme.utils.MediaUploader
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 保存信息至diy图库
 */
internal class DiyCatalogueSaver(private val file: File) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val fileName = AtomicReference<String?>(MediaUploader.uploadFileToCatalogue(file, "diycatalogue"))
        withContext(Dispatchers.Main, ReportPictureInfoCoroutine(fileName))
    }
}
