/*
 * Asks the shared coroutine HTTP service to add targetId to the block list; the CoroutineScope
 * argument goes unused.
 */
package com.sysavik.user.person

import com.sysavik.lib_common.http.CoroutinesHttpService
import com.sysavik.lib_common.http.ext.parseBody
import kotlinx.coroutines.CoroutineScope
import app.video.ApiClient

/**
 * Coroutine body that adds [targetId] to the block list.
 */
internal class BlockUserCoroutine(
    private val targetId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val service: CoroutinesHttpService = ApiClient.getCoroutinesService()
        val body = service.addBlocking(targetId)

        // A null body is skipped, and the parsed value is not kept.
        body?.parseBody()
    }
}
