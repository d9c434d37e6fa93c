/*
 * Copies the play signature fields, pay status and price from a fetched moment detail into the
 * media, then plays it on the view; LoginCoroutine runs it on the main thread.
 */
package com.sysavik.lib_showme.utils.preview

import com.sysavik.lib_common.square.network.bean.SquareItemDetail

internal class LoginDetailCoroutine(
    private val media: EleMedia,
    private val detail: SquareItemDetail,
    private val view: EleVideoPlayerView
) {
    fun run() {
        val playSignature = detail.playSignature
        media.apply {
            // A missing signature sets all three fields to null.
            appId = playSignature?.appId
            fileId = playSignature?.fileId
            playSign = playSignature?.playSign
            payStatus = detail.payStatus
            // A null moment or price leaves elecoin null.
            elecoin = detail.moment?.payPrice?.toInt()
        }
        view.play(media)
    }
}
