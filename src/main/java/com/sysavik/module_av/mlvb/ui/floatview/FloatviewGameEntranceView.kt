/*
 * Hosts the marketing-campaign entrance widget in a floating view built on a view-binding base
 * class. In onInit it installs a click handler that first reports the click through a service
 * found by router path. It then posts a "WebDialog" interaction carrying the clicked url on the
 * event bus. onResume runs the base resume logic before releasing the widget's web view.
 */
package com.sysavik.module_av.mlvb.ui.floatview

import android.content.Context
import android.util.AttributeSet
import com.sysavik.lib_common.service.traceservice.TraceRouteService
import com.sysavik.lib_showme.interaction.CommonDialogInteraction
import com.sysavik.lib_showme.view.widget.MarketingCampaignEntranceView
import com.sysavik.module_av.mlvb.base.LiveRoomPresenter
import com.sysavik.module_av.mlvb.base.SFloatViewBaseViewBinding
import com.sysavik.showme.av.R
import com.sysavik.showme.av.databinding.AvLiveroomFloatGameEntranceLayoutBinding
import rxbus.EventBus
import router.RouterHolder
import logging.Logger2
import logging.LoggerFactory

/**
 * 游戏入口
 */
class FloatviewGameEntranceView : SFloatViewBaseViewBinding<LiveRoomPresenter<*, *>, AvLiveroomFloatGameEntranceLayoutBinding> {

    private val log: Logger2 = LoggerFactory.getLogger("FloatviewGameEntranceView")

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int {
        return R.layout.av_liveroom_float_game_entrance_layout
    }

    override fun onInit(context: Context?) {
        binding.marketingCampaignEntrance.setItemOnClickInterface(object : MarketingCampaignEntranceView.OnItemClickListener {
            override fun onItemClick(url: String) {
                // Any exception from the lookup, from the cast to TraceRouteService or from the
                // report itself is only logged. The dialog below is still posted.
                try {
                    (RouterHolder.getInstance().build("/trace/gameunion").navigation() as TraceRouteService).traceUnionClick("直播间活动主页挂件")
                } catch (e: Exception) {
                    log.error(e.message)
                }
                // This runs after the trace attempt whatever its outcome, so a click always leads
                // to the dialog event.
                EventBus.getInstance().post(CommonDialogInteraction("WebDialog").setContent(url))
            }
        })
    }

    override fun onHide() {

    }

    override fun onResume() {
        super.onResume()
        // Null-checked access lets this run even when binding or the entrance widget is not
        // available.
        binding?.marketingCampaignEntrance?.releaseWebView()
    }
}
