/*
 * Drives the sticker delete-area float view. A highlight flag goes to its colour setter and a
 * shown flag goes to its show-status setter. Init and queue clearing are empty.
 */
package floatcontrol

import com.sysavik.module_av.mlvb.base.FloatViewController
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewStickerDeleteView

/**
 * 功能描述：贴纸删除区域控制
 */
class FloatStickerDeleteController(floatView: FloatViewStickerDeleteView?) :
    FloatViewController<FloatViewStickerDeleteView>(floatView) {
    override fun init() {
    }

    override fun clearQueue() {

    }

    fun setDeleteAreaHighlight(isDeleteArea: Boolean) {
        view.setDeleteAreaColor(isDeleteArea)
    }

    fun setDeleteShown(isShow: Boolean) {
        view.setShowStatus(isShow)
    }

}
