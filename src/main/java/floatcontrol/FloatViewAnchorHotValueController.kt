/*
 * Drives the anchor hot-value float view's guide: pause and resume map to the view's timer calls,
 * reset shows the view again, and clearQueue reuses that reset.
 */
package floatcontrol

import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.module_av.mlvb.base.FloatViewController
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewAnchorHotValueView
import logging.LoggerFactory

class FloatViewAnchorHotValueController(floatView: FloatViewAnchorHotValueView) :
    FloatViewController<FloatViewAnchorHotValueView>(floatView) {
    private val logger = LoggerFactory.getLogger("FloatViewAnchorHotValueController")
    override fun init() {

    }

    override fun clearQueue() {
        resetGiftGuide()
    }

    /**
     * 暂定热度榜引导
     */
    fun pauseHotValueGuide() {
        logger.debug("暂定热度榜引导")
        view.pauseTimer()
    }

    /**
     * 重置送礼引导
     */
    fun resetGiftGuide() {
        logger.debug("重置送礼引导")
        view.onShow()
    }

    /**
     * 重置热度榜引导
     */
    fun resetHotValueGuide() {
        logger.debug("重置热度榜引导")
        view.resumeTimer()
    }

    /**
     * 开始执行热度榜引导
     */
    fun startHotValueGuide() {
        // Skipped only in official channel rooms. A missing listener or live show makes the mode
        // null, which differs from that type, so the guide still starts.
        if (activityListener?.liveShow?.mode != LiveShowEntity.RoomType.OfficialChannelRoom.type) {
            logger.debug("开始执行热度榜引导")
            view.startHotValueGuide()
        }
    }
}
