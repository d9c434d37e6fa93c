package channelstatus

import androidx.fragment.app.FragmentActivity
import channelview.OfficialChannelView
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.view.widget.MultiStatusView
import cover.CoverListener
import log.Logger

/**
 * Shows the official channel room's state on the room's cover while started: a playing programme
 * hides the cover, the gap between programmes shows the cover's empty status, and a programme whose
 * anchor has not pushed yet shows that anchor's avatar as the cover.
 */
class OfficialChannelStatusHelper(private val activity: FragmentActivity) : OfficialChannelView {

    fun start() {
        BusRegistry.register(this)
    }

    fun stop() {
        BusRegistry.unregister(this)
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun showPlaying() {
        val cover = BusRegistry.create(CoverListener::class.java)
        cover.setCoverVisible(false)
        cover.hideCover()
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun showEmpty() {
        val cover = BusRegistry.create(CoverListener::class.java)
        cover.setCoverVisible(true)
        cover.onLoadingStatusChanged(MultiStatusView.STATUS_EMPTY)
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun showWaiting(avatar: String?, nickname: String?) {
        Logger.d("OfficialChannelStatusHelper", "[showWaiting] $nickname ${activity.javaClass.simpleName}")
        val cover = BusRegistry.create(CoverListener::class.java)
        avatar?.let { cover.onCoverUrlChanged(it) }
        cover.setCoverVisible(true)
    }
}
