/*
 * Fetches the device advertising ID away from the main thread, either as a suspend call or through
 * callbacks. The callback form launches the suspend form and hands its result, or any Exception it
 * throws, to the matching callback on the main dispatcher.
 */
package com.sysavik.lib_common.util

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AdvertisingClientUtil {

    suspend fun getAdvertisingId(context: Context): String = coroutineScope {
        // getAdvertisingIdInfo blocks, so it runs on the IO dispatcher rather than on the caller's
        // thread.
        withContext(Dispatchers.IO) {
            val idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            // When the user has limited ad tracking, no ID is returned and the caller gets a
            // RuntimeException instead.
            if (idInfo.isLimitAdTrackingEnabled) {
                throw RuntimeException("Limit ad tracking disabled")
            }
            idInfo.id ?: throw RuntimeException("id is null")
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    fun getAdvertisingId(
        context: Context,
        success: ((String) -> Unit),
        error: ((Exception) -> Unit)
    ) {
        GlobalScope.launch {

            try {
                val id = getAdvertisingId(context)
                // Both outcomes come back on Main, so either callback may touch UI directly.
                withContext(Dispatchers.Main){
                    success.invoke(id)
                }
            }catch (e:Exception){
                withContext(Dispatchers.Main){
                    error.invoke(e)
                }
            }

        }
    }


}
