/*
 * Opens a share dialog for the live room, either from the room's more-function menu or on a direct
 * showShareDialog request, and acts on the choice once that dialog is dismissed. The dialog's tag
 * string connects opening to dismissal: onDialogDismissed reads the selectType stored in the
 * dialog's config. It then copies a link, opens a friend-share dialog, or passes the value to
 * ShareManager as a platform name. Room owner data is re-read from the activity's roomInfo on each
 * use, and missing values mostly fall back to empty strings.
 */
package com.sysavik.module_av.lantaren.share

import app.tags.TagCallback
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ClipboardUtil
import com.sysavik.lib_common.util.IdGenerator
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.lib_common.view.dialog.share.ShareInfo
import com.sysavik.lib_common.view.dialog.share.ShareListener
import com.sysavik.lib_common.view.dialog.share.ShareManager
import com.sysavik.lib_showme.ShowmeConstants
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.module_av.mlvb.ui.binder.LantaRenFunctionBinder
import com.sysavik.module_av.lantaren.LantaRenAction
import com.sysavik.module_av.lantaren.morefunctiondialog.FunctionClickListener
import com.sysavik.module_av.lantaren.share.dialog.LantaRenShareDialog
import com.sysavik.module_av.lantaren.share.dialog.LantaRenShareFriendDialog
import com.sysavik.showme.av.R
import share.ShareLifecycleListener
import java.net.URLEncoder
import settings.PreferenceManager
import ui.toast.ToastUtils2

class LantaRenSharePlugin(activity: LiveRoomAudienceActivity) :
    BaseLiveRoomAudienceActivityPlugin(activity),
    BaseDialogFragment.DismissListener,
    FunctionClickListener,
    ShareLifecycleListener {

    /**
     * The title is the share title resource formatted with the owner's nickname. The URL comes
     * from IdGenerator.format with the live type, owner id, default language and the current
     * user's id parameter. The owner id is passed on even when it is null.
     */
    private fun shareToPlatform(platform: String) {
        ShareManager.getInstance().share(
            activity, platform,
            ShareInfo(
                AppContext.applicationContext.resources.getString(
                    R.string.av_room_share_title,
                    (activity as LiveRoomAudienceActivity).roomInfo?.liveShow?.user?.nickname
                        ?: ""
                ),
                IdGenerator.format(
                    ShowmeConstants.GameUrls.SHARE_URL,
                    "LIVE",
                    (activity as LiveRoomAudienceActivity).roomInfo?.liveShow?.user?.userId,
                    PreferenceManager.getInstance().defaultLang,
                    UserProfileCache.getInstance().userIdParam
                ),
                (activity as LiveRoomAudienceActivity).roomInfo?.liveShow?.user?.nickname ?: "",
                (activity as LiveRoomAudienceActivity).roomInfo?.liveShow?.user?.avatar ?: "",
                ""
            ),
            ShareCallback()
        )
    }

    /**
     * Gives the user feedback with toasts: completion shows the success message and cancellation
     * shows the failure message, while onStart does nothing.
     */
    class ShareCallback internal constructor() :
        ShareListener {
        override fun onStart() {}
        override fun onComplete() {
            ToastUtils2.showResource(R.string.share_success)
        }

        override fun onCancel() {
            ToastUtils2.showResource(R.string.share_fail)
        }
    }

    // Wraps the live-room deep link in the web routing page
    private fun buildShareUrl(anchorId: String): String {
        // Encoding escapes the inner link's reserved characters so it stays one query value. For
        // example, anchorId 42 becomes showme%3A%2F%2Flive%3FanchorId%3D42, and an empty id leaves
        // anchorId with no value.
        return String.format(
            "https://home.share.example/route/index.html?url=%s",
            URLEncoder.encode("showme://live?anchorId=$anchorId", "UTF-8")
        )
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun <T : BaseDialogFragment.Builder> onDialogDismissed(
        dialog: BaseDialogFragment<T>,
        tag: String
    ) {
        // Only the share dialog's tag is handled. Other dismissals, including the friend dialog's,
        // are ignored here.
        when (tag) {
            "LantaRenSharePlugin_LantaRenShareDialog" -> {
                // The safe cast yields null for any other builder type, which then returns early
                // like an empty selection.
                val selectType =
                    (dialog.builder as? LantaRenShareDialog.ShareDialogConfig)?.selectType
                if (selectType.isNullOrEmpty()) {
                    return
                }
                // COPY and FRIEND are handled locally. Every other non-empty value is treated as a
                // platform identifier for ShareManager.
                when (selectType) {
                    "COPY" -> {
                        val userId = (activity as LiveRoomAudienceActivity).roomInfo?.liveShow?.user?.userId?.toString() ?: ""
                        // The copied link uses the room owner's id, the same id that platform
                        // shares put in their URL.
                        val linkUrl = buildShareUrl(userId)
                        ClipboardUtil.copy(linkUrl)
                        val txt = AppContext.applicationContext.resources.getString(
                            R.string.av_room_comment_long_click_copy_finish
                        )
                        ToastUtils2.show(txt)
                    }
                    "FRIEND" -> {
                        // Uses its own tag, so dismissing the friend dialog does not re-enter the
                        // branch above. Its roomId is the owner's user id.
                        LantaRenShareFriendDialog.ShareOptions().apply {
                            this.tag = "LantaRenSharePlugin_LantaRenShareFriendDialog"
                            roomId = (activity as LiveRoomAudienceActivity).roomInfo?.liveShow?.user?.userId
                            roomName = (activity as LiveRoomAudienceActivity).roomInfo?.liveShow?.user?.nickname
                            showDialog(activity)
                        }

                    }
                    else -> {
                        shareToPlatform(selectType)
                    }
                }

            }
        }
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onFunctionClicked(
        dialogTag: String?,
        pos: Int,
        data: LantaRenFunctionBinder.FunctionItem
    ) {
        // A null tag or any other dialog tag falls through to the empty branch.
        when (dialogTag) {
            "AudienceViewRoomMoreFunctionDialogPlugin_MoreFunctionDialog" -> {
                when (data.id) {
                    LantaRenAction.VOICE_SHARE -> {
                        // Calls onTagSelected with the more-function dialog's tag before the share
                        // dialog is shown.
                        BusRegistry.create(TagCallback::class.java)
                            .onTagSelected("AudienceViewRoomMoreFunctionDialogPlugin_MoreFunctionDialog")
                        LantaRenShareDialog.ShareDialogConfig().apply {
                            // Must equal the tag matched in onDialogDismissed, or the user's
                            // selection would be dropped.
                            tag = "LantaRenSharePlugin_LantaRenShareDialog"
                            showDialog(activity)
                        }
                    }
                }
            }
            else -> {

            }
        }
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun showShareDialog() {
        // Set up the same way as in onFunctionClicked, so a choice made from either entry point is
        // handled identically on dismissal.
        LantaRenShareDialog.ShareDialogConfig().apply {
            tag = "LantaRenSharePlugin_LantaRenShareDialog"
            showDialog(activity)
        }
    }
}
