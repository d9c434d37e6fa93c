/*
 * Passes gift-guide commands to its float view: start, pause and two kinds of reset each map to a
 * single view call.
 */
package floatcontrol

import com.sysavik.module_av.mlvb.base.FloatViewController
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewGuideGiftView
import logging.LoggerFactory

/**
 * 与送礼有关引导
 */
class FloatViewGuideGiftController(rootView: FloatViewGuideGiftView) :
    FloatViewController<FloatViewGuideGiftView>(rootView) {
    private val logger = LoggerFactory.getLogger("FloatViewGuideGiftController")
    override fun init() {

    }

    /**
     * Clearing the queue does the full reset through view.reset().
     */
    override fun clearQueue() {
        resetGiftGuide()
    }

    /**
     * 暂停送礼引导
     */
    fun pauseGiftGuide() {
        logger.debug("重置送礼引导")
        view.pauseGuide()
    }

    /**
     * 重置送礼引导状态
     */
    fun resetGiftGuide() {
        logger.debug("重置送礼引导")
        view.reset()
    }

    /**
     * 重置送礼引导状态
     */
    fun resetGiftGuideState() {
        logger.debug("重置送礼引导")
        // Unlike resetGiftGuide, this ends in view.resetGuide, not view.reset, and clearQueue
        // never calls it.
        view.resetGuide()
    }


    /**
     * 开始送礼引导
     */
    fun startGiftGuide() {
        logger.debug("开始执行送礼引导")
        view.startGiftGuide()
    }
}
