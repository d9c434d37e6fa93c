package com.sysavik.user.person

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that runs [onFinish] once the dynamic request is done.
 */
internal class ReqDynamicCoroutine(
    private val onFinish: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    /**
     * No request happens here; the callback runs immediately when the body is invoked.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        onFinish.invoke()
    }
}
