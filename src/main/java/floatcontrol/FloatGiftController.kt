/*
 * Controller for the gift float view; its init and queue-clearing hooks are both empty, so it adds
 * no behaviour.
 */
package floatcontrol

import com.sysavik.module_av.mlvb.base.FloatViewController
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewGiftView

/**
 * 功能描述：礼物控制类
 */
class FloatGiftController(floatView: FloatViewGiftView?) :
    FloatViewController<FloatViewGiftView>(floatView) {


    override fun init() {

    }

    override fun clearQueue() {

    }
}
