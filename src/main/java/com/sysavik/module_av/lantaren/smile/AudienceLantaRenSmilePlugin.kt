/*
 * Runs the audience side of the smile feature in a live room. It shows the smile button only while
 * the seat server reports the viewer as seated, and it opens an emoji dialog on reload. A chosen
 * emoji is sent to the server unless that emoji's own cooldown is still running. Emoji
 * notifications are matched to a seat index and sent out as a SeatState on the bus. The icon for
 * each one comes from LantaRenEmojiCache, so the label is null until that cache has loaded.
 * Random-emoji events that come back through onResult are queued into the chat.
 */
package com.sysavik.module_av.lantaren.smile

import android.view.View
import app.tags.TagCallback
import callback3.Reloadable
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.http.ext.handleResponse
import net.telrira.lib.mainScope
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ClickThrottle
import com.sysavik.lib_showme.im.event.imnotification.event.lantaren.EmojiResource
import com.sysavik.lib_showme.im.event.imnotification.event.lantaren.ILantaRenEmojiNotify
import com.sysavik.lib_showme.im.event.imnotification.event.lantaren.ILantaRenRandomEmojiNotify
import com.sysavik.lib_showme.im.event.imnotification.event.lantaren.LantaRenRandomEmojiNotificationEvent
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.module_av.lantaren.ResultListener
import com.sysavik.module_av.lantaren.SeatState
import com.sysavik.module_av.lantaren.SeatStateListener
import com.sysavik.module_av.lantaren.http.LantaRenApi
import com.sysavik.module_av.lantaren.http.data.SelectEmojiReq
import com.sysavik.module_av.lantaren.mini.LantaRenSeatServer
import com.sysavik.module_av.lantaren.smile.dialog.LantaRenSmileDialog
import com.sysavik.showme.av.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.emoji.LantaRenEmojiRespData
import ui.toast.ToastUtils2

class AudienceLantaRenSmilePlugin(activity: LiveRoomAudienceActivity) :
    BaseLiveRoomAudienceActivityPlugin(activity), Reloadable, LantaRenSmileDialog.OnEmojiSelectedListener,
    ILantaRenEmojiNotify, ILantaRenRandomEmojiNotify, ResultListener {

    private val smileEnabled = true
    /**
     * Built with 0, and onEmojiSelected always passes an explicit interval, so the cooldown length
     * depends on the emoji picked.
     */
    private val rateLimiter: ClickThrottle by lazy(LazyThreadSafetyMode.NONE) { ClickThrottle(0) }

    override fun usesPluginLifecycle(): Boolean = smileEnabled

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun reload() {
        val dialogConfig = LantaRenSmileDialog.DialogConfig().apply {
            // onEmojiSelected compares against this exact string, so both must stay identical or
            // every selection is ignored.
            tag = "AudienceLantaRenSmilePlugin_smiledialog"
        }
        dialogConfig.showDialog(activity)
    }

    override fun onShowEntityUpdated(showEntity: LiveShowEntity) {
    }

    override fun onPluginCreate() {
        (activity as LiveRoomAudienceActivity).roomInfo?.liveShow?.let {
            onShowEntityUpdated(it)
        }
        // A null or false state hides the button; only true shows it.
        LantaRenSeatServer.seatedStateView.observe(this) { state ->
            (activity as LiveRoomAudienceActivity).functionController.getFunctionView()?.binding?.lantarenSmile?.let {
                it.visibility = if (state == true) View.VISIBLE else View.GONE
            }
        }
        // Loads the icon list that the notify handlers later need to resolve emoji ids into
        // labels.
        LantaRenEmojiCache.requestSmileList()
    }

    override fun onPluginDestroy() {
        (activity as LiveRoomAudienceActivity).functionController.getFunctionView()?.binding?.lantarenSmile?.let {
            it.visibility = View.GONE
        }
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onEmojiSelected(tag: String, emoji: LantaRenEmojiRespData) {
        // Selections from dialogs opened with any other tag are ignored.
        if (tag != "AudienceLantaRenSmilePlugin_smiledialog") return
        BusRegistry.create(TagCallback::class.java).onTagSelected(tag)

        // A null interval becomes 0, and only a positive value is throttled; for example, 3 is
        // checked as isFastClick(3000), and a throttled tap shows a toast and sends nothing.
        val longerPress = emoji.intervalTime ?: 0L

        // The emoji's interval is in seconds; the throttle works in milliseconds
        if (longerPress > 0 && rateLimiter.isFastClick(longerPress.toInt() * 1000)) {
            ToastUtils2.show(AppContext.applicationContext.resources.getString(R.string.lantaren_smile_click_toofast))
            return
        }

        // Nothing waits for the response here; it is only passed through handleResponse on the IO
        // dispatcher.
        mainScope.launch(Dispatchers.IO) {
            LantaRenApi.getApi().selectEmoji(SelectEmojiReq(emoji.id)).handleResponse()
        }
    }


    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onResult(data: Any) {
        // Only random-emoji events are queued into the chat; any other data is dropped.
        if (data is LantaRenRandomEmojiNotificationEvent) {
            (activity as LiveRoomAudienceActivity).chatController.enqueueMessage(data)
        }
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onLantaRenEmojiNotify(info: EmojiResource) {
        // Blank user ids, non-positive emoji ids and users without a seat (negative index) are all
        // dropped without notice.
        val userId = info.userId?.takeIf { it.isNotEmpty() } ?: return
        val id = info.id?.takeIf { it > 0 } ?: return
        val idx = LantaRenSeatServer.findSeatIndexByUserId(userId)
        if (idx < 0) return
        BusRegistry.create(SeatStateListener::class.java).onSeatState(
            SeatState(true, idx).apply {
                // This is null if the cache has not loaded yet or has no entry for this id.
                label = LantaRenEmojiCache.getEmojiUrl(id)
                // The duration is multiplied by 1000, so 5 becomes 5000; a null duration leaves
                // code null.
                code = info.duration?.toInt()?.times(1000)
            }
        )
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onLantaRenRandomEmojiNotify(event: LantaRenRandomEmojiNotificationEvent) {
        // An event without a resource is dropped; the checks after it match those in
        // onLantaRenEmojiNotify.
        val randomEmoji = event.resource ?: return

        val userId = randomEmoji.userId?.takeIf { it.isNotEmpty() } ?: return
        val id = randomEmoji.id?.takeIf { it > 0 } ?: return
        val idx = LantaRenSeatServer.findSeatIndexByUserId(userId)
        if (idx < 0) return

        BusRegistry.create(SeatStateListener::class.java).onSeatState(
            SeatState(true, idx).apply {
                label = LantaRenEmojiCache.getEmojiUrl(id)
                code = randomEmoji.duration?.toInt()?.times(1000)
                // On top of the plain-emoji fields, this adds the result URL, the result time and
                // the whole original event.
                message = randomEmoji.resultUrl
                count = randomEmoji.resultTime
                payload = event
            }
        )

    }

}
