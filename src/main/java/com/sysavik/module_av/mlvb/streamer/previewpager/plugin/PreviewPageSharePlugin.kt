/*
 * Listens on the event bus for ContentInteraction events while the fragment is alive and turns
 * them into actions: opening the media picker for a cover, or showing a share dialog. The share
 * dialog builds its content from the cached user profile and the fragment's room title. When
 * sharing starts, a share record of kind "LIVE" is posted to the server, with userId2 passed both
 * as anchorId and as the last request field. The bus subscription is bound to the fragment
 * lifecycle and also kept in disposables, which onPluginDestroy disposes.
 */
package com.sysavik.module_av.mlvb.streamer.previewpager.plugin

import app.rx.BaseObserver
import app.rx.RxTransformers
import com.sysavik.lib_common.bean.MediaShareReq
import com.sysavik.lib_common.functionplugin.BaseFragmentPlugin
import com.sysavik.lib_common.http.BaseResponse2
import com.sysavik.lib_common.util.ResourceUtils
import com.sysavik.lib_common.view.dialog.share.ShareListener
import com.sysavik.lib_common.view.dialog.share.ShareManager
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.utils.ShowmeNavUtil
import com.sysavik.module_av.mlvb.streamer.previewpager.fragment.PreviewPageShareFragment
import com.sysavik.module_av.mlvb.ui.interaction.ContentInteraction
import com.sysavik.showme.av.R
import imagepick.ImagePickHelper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import rxbus.EventBus
import ui.toast.ToastUtils2
import activity.ActivityStack
import app.video.ApiClient

/**
 * 直播预览页分享插件
 */
class PreviewPageSharePlugin(owner: PreviewPageShareFragment) : BaseFragmentPlugin<PreviewPageShareFragment>(owner) {

    /**
     * Holds the event-bus subscription, added in onSubscribe and disposed in onPluginDestroy; the
     * share request is not added here.
     */
    private val disposables = CompositeDisposable()

    /**
     * Only onSuccess is overridden and it does nothing, so the response body is dropped and errors
     * get BaseObserver's default handling.
     */
    private class ShareResponseObserver : BaseObserver<BaseResponse2>() {
        override fun onSuccess(result: BaseResponse2) {
            // 分享上报结果无需处理
        }
    }

    private fun openMediaPicker(canSelectVideo: Boolean) {
        // If the fragment is no longer attached to an activity, nothing opens; canSelectVideo is
        // false for "ChooseCover" and true for "VideoCover".
        fragment.activity?.let {
            ImagePickHelper.getInstance().open(it, true, canSelectVideo)
        }
    }

    /**
     * shareType is the String carried in the "Share" event's data and is passed unchanged to both
     * the dialog and the report.
     */
    private fun showShareDialog(shareType: String) {
        val shareManager = ShareManager.getInstance()
        shareManager.share(
            ActivityStack.getInstance().topActivity,
            shareType,
            ShowmeNavUtil.createShare(
                ResourceUtils.getString(
                    R.string.av_room_share_title,
                    UserProfileCache.instance.profileOrNull.nickname
                ),
                UserProfileCache.instance.profileOrNull.userId,
                fragment.roomTitle?.takeIf {
                    // The room title becomes the share text only when it is non-null and
                    // non-empty; for a null or "" title the text is formatted from the user's
                    // nickname instead.
                    it.isNotEmpty()
                } ?: ResourceUtils.getString(R.string.av_room_share_info, UserProfileCache.instance.profileOrNull.nickname),
                UserProfileCache.instance.profileOrNull.avatar
            ),
            object : ShareListener {
                override fun onCancel() {
                    ToastUtils2.showResource(R.string.share_fail)
                }

                override fun onComplete() {
                    ToastUtils2.showResource(R.string.share_success)
                }

                // The report is sent when sharing starts, so it happens whether the share later
                // completes or is cancelled.
                override fun onStart() {
                    // 上报直播间分享次数
                    postShare(
                        shareType = shareType,
                        anchorId = UserProfileCache.instance.userId2,
                        liveCode = null
                    )
                }
            }
        )
    }

    private fun postShare(
        shareType: String,
        anchorId: String,
        liveCode: String?,
    ) {
        // bindToLifecycle ends the request with the fragment, and ioToMainTransformer runs the
        // call on the IO thread and delivers the result on the main thread.
        ApiClient.getHttpService().share(
            MediaShareReq(
                shareType,
                "LIVE",
                anchorId,
                liveCode,
                UserProfileCache.instance.userId2
            )
        )
            .compose(fragment.bindToLifecycle())
            .compose(RxTransformers.ioToMainTransformer())
            .subscribe(ShareResponseObserver())
    }

    override fun onPluginCreate() {
        EventBus.getInstance().observe(ContentInteraction::class.java)
            .compose(fragment.bindToLifecycle())
            .subscribe(object : BaseObserver<ContentInteraction>() {
                override fun onSuccess(result: ContentInteraction) {
                    // Unknown types are ignored, and a "Share" event whose data is not a String
                    // does nothing.
                    when (result.type) {
                        "ChooseCover" -> {
                            openMediaPicker(false)
                        }

                        "VideoCover" -> {
                            openMediaPicker(true)
                        }

                        "Share" -> (result.data as? String)?.let {
                            showShareDialog(it)
                        }
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    // The super call keeps BaseObserver's own subscribe handling before d is
                    // stored for disposal.
                    super.onSubscribe(d)
                    disposables.add(d)
                }
            })
    }

    override fun onPluginDestroy() {
        // Ends the bus subscription here even if the lifecycle binding has not yet ended it.
        disposables.dispose()
    }
}
