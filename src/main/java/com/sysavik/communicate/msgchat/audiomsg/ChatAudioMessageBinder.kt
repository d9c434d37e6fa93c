/*
 * Binds audio chat messages into list rows: avatar, send status, date, a play/stop control and a
 * width based on clip length. One binder-wide playingMessage records the message currently
 * playing. Tapping a row's audio view either stops playback or starts it through
 * AudioRecordPlayService, passing a PlayRequest that holds the message and its adapter position.
 * When the service reports that playback ended, the main-thread bus callback clears playingMessage
 * if it still matches and asks the adapter to redraw that row. The binder registers on the bus
 * when constructed and unregisters when the owner reaches ON_DESTROY.
 */
package com.sysavik.communicate.msgchat.audiomsg

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.chat.SendStatus
import com.sysavik.communicate.R
import com.sysavik.communicate.databinding.CommunicateItemChatAudioBinding
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.service.AudioRecordPlayService
import com.sysavik.lib_common.service.AudioRecordPlayService.AudioPlayListener
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.setGone
import com.sysavik.lib_common.util.setVisible
import com.sysavik.lib_common.util.setWidth
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_common.util.ImageLoadUtils
import timeutil.TimeFormatter
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder
import router.RouterHolder

class ChatAudioMessageBinder(owner: LifecycleOwner) :
    ItemBinder<AudioMessage, ChatAudioMessageBinder.ViewHolder>(), AudioPlayListener {

    //正在播放的message
    private var playingMessage: AudioMessage? = null

    init {

        // Registering makes onPlayStateChanged reachable through the bus; onLifecycleEvent undoes
        // it.
        BusRegistry.register(this)

        // Every lifecycle event is forwarded, but only ON_DESTROY has an effect.
        owner.lifecycle.addObserver(LifecycleEventObserver { owner: LifecycleOwner, event: Lifecycle.Event -> onLifecycleEvent(owner, event) })

    }

    private fun bindAvatar(holder: ViewHolder, data: AudioMessage) {

        // A missing relationship image becomes an empty string, so the avatar drawable is shown
        // instead.
        ImageLoadUtils.loadCircleWithPlaceholderAndError(
            data.relationship?.image ?: "",
            holder.binding.avatar,
            R.drawable.ic_avatar,
            R.drawable.ic_avatar
        )

        holder.binding.avatar.setOnClickListener { v: View -> onAvatarClick(data, v) }
    }

    private fun onAvatarClick(data: AudioMessage, view: View) {

        val msgChat = data.msgChat

        // Own messages open the current user's profile by userId2; other messages open the peer's
        // profile only when peerUid is non-empty, otherwise the tap does nothing.
        if (msgChat != null && msgChat.isSendByMe) {
            RouterHolder.getInstance().build("/person_center/activity")
                .withString("target_id", UserProfileCache.getInstance().userId2)
                .navigation()
        } else {

            val peerUid = msgChat?.peerUid

            if (!peerUid.isNullOrEmpty()) {
                RouterHolder.getInstance().build("/person_center/activity")
                    .withString("target_id", peerUid)
                    .navigation()
            }

        }

    }

    private fun bindSendStatus(holder: ViewHolder, data: AudioMessage) {

        // Without msgChat the status views keep whatever state the recycled row last had.
        val msgChat = data.msgChat ?: return

        // Messages not sent by me hide all status views.
        if (!msgChat.isSendByMe) {
            setGone(holder.binding.loadingView)
            setGone(holder.binding.alertView)
            setGone(holder.binding.tvError)
        }

        if (msgChat.isSendByMe) {

            // Failed shows the alert plus optional error text, sending shows only the spinner, and
            // any other status hides all three views.
            if (msgChat.sendStatus == SendStatus.SEND_FAIL.v) {
                setGone(holder.binding.loadingView)
                setGone(holder.binding.alertView)
                bindErrorText(holder, data)
            } else if (msgChat.sendStatus == SendStatus.SEND_ING.v) {

                setVisible(holder.binding.loadingView)
                setGone(holder.binding.alertView)
                setGone(holder.binding.tvError)

            } else {

                setGone(holder.binding.alertView)
                setGone(holder.binding.loadingView)
                setGone(holder.binding.tvError)
            }

        }

    }

    private fun onLifecycleEvent(source: LifecycleOwner, event: Lifecycle.Event) {

        if (event == Lifecycle.Event.ON_DESTROY) {
            BusRegistry.unregister(this)
        }

    }

    private fun bindErrorText(holder: ViewHolder, data: AudioMessage) {

        setVisible(holder.binding.alertView)

        // Only fail code 998 has a message; any other code leaves the alert visible with the text
        // hidden.
        val errorText = if (data.msgChat?.sendFailCode == 998) {
            AppContext.context.resources.getString(R.string.im_blocked_so_cannot_send_msg)
        } else ""

        if (errorText.isNotEmpty()) {
            setVisible(holder.binding.tvError)
            holder.binding.tvError.text = errorText
        } else setGone(holder.binding.tvError)

    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onPlayStateChanged(url: String?, customParam: Any?, startOrEnd: Boolean) {
        // Only requests created by this binder's click handler are handled, and start reports are
        // ignored because the click already switched the view to playing.
        if (customParam is PlayRequest) {
            if (!startOrEnd) {
                // Identity check: after tapping A then B, A's end report leaves playingMessage as
                // B.
                if (playingMessage === customParam.message) playingMessage = null
                // Redraws at the position captured when playback was requested; the rebind then
                // shows the stopped state because playingMessage no longer matches.
                adapter.changeItem(customParam.message, customParam.position)
            }
        }
    }


    override fun accepts(anyData: Any): Boolean {
        return anyData is AudioMessage
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<out AudioMessage> {
        return ViewHolder(inflateView(parent, R.layout.communicate_item_chat_audio))
    }

    inner class ViewHolder(itemView: View) :
        ItemViewHolder<AudioMessage>(itemView) {
        val binding = CommunicateItemChatAudioBinding.bind(itemView)
    }

    override fun areItemsTheSame(oldItem: AudioMessage, newItem: AudioMessage): Boolean {

        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: AudioMessage, newItem: AudioMessage): Boolean {

        // Contents count as equal when audio data, sender side and send date match.
        return oldItem.audioData == newItem.audioData &&
                oldItem.msgChat?.isSendByMe == newItem.msgChat?.isSendByMe &&
                oldItem.msgChat?.msgSendDate == newItem.msgChat?.msgSendDate
    }

    override fun bindViewHolder(holder: ViewHolder, data: AudioMessage, position: Int) {

        // True only for messages not sent by me; a missing msgChat is treated like an own message.
        holder.binding.root.applyGravity(data.msgChat?.let {
            !it.isSendByMe
        } ?: false)

        holder.binding.tvDate.text = data.msgChat?.msgSendDate?.run {
            TimeFormatter.format(this)
        } ?: ""

        bindAvatar(holder, data)

        bindSendStatus(holder, data)

        // An empty URL passes a null duration; the lambda runs when the audio view is tapped.
        holder.binding.audio.bindSecond(
            if (data.audioData?.audioUrl.isNullOrEmpty()) null else data.audioData?.second
        ) {

            // The toggle compares with equals, while the row state below uses isSameContent.
            val play = playingMessage == data

            if (play) {

                playingMessage = null
                AudioRecordPlayService.stopPlaying()
                holder.binding.audio.stopPlaying()

            } else {

                playingMessage = data
                holder.binding.audio.startPlaying()
                AudioRecordPlayService.play(
                    data.audioData?.audioUrl,
                    PlayRequest(data, position)
                )

            }

        }

        // Matching by content lets an equivalent copy of the playing message still show as playing
        // after the list is rebuilt.
        if (isSameContent(playingMessage, data))
            holder.binding.audio.startPlaying()
        else holder.binding.audio.stopPlaying()

        // Width buckets by seconds: 55 gives d_150, 30 gives d_120, 10 gives d_90; a null duration
        // leaves the width unchanged.
        data.audioData?.second?.run {

            when {
                this >= 50 -> holder.binding.audio.setWidth(
                    AppContext.context.resources.getDimensionPixelSize(
                        R.dimen.d_150
                    )
                )
                this >= 20 -> holder.binding.audio.setWidth(
                    AppContext.context.resources.getDimensionPixelSize(
                        R.dimen.d_120
                    )
                )
                else -> holder.binding.audio.setWidth(
                    AppContext.context.resources.getDimensionPixelSize(
                        R.dimen.d_90
                    )
                )
            }

        }
    }

    /**
     * Passed to the player as customParam and returned unchanged in onPlayStateChanged.
     */
    private class PlayRequest(val message: AudioMessage, val position: Int)

    companion object {

        /**
         * False if either side is null; otherwise compares URL, duration, send date and sender
         * side.
         */
        fun isSameContent(oldItem: AudioMessage?, newItem: AudioMessage?): Boolean {
            return oldItem != null
                    && newItem != null
                    && oldItem.audioData?.audioUrl == newItem.audioData?.audioUrl
                    && oldItem.audioData?.second == newItem.audioData?.second
                    && oldItem.msgChat?.msgSendDate == newItem.msgChat?.msgSendDate
                    && oldItem.msgChat?.isSendByMe == newItem.msgChat?.isSendByMe
        }

    }

}
