/*
 * Lets an audience member leave a live room by shrinking it into a floating mini window, and asks
 * for the draw-over-other-apps permission when it is missing. While the plugin lives, back presses
 * go through the activity's hook list. An open-mini-room event shows a permission box, and that
 * box's dismissal or the system settings screen lead back here through onDialogDismissed and
 * onActivityResult. Where the permission is granted, the room's liveShowEntity, if present, goes
 * to RoomMiniServer, and most such paths then release the room and either finish the activity or
 * post a CloseActivity interaction. Request code 3355 marks a return that started from the
 * permission box, and 3356 one that started from the back-press dialog.
 */
package com.sysavik.module_av.lantaren.mini

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import rxbus.EventBus
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.PrefUtils
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.lib_common.view.dialog.CommonDialogHelper
import com.sysavik.lib_showme.R
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction
import com.sysavik.module_av.lantaren.mini.dialog.MiniRoomMsgBox

class LantaRenMiniPlugin(activity: LiveRoomAudienceActivity) :
    BaseLiveRoomAudienceActivityPlugin(activity), MiniRoomOpenListener,
    BaseDialogFragment.DismissListener {
    /**
     * The same bound reference is removed in onPluginDestroy, so the activity keeps no handler
     * once the plugin is gone.
     */
    override fun onPluginCreate() {
        (activity as LiveRoomAudienceActivity).hookOnBackPressed
            .add(::onBackPressed)
    }

    override fun onPluginDestroy() {
        (activity as LiveRoomAudienceActivity).hookOnBackPressed
            .remove(::onBackPressed)
    }

    /**
     * Only requestCode is checked; resultCode and data are ignored, because the permission state
     * is read again from Settings instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // 小窗权限弹框跳转设置后返回
            3355 -> if (Settings.canDrawOverlays(
                    activity
                )
            ) {
                val roomInfo = (activity as LiveRoomAudienceActivity).roomInfo
                if (roomInfo?.liveShowEntity != null) {
                    RoomMiniServer.getInstance().startRoomMini(roomInfo.liveShowEntity)
                    (activity as LiveRoomAudienceActivity).releaseRoom()
                    activity.finish()
                }
            }
            // 返回键提示弹框跳转设置后返回
            3356 -> if (Settings.canDrawOverlays(
                    activity
                )
            ) {
                val roomInfo = (activity as LiveRoomAudienceActivity).roomInfo
                if (roomInfo?.liveShowEntity != null) {
                    RoomMiniServer.getInstance().startRoomMini(roomInfo.liveShowEntity)
                    (activity as LiveRoomAudienceActivity).releaseRoom()
                    activity.finish()
                }
            } else {
                (activity as LiveRoomAudienceActivity).releaseRoom()
                activity.finish()
            }
        }
    }

    /**
     * 判断是否需要拦截返回事件,弹框提示开启直接进房
     */
    private fun onBackPressed(): Boolean {
        // Returning true consumes the back press. With the permission, leaving always finishes the
        // activity, and the mini window starts only if an entity exists.
        return if (Settings.canDrawOverlays(activity)) {
            val roomInfo = (activity as LiveRoomAudienceActivity).roomInfo
            if (roomInfo?.liveShowEntity != null) {
                RoomMiniServer.getInstance().startRoomMini(roomInfo.liveShowEntity)
            }
            (activity as LiveRoomAudienceActivity).releaseRoom()
            activity.finish()
            true
        } else {
            // The flag is stored before the dialog shows, so the dialog appears only on the first
            // back press without permission; later ones return false and are not intercepted.
            if (!PrefUtils.get(
                    "isShowMsgBoxOnBackPressed",
                    false
                )
            ) {
                PrefUtils.put(
                    "isShowMsgBoxOnBackPressed",
                    true
                )
                CommonDialogHelper.showCommonDialog(
                    activity, AppContext.instance.getContext().resources.getString(
                        R.string.miniroom_enable_title
                    ),
                    AppContext.instance.getContext().resources.getString(
                        R.string.miniroom_enable_content
                    ), {
                        //对话框确定按钮回调
                        if (!Settings.canDrawOverlays(activity)) {
                            // The permission is still missing, so the system overlay settings for
                            // this package open, and the result returns with code 3356.
                            val intent = Intent(
                                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:${AppContext.instance.getApplication().packageName}")
                            )

                            activity.startActivityForResult(
                                intent,
                                3356
                            )

                        } else {
                            // The permission was granted meanwhile; the mini window starts, but
                            // the activity is not finished here.
                            val roomInfo = (activity as LiveRoomAudienceActivity).roomInfo
                            if (roomInfo?.liveShowEntity != null) {
                                RoomMiniServer.getInstance().startRoomMini(roomInfo.liveShowEntity)
                            }
                        }
                    }, {
                        (activity as LiveRoomAudienceActivity).releaseRoom()
                        // Negative button: release the room and leave without a mini window.
                        activity.finish()
                    },
                    AppContext.instance.getContext().resources.getString(R.string.miniroom_open_yes),
                    AppContext.instance.getContext().resources.getString(R.string.miniroom_open_no),
                )

                true
            } else false
        }

    }

    /**
     * 开启小窗.
     */
    private fun enterMiniRoom() {
        // Unlike the back-press path, this closes the screen by posting a CloseActivity
        // interaction instead of calling finish, and it does not call releaseRoom here.
        if (Settings.canDrawOverlays(activity)) {
            val roomInfo = (activity as LiveRoomAudienceActivity).roomInfo
            if (roomInfo?.liveShowEntity != null) {

                RoomMiniServer.getInstance().startRoomMini(roomInfo.liveShowEntity)
                EventBus.getInstance().post(CommonInteraction("CloseActivity"))
            }
        } else {
            // Without the permission, a MiniRoomMsgBox asks the user; its tag routes the dismissal
            // to onDialogDismissed.
            val params = MiniRoomMsgBox.MiniRoomParams()
            params.tag = "DIALOG_TAG_PERMISSION"
            params.leftBntText =
                AppContext.instance.getContext().resources.getString(R.string.miniroom_open_no)
            params.rightBntText =
                AppContext.instance.getContext().resources.getString(R.string.miniroom_open_yes)
            params.title =
                AppContext.instance.getContext().resources.getString(R.string.miniroom_enable_title)
            params.subTitle =
                AppContext.instance.getContext().resources.getString(R.string.miniroom_enable_content)

            params.showDialog(activity)
        }
    }

    /**
     * Bus handler on the main thread for a request to open the mini room.
     */
    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onOpenMiniRoom() {
        enterMiniRoom()
    }


    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun <T : BaseDialogFragment.Builder> onDialogDismissed(
        dialog: BaseDialogFragment<T>,
        tag: String,
    ) {
        when (tag) {
            "DIALOG_TAG_PERMISSION" -> when ((dialog.builder as? MiniRoomMsgBox.MiniRoomParams)?.clickBnt) {
                2 -> if (!Settings.canDrawOverlays(activity)) {
                    val intent = Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:${AppContext.instance.getApplication().packageName}")
                    )
                    // The result returns to onActivityResult with code 3355.
                    activity.startActivityForResult(
                        intent,
                        3355
                    )

                } else {
                    // The permission was granted in the meantime, so the mini window opens
                    // directly, as in enterMiniRoom.
                    val roomInfo = (activity as LiveRoomAudienceActivity).roomInfo
                    if (roomInfo?.liveShowEntity != null) {
                        RoomMiniServer.getInstance().startRoomMini(roomInfo.liveShowEntity)
                        EventBus.getInstance().post(CommonInteraction("CloseActivity"))
                    }
                }
                else -> {
                }
            }
            else -> {
            }
        }
    }

}
