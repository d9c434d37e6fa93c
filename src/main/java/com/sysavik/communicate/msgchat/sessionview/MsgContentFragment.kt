package com.sysavik.communicate.msgchat.sessionview

import com.sysavik.lib_showme.service.profile.UserProfileCache
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.chat.summary.MessageSummary
import app.session.model.SimpleSessionBean
import com.sysavik.communicate.R
import com.sysavik.communicate.databinding.CommunicateFragmentMsgBinding
import com.sysavik.communicate.msgchat.hello.SayHiBus
import com.sysavik.communicate.msgchat.viewmodel.ChatViewModel
import com.sysavik.communicate.msgchat.viewmodel.NotifyMessageViewModel
import com.sysavik.communicate.weltevo.MsgNavigator
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseFragment
import com.sysavik.lib_showme.service.moduleprovider.IAVModuleService
import im.notification.ImNotificationCache
import router.RouterHolder

/**
 * Content of the message tab: the comment, follow, like and reward entries with their unread counts, then
 * the private-message sessions.
 */
class MsgContentFragment : EmptyPresenterBaseFragment() {
    private var binding: CommunicateFragmentMsgBinding? = null
    private val navigator = MsgNavigator()
    private var notifyViewModel: NotifyMessageViewModel? = null

    override fun getLayoutId(): Int = R.layout.communicate_fragment_msg

    override fun needsEventBus(): Boolean = false

    override fun useCustomLayout(): Boolean = true

    override fun initWithBundle(savedInstanceState: Bundle?) {
        val binding = CommunicateFragmentMsgBinding.bind(rootView)
        this.binding = binding
        binding.iwrtMsgComments.setOnClickListener { navigator.openComments(requireContext()) }
        binding.iwrtMsgFollow.setOnClickListener { navigator.openFollow(requireContext()) }
        binding.iwrtMsgPraise.setOnClickListener { navigator.openPraise(requireContext()) }
        binding.iwrtMsgReward.setOnClickListener { navigator.openReward(requireContext()) }
        val contract = SessionListUIContract(this, binding.rvSession)
        // the fixed rows above the sessions: system messages, friend requests and the say-hi sessions
        val chatViewModel = ViewModelProvider(this)[ChatViewModel::class.java]
        val notify = ViewModelProvider(this)[NotifyMessageViewModel::class.java].also { notifyViewModel = it }
        notify.overviewLiveData.observe(this) {
            val latest = it.detail?.latestMessage
            chatViewModel.systemMessage = SimpleSessionBean(it.detail?.unreadNumber ?: 0, latest?.content, latest?.createTime ?: 0L, "type_system_msg")
        }
        notify.friendRequestCountLiveData.observe(this) { (last, count) ->
            chatViewModel.friendRequest = SimpleSessionBean(count, last?.let { request -> MessageSummary.summarize(request.msgType, request.msg) },
                last?.receiveDate ?: 0L, "type_friend_request")
        }
        SayHiBus.getLastSessionData().observe(this) {
            contract.setPinnedSession(if (it.peerUid == null) null else SimpleSessionBean(it.unReadCount.toInt(), it.content, it.sendDate, "type_sayhi"))
        }
        (RouterHolder.getInstance().build("/av/service").navigation() as IAVModuleService).unreadCount.observe(this) {
            binding.iwrtMsgReward.setRedTips(it)
        }
    }

    override fun onResume() {
        super.onResume()
        val binding = binding ?: return
        // The notification counts live in the signed-in user's database.
        if (!UserProfileCache.getInstance().isLoggedIn()) return
        notifyViewModel?.apply { getNotifyMessageOverView(); getLastFriendRequest(); querySquareUnreadCount() }
        val cache = ImNotificationCache.getInstance()
        binding.iwrtMsgComments.setRedTips(cache.countUnreadReply())
        binding.iwrtMsgFollow.setRedTips(cache.countUnreadSubscription())
        binding.iwrtMsgPraise.setRedTips(cache.countUnreadLike())
    }
}
