/*
 * Asks for payment for the media's moment and reports the outcome by toast. Only payCode 1 returns
 * the response, and the caller then applies it and plays. Code 2 opens the recharge page, while
 * other codes, a missing body and caught exceptions all return null. After a result or a handled
 * error, the finally block reports the player as ready on the main thread.
 */
package com.sysavik.lib_showme.utils.preview

import com.sysavik.lib_common.http.ext.parseBody
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.payvideo.network.PayVideoApi
import com.sysavik.lib_showme.payvideo.network.data.MomentPayReq
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import log.Logger
import moment.MomentPayRespData
import router.RouterHolder
import ui.toast.ToastUtils2

/**
 * 支付
 */
internal class UnlockCoroutine(
    private val media: EleMedia,
    private val view: EleVideoPlayerView
) {
    suspend fun run(): MomentPayRespData? {
        try {
            val result = PayVideoApi.api.payVideo(MomentPayReq(media.momentId)).parseBody()
            // A null body or data returns null, and the finally block still runs first.
            val detail = result?.data as MomentPayRespData? ?: return null
            when (detail.payCode) {
                1 -> {
                    ToastUtils2.showResource(R.string.unlokc_success)
                    // The caller applies the signature and plays on Main.
                    return detail
                }
                // not enough balance: open the recharge page
                2 -> {
                    ToastUtils2.showResource(R.string.av_room_gift_no_money_title)
                    RouterHolder.getInstance().build("/elecoin_recharge/activity").navigation()
                }
                else -> {
                    ToastUtils2.showResource(R.string.network_error)
                }
            }
        } catch (c: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops instead of being reported as a
            // network error.
            throw c
        } catch (t: Exception) {
            Logger.logException("EleVideoPlayerView", "error", t)
            ToastUtils2.showResource(R.string.network_error)
        } finally {
            withContext(Dispatchers.Main.immediate) {
                PlayerReadyCoroutine(view).run()
            }
        }
        return null
    }
}
