/*
 * Binds a lazily created pendant float view to two LiveData streams of a shared game view model.
 * Interface responses release all current pendants before binding, while IM pushes bind on top of
 * them. Two delayed runnables switch the right-top area: hideTask expands it and showTask
 * collapses it. refresh cancels a pending showTask and posts null to both streams before the base
 * refresh runs.
 */
package floatcontrol

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.fastjson.JSON
import com.sysavik.lib_common.bean.response.game.ResponseUnionBattlePendantV3
import com.sysavik.module_av.mlvb.base.LazyFloatViewHolder
import com.sysavik.module_av.mlvb.ui.floatview.FloatviewGamePendantViewV3
import com.sysavik.module_av.mlvb.ui.viewmodel.VMCommonGame
import logging.Logger2
import logging.LoggerFactory

/**
 * 功能描述：挂件控制
 */
class FloatPendantController(rootView: View, layoutId: Int, viewId: Int) :
    LazyFloatViewHolder<FloatviewGamePendantViewV3, Any>(rootView, layoutId, viewId) {
    private val logger: Logger2 = LoggerFactory.getLogger("FloatViewGamePendantController")
    private var commonGameViewModel: VMCommonGame? = null

    override fun onCreate() {
        // The context must be both a ViewModelStoreOwner and a LifecycleOwner, or these casts
        // throw. The observers stay active as long as that owner.
        commonGameViewModel = ViewModelProvider(context as ViewModelStoreOwner).get(VMCommonGame::class.java)
        commonGameViewModel?.pendantV3Live?.observe(
            context as LifecycleOwner
        ) { onLiveMessage(it) }
        commonGameViewModel?.imPendantLive?.observe(
            context as LifecycleOwner
        ) { onImMessage(it) }
    }

    private fun onLiveMessage(pendant: ResponseUnionBattlePendantV3?) {
        pendant ?: return
        // Releasing first lets an interface response replace the whole pendant set, unlike
        // onImMessage, which only binds.
        view?.releaseAll()
        updatePendant(pendant)
        logger.info("LiveData收到挂件接口消息:${JSON.toJSONString(pendant)}")
    }

    private fun onImMessage(pendant: ResponseUnionBattlePendantV3?) {
        pendant ?: return
        updatePendant(pendant)
        logger.info("LiveData收到挂件IM消息:${JSON.toJSONString(pendant)}")
    }

    fun updatePendant(responseUnionBattlePendant: ResponseUnionBattlePendantV3) {
        view?.bindPendants(responseUnionBattlePendant, false)
    }


    override fun onDestroy() {

    }

    override fun refresh() {
        view.handler?.removeCallbacks(showTask)
        // These null values are dropped by the early returns in both handlers, so nothing is bound
        // from them.
        commonGameViewModel?.pendantV3Live?.postOnMainThread(null)
        commonGameViewModel?.imPendantLive?.postOnMainThread(null)
        super.refresh()
    }

    /**
     * Expands after 2000 ms and cancels any pending collapse posted by scheduleShow.
     */
    fun scheduleHide() {
        view.handler?.postDelayed(hideTask, 2000)
        view.handler?.removeCallbacks(showTask)
    }

    /**
     * Collapses after 5000 ms and cancels any pending expand posted by scheduleHide.
     */
    fun scheduleShow() {
        view.handler?.postDelayed(showTask, 5000)
        view.handler?.removeCallbacks(hideTask)
    }

    fun showMessage(message: String) {
        view?.dispatchMessage(message)
    }

    fun setStreamer(isStreamer: Boolean) {
        view?.setIsStreamer(isStreamer)
    }

    fun setTargetLive() {
        view?.target = "Live"
    }

    private val hideTask = Runnable {
        view?.expandRightTop()
    }
    private val showTask = Runnable {
        view?.collapseRightTop()
    }

}
