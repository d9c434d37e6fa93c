package com.sysavik.module_main.home

import com.sysavik.lib_common.bean.response.HomeLivingFloatingWindowResponse
import com.sysavik.lib_common.util.toJsonRequestBody
import kotlinx.coroutines.CoroutineScope
import app.video.ApiClient

/**
 * Loads the live floating window of a showcase tab and publishes its data, or null when there is none.
 */
class LivingFloatingWindowLoader(
    private val tabID: String,
    private val vm: HomeFragmentVM,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope parameter is never used; the call runs in whatever coroutine invokes this loader.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val map = mapOf("showcaseId" to tabID)
        val result: HomeLivingFloatingWindowResponse? = runCatching {
            ApiClient
                .getCoroutinesService()
                .getLivingFloatingWindow(map.toJsonRequestBody())
                .body()
        }.getOrNull()
        // A failed request, a missing body or missing data all publish null, so observers treat
        // failure the same as no window.
        vm.floatingWindowLiveData.postOnMainThread(result?.data)
    }
}
