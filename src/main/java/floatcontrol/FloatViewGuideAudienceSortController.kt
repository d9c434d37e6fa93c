/*
 * Forwards guide requests to its float view. showGuide starts the viewer guide anchored on the
 * setting button, and showPlayingGuide starts the streamer guide on both the setting and game
 * buttons. pause, resume and dismissGuide control a guide already running.
 */
package floatcontrol

import android.view.View
import com.sysavik.module_av.mlvb.base.FloatViewController
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewGuideAudienceSortView
import logging.LoggerFactory

/**
 * 与观众有关的引导
 */
class FloatViewGuideAudienceSortController(rootView: FloatViewGuideAudienceSortView) :
    FloatViewController<FloatViewGuideAudienceSortView>(rootView) {

    private val logger = LoggerFactory.getLogger("FloatViewGuideGiftController")

    override fun init() {

    }

    /**
     * Clearing reuses resetGuide, which calls view.onShow rather than finishing the guide.
     */
    override fun clearQueue() {
        resetGuide()
    }

    fun pause() {
        logger.debug("重置功能设置引导")
        view.pauseGuide()
    }

    /**
     * 重置状态
     */
    fun resetGuide() {
        logger.debug("重置功能设置引导")
        view.onShow()
    }
    /**
     * 重置状态
     */
    fun resume() {
        logger.debug("重置功能设置引导")
        view.resumeGuide()
    }

    /**
     * Ends the guide through finishGuide and, unlike the other actions, logs nothing.
     */
    fun dismissGuide() {
        view.finishGuide()
    }

    /**
     * 开始观众功能设置引导
     * @param settingView 功能按钮view
     */
    fun showGuide(settingView: View) {
        logger.debug("开始观用户功能设置引导")
        view.startSortGuide(settingView)
    }

    /**
     * 开始主播功能设置引导
     * @param settingView 功能按钮view
     * @param gameView 玩法按钮view
     *
     */
    fun showPlayingGuide(settingView: View, gameView: View) {
        logger.debug("开始主播功能和玩法设置引导")
        view.startStreamerGuide(settingView, gameView)
    }
}
