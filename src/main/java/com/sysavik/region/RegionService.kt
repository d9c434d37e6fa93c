/*
 * Holds a flag saying whether the current region is US, fetched once from the backend the first
 * time the object is used. The init block sends the request on the IO dispatcher and parses the
 * response. Every outcome goes through postRegionFlag, which may rewrite the saved region before
 * posting to the observable LiveData.
 */
package com.sysavik.region

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import com.sysavik.lib_common.bean.RegionResponse
import com.sysavik.lib_common.http.ext.parseResponse
import com.sysavik.lib_common.util.SafeLiveData
import region.RegionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.telrira.lib.getMainScope
import log.Logger
import app.video.ApiClient

@StabilityInferred(parameters = 0)
object RegionService {

    private const val TAG = "RegionService"

    /**
     * The backing holder is private, so only postRegionFlag writes it, and callers can only read
     * usRegion.
     */
    private val usRegionData = SafeLiveData<Boolean>()
    val usRegion: LiveData<Boolean> = usRegionData

    init {
        getMainScope().launch(Dispatchers.IO) {
            try {
                val response = ApiClient.getCoroutinesService().reqCurrentRegion()
                val data = response.parseResponse<RegionResponse>()
                if (data != null) {
                    Logger.d(TAG, "[reqCurrentRegion] region=${data.detail?.region}")
                    postRegionFlag(data.detail?.region == "US")
                } else {
                    postRegionFlag(false)
                }
            } catch (e: Exception) {
                postRegionFlag(false)
            }
        }
    }

    // A non-US result replaces a previously saved US region with the default one.
    private fun postRegionFlag(value: Boolean) {
        val currentManagerRegion = RegionManager.getManager().getRegion()
        if (!value && currentManagerRegion == "US") {
            RegionManager.getManager().saveRegion("XM")
            Logger.d(TAG, "region last set is US reset to XM")
        }
        usRegionData.postValue(value)
    }
}
