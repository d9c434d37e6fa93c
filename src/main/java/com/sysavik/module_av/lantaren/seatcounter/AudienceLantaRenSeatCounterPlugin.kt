/*
 * Lets an audience member start or stop the room's seat counter from the more-function dialog, and
 * keeps LantaRenSeatServer's seat activity in sync. On creation it gets the activity's view model.
 * If the room already carries a live show, it broadcasts a refresh through BusRegistry, which
 * queries the server on IO and applies the result on the main thread. Stopping goes through a
 * confirmation box, and the stop request is sent only when that box is dismissed with button value
 * 2. Every request uses LantaRenSeatServer.roomId as anchorId, and IM pushes are applied only when
 * their anchorId equals that same roomId.
 */
package com.sysavik.module_av.lantaren.seatcounter

import androidx.lifecycle.ViewModelProvider
import app.tags.TagCallback
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.http.ext.checkResponse
import com.sysavik.lib_common.http.ext.extractData
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.lib_common.view.dialog.LantaRenMessageBox
import com.sysavik.lib_common.lantaren.bean.QueryAllSeatsCounterResp
import com.sysavik.lib_common.lantaren.bean.QueryAllSeatsCounterRespData
import com.sysavik.lib_showme.im.event.imnotification.event.lantaren.ILantaRenUserCounterIncomeNotify
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.module_av.mlvb.ui.binder.LantaRenFunctionBinder
import com.sysavik.module_av.lantaren.LantaRenAction
import com.sysavik.module_av.lantaren.http.LantaRenApi
import com.sysavik.module_av.lantaren.http.data.StartSeatCounterReq
import com.sysavik.module_av.lantaren.mini.LantaRenSeatServer
import com.sysavik.module_av.lantaren.morefunctiondialog.FunctionClickListener
import com.sysavik.module_av.lantaren.seatcounter.viewmodel.AudienceLantaRenSeatCounterPluginViewModel
import com.sysavik.showme.av.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.Logger

/**
 * Audience-side seat counter plugin: starts or stops the counter from the more-function dialog and
 * mirrors counter state into LantaRenSeatServer from queries and IM pushes.
 */
class AudienceLantaRenSeatCounterPlugin(activity: LiveRoomAudienceActivity) :
    BaseLiveRoomAudienceActivityPlugin(activity), FunctionClickListener, ILantaRenUserCounterIncomeNotify,
    SeatCounterRefreshable, BaseDialogFragment.DismissListener {
    /**
     * Taken from the activity's ViewModelProvider, so it is shared with anything else asking the
     * same activity; lateinit, so it must be set in onPluginCreate before any access.
     */
    private lateinit var viewModel: AudienceLantaRenSeatCounterPluginViewModel

    override fun onPluginCreate() {
        viewModel = ViewModelProvider(activity).get(AudienceLantaRenSeatCounterPluginViewModel::class.java)
        (activity.roomInfo?.liveShow)?.let {
            onShowEntityUpdated(it)
        }
    }

    override fun onShowEntityUpdated(entity: LiveShowEntity) {
        // The refresh goes through the bus proxy rather than a direct call, so every registered
        // SeatCounterRefreshable, this plugin included when subscribed, runs refreshSeatCounter.
        BusRegistry.create(SeatCounterRefreshable::class.java).refreshSeatCounter()
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onFunctionClicked(dialogTag: String?, pos: Int, data: LantaRenFunctionBinder.FunctionItem) {
        // Clicks from any other dialog are ignored; the tag must match exactly.
        if (dialogTag != "AudienceViewRoomMoreFunctionDialogPlugin_MoreFunctionDialog") {
            return
        }
        if (data.id == LantaRenAction.SEAT_COUNTER) {
            // When the item is already selected, this asks for confirmation instead of stopping;
            // the stop request is issued later from onDialogDismissed.
            if (data.select) {
                LantaRenMessageBox.MessageParams().apply {
                    // Must equal the tag checked in onDialogDismissed, or confirming would never
                    // send the stop request.
                    tag = "DIALOG_TAG_STOP_SEATCOUNTER"
                    title = AppContext.instance.context.resources.getString(R.string.lantaren_system_tip)
                    subTitle = AppContext.instance.context.resources.getString(R.string.lantaren_system_tip1)
                    leftBntText = AppContext.instance.context.resources.getString(R.string.cancel)
                    rightBntText = AppContext.instance.context.resources.getString(R.string.confirm)
                    showDialog(activity)
                }
            } else {
                // Starting needs no confirmation; a failure is only logged, and no local state
                // changes here.
                scope.launch(Dispatchers.IO) {
                    try {
                        LantaRenApi.getApi().startSeatCounter(StartSeatCounterReq().apply {
                            anchorId = LantaRenSeatServer.roomId
                        }).checkResponse()
                    } catch (e: Exception) {
                        Logger.error("AudienceLantaRenSeatCounterPlugin", "error", e)
                    }
                }
            }
            // Runs in both branches, right after the request is launched rather than after it
            // completes.
            BusRegistry.create(TagCallback::class.java).onTagSelected("AudienceViewRoomMoreFunctionDialogPlugin_MoreFunctionDialog")
        }
    }

    @Subscribe(subscribeMode = ThreadMode2.Origin)
    override fun refreshSeatCounter() {
        // The work moves to IO at once, so the Origin thread mode does not matter for the network
        // call.
        scope.launch(Dispatchers.IO) {
            try {
                val ret: QueryAllSeatsCounterResp? = LantaRenApi.getApi().queryAllSeatsCounter(StartSeatCounterReq().apply {
                    anchorId = LantaRenSeatServer.roomId
                }).extractData()
                // A null response or null data leaves LantaRenSeatServer unchanged.
                ret?.data?.let {
                    withContext(Dispatchers.Main.immediate) {
                        // Only status 1 counts as active; any other value, for example 0, passes
                        // false. The seat server is updated on the main thread.
                        LantaRenSeatServer.updateSeatActivity(it.status == 1, it.userList)
                    }
                }
            } catch (e: Exception) {
                Logger.error("AudienceLantaRenSeatCounterPlugin", "error", e)
            }
        }
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onLantaRenUserCounterIncomeNotify(data: QueryAllSeatsCounterRespData) {
        // A null or empty anchorId is dropped before the comparison, so an empty roomId can never
        // match it.
        if (data.anchorId.isNullOrEmpty()) {
            return
        }
        // Pushes for other rooms are ignored.
        if (LantaRenSeatServer.roomId == data.anchorId) {
            LantaRenSeatServer.updateSeatActivity(data.status == 1, data.userList)
        }
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun <T : BaseDialogFragment.Builder> onDialogDismissed(dialog: BaseDialogFragment<T>, tag: String) {
        if (tag == "DIALOG_TAG_STOP_SEATCOUNTER") {
            // A dialog whose builder is not MessageParams is ignored.
            val params = dialog.builder as? LantaRenMessageBox.MessageParams ?: return
            // Only button value 2 sends the stop request; any other value sends nothing.
            if (params.clickBnt == 2) {
                scope.launch(Dispatchers.IO) {
                    try {
                        LantaRenApi.getApi().stopSeatCounter(StartSeatCounterReq().apply {
                            anchorId = LantaRenSeatServer.roomId
                        }).checkResponse()
                    } catch (e: Exception) {
                        Logger.error("AudienceLantaRenSeatCounterPlugin", "error", e)
                    }
                }
            }
        }
    }
}
