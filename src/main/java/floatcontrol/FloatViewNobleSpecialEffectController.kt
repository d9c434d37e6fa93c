/*
 * Queue controller for noble effect events on its float view, which also relays layer-position
 * changes to a single registered listener.
 */
package floatcontrol

import app.im.comment.EffectEvent
import com.sysavik.module_av.mlvb.base.FloatViewQueueController
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewNobleSpecialEffectView

/**
 * 贵族类特效队列控制器
 */
class FloatViewNobleSpecialEffectController(floatView: FloatViewNobleSpecialEffectView) :
    FloatViewQueueController<EffectEvent, FloatViewNobleSpecialEffectView>(floatView) {
    //图层变化回调监听器
    private var listener: LayerChangeListener? = null

    override fun init() {

    }

    /**
     * Does nothing until a listener is set. A later setOnLayerChangeListener replaces the earlier
     * one.
     */
    fun notifyLayerChanged(layerPos: Int) {
        listener?.onLayerChanged(layerPos)
    }

    /**
     * 图层交换位置的监听器
     */
    fun interface LayerChangeListener {
        fun onLayerChanged(layerPos: Int)
    }

    fun setOnLayerChangeListener(listener: LayerChangeListener) {
        this.listener = listener
    }
}
