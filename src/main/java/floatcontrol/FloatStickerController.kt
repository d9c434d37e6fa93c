/*
 * Forwards sticker commands to the wrapped sticker float view. It has two placement calls that
 * take the same position, ratio, text colour and picture URL, plus setters for visibility,
 * live-room binding and text. Init and queue clearing do nothing.
 */
package floatcontrol

import com.sysavik.module_av.mlvb.base.FloatViewController
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewStickerView

/**
 * 功能描述：贴纸控制
 */
class FloatStickerController(floatView: FloatViewStickerView?) :
    FloatViewController<FloatViewStickerView>(floatView) {
    override fun init() {

    }

    override fun clearQueue() {

    }

    /**
     * Takes the same parameters as applyStickerLayout but is routed to showSticker rather than
     * showStickerAtPosition.
     */
    fun applyStickerStyle(
        left: Float,
        top: Float,
        ratio: Float,
        textColor: String,
        picUrl: String
    ) {
        view.showSticker(left, top, ratio, textColor, picUrl)
    }

    fun applyStickerLayout(
        left: Float,
        top: Float,
        ratio: Float,
        textColor: String,
        picUrl: String
    ) {
        view.showStickerAtPosition(left, top, ratio, textColor, picUrl)
    }

    fun setStickerVisible(isShow: Boolean) {
        view.setStickerVisible(isShow)
    }

    fun bindStickerAnchor(anchorId: String, liveCode: String) {
        view.bindLiveRoom(anchorId, liveCode)
    }

    fun setStickerText(textContent: String) {
        view.setStickerTextContent(textContent)
    }
}
