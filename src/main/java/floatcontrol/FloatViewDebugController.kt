/*
 * Binds the debug float view to FloatViewController with empty init and clearQueue, so all
 * behaviour comes from the base class.
 */
package floatcontrol

import com.sysavik.module_av.mlvb.base.FloatViewController
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewDebugView

/**
 * 调试窗口控制器
 */
class FloatViewDebugController(floatView: FloatViewDebugView?) :
    FloatViewController<FloatViewDebugView>(floatView) {
    override fun init() {
    }

    /**
     * 激活清空队列
     */
    override fun clearQueue() {

    }
}
