package com.sysavik.module_main.home

import app.video.ApiClient
import com.sysavik.lib_common.bean.request.RequestPendant
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the home page pendants (no anchor: the home is not a room); a failed request publishes
 * nothing, so the shown pendant stays.
 */
class MarketingCampaignLoader(private val vm: HomeFragmentVM) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response = try {
            ApiClient.getCoroutinesService().getCommonPendentV3(RequestPendant(""))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return
        }
        if (response.isSuccessful) {
            vm.unionBattlePendantLiveData.postOnMainThread(response.body())
        }
    }
}
