/*
 * Lets an audience member act on the up-recommend item in the room's more-functions dialog: a
 * click opens a confirm box, and closing that box with button 2 sends an up-recommend request. The
 * two bus handlers run on the main thread and are linked only by the tag "DIALOG_TAG_UPRECOMMEND"
 * and by the item's select flag, which travels from the click to the dismiss handler inside the
 * box's params. On creation the plugin fetches the seat-counter view model and pushes any already
 * loaded live-show entity through onShowEntityUpdated.
 */
package com.sysavik.module_av.lantaren.uprecommend

import androidx.lifecycle.ViewModelProvider
import app.tags.TagCallback
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.lib_common.view.dialog.LantaRenMessageBox
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.module_av.mlvb.ui.binder.LantaRenFunctionBinder
import com.sysavik.module_av.lantaren.LantaRenAction
import com.sysavik.module_av.lantaren.http.LantaRenApi
import com.sysavik.module_av.lantaren.http.data.UpRecommendReq
import com.sysavik.module_av.lantaren.mini.LantaRenSeatServer
import com.sysavik.module_av.lantaren.morefunctiondialog.FunctionClickListener
import com.sysavik.module_av.lantaren.seatcounter.viewmodel.AudienceLantaRenSeatCounterPluginViewModel
import com.sysavik.showme.av.R
import com.sysavik.lib_common.http.ext.bodyOrNull
import ui.toast.ToastUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AudienceLantaRenUpRecommendPlugin(activity: LiveRoomAudienceActivity) : BaseLiveRoomAudienceActivityPlugin(
    activity
), FunctionClickListener, BaseDialogFragment.DismissListener {
    /**
     * Set in onPluginCreate and null before it runs.
     */
    private var seatCounterViewModel: AudienceLantaRenSeatCounterPluginViewModel? = null

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun <T : BaseDialogFragment.Builder> onDialogDismissed(dialog: BaseDialogFragment<T>, tag: String) {
        when (tag) {
            "DIALOG_TAG_UPRECOMMEND" -> {
                // A dismissed dialog whose builder is not a MessageParams is ignored silently.
                val params = dialog.builder as? LantaRenMessageBox.MessageParams ?: return
                // Only button 2 sends the request; any other value closes the box with no effect.
                when (params.clickBnt) {
                    2 -> {
                        scope.launch(Dispatchers.IO) {
                            // The mount value comes from customParam: true (item was selected)
                            // gives 0 and false or a missing value gives 1.
                            val httpResponse = LantaRenApi.getApi().reqUpRecommend(
                                UpRecommendReq(
                                    mount = if (params.customParam as? Boolean == true) 0 else 1,
                                    roomId = LantaRenSeatServer.roomId
                                )
                            )
                            // Any non-null body counts as success, whatever it holds; a null body
                            // shows the retry toast.
                            val resp = httpResponse.bodyOrNull()
                            if (resp != null) {
                                // Toasts must run on the main thread; Main.immediate runs the
                                // block at once if already there.
                                withContext(Dispatchers.Main.immediate) {
                                    ToastUtils2.show(AppContext.applicationContext.resources.getString(R.string.tv_square_block_success_tips))
                                }
                            }else{
                                withContext(Dispatchers.Main.immediate) {
                                    ToastUtils2.show(AppContext.applicationContext.resources.getString(R.string.network_error_retry))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onPluginCreate() {
        seatCounterViewModel = ViewModelProvider(activity).get(AudienceLantaRenSeatCounterPluginViewModel::class.java)
        // roomInfo or liveShow may still be null here, in which case no initial update is pushed.
        val liveshowEntity = activity.roomInfo?.liveShow
        if (liveshowEntity != null) {
            onShowEntityUpdated(liveshowEntity)
        }
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onFunctionClicked(dialogTag: String?, pos: Int, data: LantaRenFunctionBinder.FunctionItem) {
        // Clicks from any other dialog tag are ignored.
        when (dialogTag) {
            "AudienceViewRoomMoreFunctionDialogPlugin_MoreFunctionDialog" -> {
                when (data.id) {
                    LantaRenAction.UP_RECOMMEND -> {
                        val params = LantaRenMessageBox.MessageParams().apply {
                            tag = "DIALOG_TAG_UPRECOMMEND"
                            title = AppContext.applicationContext.resources.getString(R.string.lantaren_system_tip)
                            subTitle = AppContext.applicationContext.resources
                                .getString(if (data.select) R.string.lantaren_system_tip3 else R.string.lantaren_system_tip2)
                            leftBntText = AppContext.applicationContext.resources.getString(R.string.cancel)
                            rightBntText = AppContext.applicationContext.resources.getString(R.string.confirm)
                            // The dismiss handler reads this back to pick the mount value.
                            customParam = data.select
                        }
                        params.showDialog(activity)
                        // After showing the box, TagCallback listeners on the bus are told about
                        // the more-functions dialog tag.
                        BusRegistry.create(TagCallback::class.java).onTagSelected("AudienceViewRoomMoreFunctionDialogPlugin_MoreFunctionDialog")
                    }

                }
            }
        }
    }


}
