/*
 * Fetches the moment detail for the media's momentId in the caller's context. It then runs
 * LoginDetailCoroutine on the main thread to fill the media and start playback. If the parsed body
 * yields no SquareItemDetail, it returns without playing.
 */
package com.sysavik.lib_showme.utils.preview

import com.sysavik.lib_common.http.ext.parseBody
import com.sysavik.lib_common.square.network.bean.SquareItemDetail
import com.sysavik.lib_showme.square.network.SquareServiceProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoginCoroutine(
    private val media: EleMedia,
    private val view: EleVideoPlayerView
) {
    suspend fun run() {
        val result = SquareServiceProvider
            .getSquareService()
            .getMomentDetail(media.momentId ?: "")
            .parseBody()
        val detail = result?.data as SquareItemDetail? ?: return
        withContext(Dispatchers.Main.immediate) {
            LoginDetailCoroutine(media, detail, view).run()
        }
    }
}
