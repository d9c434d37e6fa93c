/*
 * Holds the latest anchor rank, gift-count and task messages, an update time and an Rx
 * subscription for the game-group float view. clearQueue wipes every one of them and disposes the
 * subscription.
 */
package floatcontrol

import com.sysavik.lib_showme.im.event.imgamenotifaction.data.AnchorGiftNumMsg
import com.sysavik.lib_showme.im.event.imgamenotifaction.data.AnchorRankMsg
import com.sysavik.lib_showme.im.event.imgamenotifaction.data.AnchorTaskMsg
import com.sysavik.module_av.mlvb.base.FloatViewController
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewGameGroupView
import io.reactivex.disposables.Disposable

class FloatViewGameGroupController(floatView: FloatViewGameGroupView?) :
    FloatViewController<FloatViewGameGroupView>(floatView) {
    private var anchorRankMsg: AnchorRankMsg? = null
    private var anchorGiftNumMsg: AnchorGiftNumMsg? = null
    private var anchorTaskMsg: AnchorTaskMsg? = null
    private var lastUpdateTime: Long = 0L
    private var disposable: Disposable? = null

    /**
     * Checks isDisposed first so dispose is not repeated, and clears the field in the same step.
     */
    private fun disposeSubscription() {
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
            disposable = null
        }
    }

    override fun init() {
    }

    override fun clearQueue() {
        anchorRankMsg = null
        anchorGiftNumMsg = null
        anchorTaskMsg = null
        lastUpdateTime = 0L
        disposeSubscription()
    }

    /**
     * Null until a rank message is held, and again after clearQueue.
     */
    fun getRankUrl(): String? {
        return anchorRankMsg?.url
    }
}
