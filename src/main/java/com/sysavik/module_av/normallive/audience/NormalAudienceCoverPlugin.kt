/*
 * Drives the audience room's cover image and loading-status view in response to bus events. The
 * views are looked up only in onEnterRoom, so events that arrive before then do nothing. The
 * status view's retry button posts a refresh request keyed by this plugin's cover tag.
 */
package com.sysavik.module_av.normallive.audience

import android.view.View
import android.widget.ImageView
import com.sysavik.lib_common.aop.click.SingleClick
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.view.widget.MultiStatusView
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.showme.av.R
import cover.CoverListener

class NormalAudienceCoverPlugin(activity: LiveRoomAudienceActivity, private val coverTag: String?) :
    BaseLiveRoomAudienceActivityPlugin(activity), CoverListener {
    /**
     * Null until onEnterRoom looks it up.
     */
    private var coverView: ImageView? = null
    private var loadingStatusView: MultiStatusView? = null

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun setCoverVisible(isShow: Boolean) {
        // Hidden as GONE, which also gives up the cover's layout space.
        coverView?.let {
            it.setVisibility(if (isShow) View.VISIBLE else View.GONE)
        }
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onCoverUrlChanged(url: String) {
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun hideCover() {
        // Hides the loading-status view; the cover image stays as it is.
        loadingStatusView?.let {
            it.setVisibility(View.GONE)
        }
    }


    override fun onEnterRoom() {
        coverView = activity.findViewById(R.id.live_room_cover)
        loadingStatusView = activity.findViewById(R.id.live_room_loading_status)
        loadingStatusView?.let {
            // The retry listener sends a refresh request, keyed by coverTag (possibly null),
            // through a bus proxy for CoverListener.Action.
            it.setRetryListener(4,
                object : View.OnClickListener {
                    @SingleClick(1000)
                    override fun onClick(v: View) {
                        BusRegistry.create(CoverListener.Action::class.java).refresh(coverTag)
                    }
                })
        }
    }

    override fun onPluginDestroy() {
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onLoadingStatusChanged(status: Int) {
        // The view is made visible before the status is applied, so any status change reappears
        // even after hideCover.
        loadingStatusView?.let {
            it.visibility = View.VISIBLE
        }
        loadingStatusView?.let {
            it.setStatus(status)
        }
    }


}
