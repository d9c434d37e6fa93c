/*
 * Drives an audience member's follow of a live-room anchor from the request to its confirmation.
 * followAnchor records the anchor id, the nickname and a server-clock start time in three shared
 * fields, then arms a one-minute timeout on the UI thread. A matching follow notification cancels
 * that timeout and opens that anchor's audience page if it arrived within a minute of the start.
 * Either outcome, or the timeout, clears the pending state and reports success or failure to the
 * trace. Both prepare notifications drop any pending follow before showing a prompt, and the focus
 * one shows it only after a relationship check.
 */
package com.sysavik.module_av.officialchannel.audience

import com.silencedut.taskscheduler.TaskScheduler
import com.sysavik.lib_common.bean.RelationshipFollowReq
import com.sysavik.lib_common.http.ext.extractData
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_showme.im.event.imnotification.event.officialchannel.IOfficialChannelFollowNotify
import com.sysavik.lib_showme.im.event.imnotification.event.officialchannel.IOfficialChannelPrepareFocusNotify
import com.sysavik.lib_showme.im.event.imnotification.event.officialchannel.IOfficialChannelPrepareFollowNotify
import com.sysavik.lib_showme.im.event.imnotification.event.officialchannel.ResourceOfficialChannelFollow
import com.sysavik.lib_showme.im.event.imnotification.event.officialchannel.ResourceOfficialChannelPrepareFocus
import com.sysavik.lib_showme.im.event.imnotification.event.officialchannel.ResourceOfficialChannelPrepareFollow
import com.sysavik.lib_showme.service.followservice.FollowService
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.module_av.officialchannel.OfficialChannelService
import com.sysavik.module_av.officialchannel.dialog.AnchorActions
import com.sysavik.module_av.officialchannel.dialog.ShowEndFollowDialog
import com.sysavik.module_av.officialchannel.trace.OfficialChannelTrace
import com.sysavik.showme.av.R
import app.video.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.telrira.lib.getMainScope
import ui.toast.ToastUtils2
import app.profile.RelationType

class OfficialChannelAudienceFollowPlugin constructor(activity: LiveRoomAudienceActivity) :
    BaseLiveRoomAudienceActivityPlugin(activity),
    IOfficialChannelFollowNotify,
    IOfficialChannelPrepareFollowNotify,
    IOfficialChannelPrepareFocusNotify,
    AnchorActions {

    /**
     * Anchor awaiting confirmation. Null means no follow is pending, and only a notification whose
     * anchor id equals this value is acted on.
     */
    private var followingAnchorId: String? = null
    private var anchorNickname: String? = null
    /**
     * Server-clock milliseconds when the pending follow began, or 0 when nothing is pending.
     */
    private var followStartTime: Long = 0L

    // The follow was not confirmed in time: reset the state and report the failure
    private val followTimeoutTask = Runnable {
        // Read before clearing, so the trace still names the anchor that timed out.
        val timedOutAnchorId = followingAnchorId
        followingAnchorId = null
        followStartTime = 0L
        ToastUtils2.showResource(R.string.follow_anchor_fail)
        OfficialChannelTrace.traceAudienceUpDownLive(timedOutAnchorId, anchorNickname, false)
    }

    private fun startFollowTimeout() {
        // Removing first keeps at most one timeout queued, so a repeated follow restarts the full
        // minute instead of firing twice.
        cancelFollowTimeout()
        TaskScheduler.runOnUIThread(followTimeoutTask, 60 * 1000L)
    }

    private fun cancelFollowTimeout() {
        TaskScheduler.removeUICallback(followTimeoutTask)
    }

    // AnchorActions --->
    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun followAnchor(anchorId: String) {
        // Uses server time rather than the device clock, so it compares directly with the server
        // time checked when the confirmation arrives.
        followStartTime = OfficialChannelService.instance.getServerTimeMillis()
        followingAnchorId = anchorId
        anchorNickname = activity.roomInfo?.liveShow?.channelData?.currAnchor?.nickname
        startFollowTimeout();
        ToastUtils2.showResource(R.string.officialchannel_follow_anchor_success)
    }

    override fun onPluginDestroy() {
        cancelFollowTimeout();
    }
    // AnchorActions <---

    // IOfficialChannelPrepareFollowNotify --->
    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onNotify(data: ResourceOfficialChannelPrepareFollow) {
        followStartTime = 0L
        followingAnchorId = null;
        // After this, a late confirmation for the dropped anchor no longer matches
        // followingAnchorId and is ignored.
        cancelFollowTimeout()
        // 显示可在直播间关注的弹窗
        ShowEndFollowDialog(activity).bindData(
            data.anchorId,
            data.nickname,
            data.avatar,
            "TYPE_FOLLOW"
        )
    }
    // IOfficialChannelPrepareFollowNotify <---

    // IOfficialChannelFollowNotify --->
    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onOfficialChannelFollowNotify(data: ResourceOfficialChannelFollow) {
        // Notifications without an anchor id are ignored.
        val anchorId = data.anchorId ?: return
        if (anchorId == followingAnchorId) {
            cancelFollowTimeout();
            // 进房间
            if (followStartTime + 60 * 1000 >= OfficialChannelService.instance.getServerTimeMillis()) {
                // Reached only inside the window. With a start of 1,000,000 ms, a server time of
                // 1,060,000 still opens the page, while 1,060,001 only traces a failure.
                OfficialChannelService.instance.openAudiencePage(anchorId)
                OfficialChannelTrace.traceAudienceUpDownLive(followingAnchorId, anchorNickname, true)
            } else {
                OfficialChannelTrace.traceAudienceUpDownLive(followingAnchorId, anchorNickname, false)
            }
            // Cleared after tracing, because both trace calls read followingAnchorId.
            followingAnchorId = null;
            followStartTime = 0L
        }
    }
    // IOfficialChannelFollowNotify <---

    @Subscribe(subscribeMode = ThreadMode2.Origin)
    override fun openAnchor(anchorId: String) {
        // Sends the follow request on an IO thread. Its return value is discarded, and this method
        // changes none of the pending-follow fields.
        getMainScope().launch(Dispatchers.IO) {
            FollowService.instance.reqFollowSuspend(
                "直播间",
                RelationshipFollowReq(
                    anchorId,
                    "LIVE",
                    UserProfileCache.getInstance().userId2,
                    UserProfileCache.getInstance().userId2
                )
            )
        }
    }

    /**
     * 直播间内聚焦的人主播开播了
     */
    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onNotify(data: ResourceOfficialChannelPrepareFocus) {
        // Clears any pending follow for the same reason as the prepare-follow prompt, along with
        // its timeout task.
        followStartTime = 0L
        followingAnchorId = null;
        cancelFollowTimeout()
        scope.launch(Dispatchers.IO) {
            // A null anchor id is sent as an empty string.
            val response = ApiClient.getCoroutinesService().relationshipCheck(data.anchorId ?: "")

            response?.extractData()?.let {
                // The prompt appears only when the check returns data whose detail equals the
                // NotYet relation's string form. A null response or null data shows nothing.
                if (it.detail == RelationType.NotYet.toString()) {
                    //查询关注关系：未关注 弹窗开播关注弹窗
                    withContext(Dispatchers.Main) {
                        // Switched back to the main thread because this block runs on IO.
                        ShowEndFollowDialog(activity).bindData(
                            data.anchorId,
                            data.nickname,
                            data.avatar,
                            "TYPE_ATTENTION"
                        )
                    }
                }
            }
        }
    }
}
