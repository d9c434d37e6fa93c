/*
 * Lets an audience member edit the voice room's name, avatar and title, and keeps the activity's
 * liveShow in step with room-info notifications. A click on the VOICE_ROOM_INFO item in the
 * more-function dialog opens an update dialog filled from the current liveShow. When that dialog
 * is dismissed with clickOk, a coroutine on the IO dispatcher sends an UpdateRoomInfoReq.
 * Room-info notifications write the new title, name and cover into the liveShow and pass the name
 * and cover on to RoomInfoListener through the bus. The dialog tag set when the dialog opens is
 * the same string checked on dismissal, so the two must stay equal.
 */
package com.sysavik.module_av.lantaren.roominfo

import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.lib_showme.im.event.imnotification.event.lantaren.ILantaRenRoomInfoUpdateNotify
import com.sysavik.lib_showme.im.event.imnotification.event.lantaren.LantaRenRoomInfoUpdateEventRes
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.module_av.mlvb.ui.binder.LantaRenFunctionBinder
import com.sysavik.module_av.lantaren.LantaRenAction
import com.sysavik.module_av.lantaren.http.LantaRenApi
import com.sysavik.module_av.lantaren.http.data.UpdateRoomInfoReq
import com.sysavik.module_av.lantaren.mini.LantaRenSeatServer
import com.sysavik.module_av.lantaren.morefunctiondialog.FunctionClickListener
import com.sysavik.module_av.lantaren.roominfo.dialog.LantaRenInfoUpdateDialog
import app.tags.TagCallback
import roomevent.RoomInfoListener
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AudienceLantaRenRoomInfoPlugin(activity: LiveRoomAudienceActivity) :
    BaseLiveRoomAudienceActivityPlugin(activity), BaseDialogFragment.DismissListener,
    FunctionClickListener,
    ILantaRenRoomInfoUpdateNotify {
    private val disposables = CompositeDisposable()

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun <T : BaseDialogFragment.Builder> onDialogDismissed(
        dialog: BaseDialogFragment<T>,
        tag: String
    ) {
        // The tag and the dialog type must both match before the builder is read as the update
        // dialog's.
        if (tag == "roomifno_LantaRenInfoUpdateDialog" && dialog is LantaRenInfoUpdateDialog) {
            // Dismissing without confirming sends nothing, and a null builder or clickOk counts as
            // not confirmed.
            if (dialog.builder?.clickOk == true) {
                // The response is not read here, so liveShow changes only when
                // onLantaRenRoomInfoUpdateNotify arrives. A field that is null because of a null
                // builder is sent as null instead of the fallback. For example, a roomTitle of ""
                // with a current title of "Music night" sends "Music night".
                scope.launch(Dispatchers.IO) {
                    // Empty fields fall back to the room's current values
                    LantaRenApi.getApi().updateRoomInfo(
                        UpdateRoomInfoReq(
                            dialog.builder?.roomAvatar?.ifEmpty {
                                (activity as LiveRoomAudienceActivity).roomInfo?.liveShow?.user?.avatar
                                    ?: ""
                            },
                            dialog.builder?.roomName?.ifEmpty {
                                (activity as LiveRoomAudienceActivity).roomInfo?.liveShow?.user?.nickname
                                    ?: ""
                            },
                            LantaRenSeatServer.roomId,
                            dialog.builder?.roomTitle?.ifEmpty {
                                (activity as LiveRoomAudienceActivity).roomInfo?.liveShow?.title
                                    ?: ""
                            },
                        )
                    )

                }
            }
        }
    }

    override fun onPluginCreate() {
        (activity as LiveRoomAudienceActivity).roomInfo?.liveShow?.let {
            onShowEntityUpdated(
                it
            )
        }


    }

    override fun onPluginDestroy() {
        disposables.dispose()
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onFunctionClicked(
        dialogTag: String?,
        pos: Int,
        data: LantaRenFunctionBinder.FunctionItem
    ) {

        // Clicks from other dialogs, or with other item ids, are ignored.
        if (dialogTag == "AudienceViewRoomMoreFunctionDialogPlugin_MoreFunctionDialog") {
            if (data.id == LantaRenAction.VOICE_ROOM_INFO) {
                // The current values are filled in so that a field the user leaves alone keeps its
                // value.
                LantaRenInfoUpdateDialog.DialogParams().apply {
                    tag = "roomifno_LantaRenInfoUpdateDialog"
                    roomName = (activity as LiveRoomAudienceActivity).roomInfo?.liveShow?.user?.nickname
                    roomAvatar = (activity as LiveRoomAudienceActivity).roomInfo?.liveShow?.user?.avatar
                    roomTitle = (activity as LiveRoomAudienceActivity).roomInfo?.liveShow?.title
                }.showDialog((activity as LiveRoomAudienceActivity))

                // After the dialog opens, the more-function dialog's tag is passed to
                // TagCallback.onTagSelected.
                BusRegistry.create(TagCallback::class.java)
                    .onTagSelected("AudienceViewRoomMoreFunctionDialogPlugin_MoreFunctionDialog")
            }
        }
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onLantaRenRoomInfoUpdateNotify(info: LantaRenRoomInfoUpdateEventRes) {
        (activity as LiveRoomAudienceActivity).roomInfo?.liveShow?.let {
            it.title = info.title
            // If user is null, the name and avatar are skipped, but the listener below still gets
            // the notified values.
            it.user?.nickname = info.name
            it.user?.avatar = info.cover
            BusRegistry.create(RoomInfoListener::class.java).onRoomInfoUpdated(info.name, info.cover)
        }
    }

    /**
     * Empty here, so the replay in onPluginCreate has no effect.
     */
    override fun onShowEntityUpdated(entity: LiveShowEntity) {
    }


}
