/*
 * Keeps the top info area of an official-channel audience room in step with the channel's current
 * anchor. Room info at creation, show entity updates and official-channel info pushes all pass
 * through updateAnchor. updateAnchor forwards a change only when the anchor differs from the
 * cached currentAnchor. For a live anchor, a relationship check then runs on the IO dispatcher,
 * and its detail is applied to the top view on the main thread. The presenter's view is set up in
 * onPluginCreate and released in onPluginDestroy.
 */
package com.sysavik.module_av.officialchannel.audience

import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.bean.RelationshipDetail
import com.sysavik.lib_common.http.ext.parseBody
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.officialchannel.bean.OfficialChannelAnchor
import com.sysavik.lib_common.officialchannel.bean.OfficialChannelData
import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.officialchannel.IOfficialChannelInfoNotify
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.MemberEnterNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.module_av.officialchannel.OfficialChannelTopPresenter
import com.sysavik.module_av.officialchannel.isAnchorLive
import com.sysavik.module_av.officialchannel.widge.OfficialChannelTopUiView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.video.ApiClient
import listener.RoomNotificationListener

/**
 * 官配观众房顶部信息 Plugin。
 * 使用 [OfficialChannelTopPresenter] 驱动 [OfficialChannelTopUiView]。
 */
class OfficialChannelAudienceTopInfoPlugin(
    activity: LiveRoomAudienceActivity
) : BaseLiveRoomAudienceActivityPlugin(activity), RoomNotificationListener, IOfficialChannelInfoNotify {

    private val topInfoEnabled = true

    /** 顶部信息 presenter。 */
    private val topPresenter =
        OfficialChannelTopPresenter(activity, this, scope)

    /**
     * Last anchor handed to the presenter; it is compared by equals, so repeated data for the same
     * anchor does not redo the presenter update or the relationship request.
     */
    private var currentAnchor: OfficialChannelAnchor? = null

    private fun updateAnchor(data: OfficialChannelData?) {
        // Null data is ignored, but a null currAnchor still counts as a change: with A cached,
        // data whose currAnchor is null sets the cache to null and passes null to the presenter
        // without any request.
        if (data != null && currentAnchor != data.currAnchor) {
            currentAnchor = data.currAnchor
            showTopInfo(data.currAnchor)
        }
    }

    private fun showTopInfo(anchor: OfficialChannelAnchor?) {
        topPresenter.updateAnchor(anchor)
        // Only a non-null live anchor triggers the relationship request; the presenter is updated
        // either way.
        if (anchor != null && anchor.isAnchorLive()) {
            // 查询与当前主播的关系，并在主线程刷新顶部信息
            scope.launch(Dispatchers.IO) {
                val checked = ApiClient.getCoroutinesService().relationshipCheck(anchor.userId ?: "")?.parseBody<RelationshipDetail>()
                val detail = checked?.detail
                // When the request or parsing yields no detail, the follow state in the view is
                // left unchanged.
                if (detail != null) {
                    withContext(Dispatchers.Main) {
                        topPresenter.getTopInfoView()?.updateAnchorFollow(anchor.userId ?: "", detail)
                    }
                }
            }
        }
    }

    override fun onPluginCreate() {
        topPresenter.setupView()
        // Applies the show already held in room info, so the top area is filled without waiting
        // for the next update.
        activity.roomInfo?.liveShow?.let { onShowEntityUpdated(it) }
    }

    override fun onPluginDestroy() {
        topPresenter.release()
    }

    override fun onShowEntityLoaded(showEntity: LiveShowEntity) {
        super.onShowEntityLoaded(showEntity)
    }

    override fun onShowEntityUpdated(showEntity: LiveShowEntity) {
        // The channel anchor is only updated while the show's user is on a live show, whereas
        // visitor stats are refreshed for every update.
        if (showEntity.user.isOnLiveShow()) {
            updateAnchor(showEntity.channelData)
        }
        topPresenter.updateVisitorStats(showEntity)
    }

    override fun onShowEntityClosed(showEntity: LiveShowEntity) {
        topPresenter.show(showEntity)
        // A closed show is bound to the view as a non-streamer.
        topPresenter.getTopInfoView()?.bindEntity(showEntity, isStreamer = false)
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onNotificationEvent(event: AbstractNotificationEvent<*, *, *>) {
        if (event.groupType == PushNotificationGroupType.RoomInteraction && event.subType is RoomInteractionNotificationSubType){
            if (event.subType == RoomInteractionNotificationSubType.MemberEnter){
                event as MemberEnterNotificationEvent
                if (event.user?.isAnonymous() == false && event.user?.userId == (activity.roomInfo?.liveShow?.channelData?.currAnchor?.userId)){
                }
            }

        }
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onOfficialChannelInfoNotify(event: OfficialChannelData) {
        // Pushed channel data goes through the same change check as show updates, so a push
        // repeating the cached anchor does nothing.
        updateAnchor(event)
    }

    /**
     * Returns the constant topInfoEnabled flag, which is always true here.
     */
    override fun usesPluginLifecycle() = topInfoEnabled
}
