package com.sysavik.communicate.msgchat.sessionview

import com.sysavik.lib_showme.service.profile.UserProfileCache
import android.os.Bundle
import com.sysavik.communicate.R
import com.sysavik.communicate.databinding.CommunicateFragmentMsgBinding
import com.sysavik.communicate.weltevo.MsgNavigator
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseFragment
import im.notification.ImNotificationCache

/**
 * Content of the message tab: the comment, follow and like entries with their unread counts, then
 * the private-message sessions.
 */
class MsgContentFragment : EmptyPresenterBaseFragment() {
    private var binding: CommunicateFragmentMsgBinding? = null
    private val navigator = MsgNavigator()

    override fun getLayoutId(): Int = R.layout.communicate_fragment_msg

    override fun needsEventBus(): Boolean = false

    override fun useCustomLayout(): Boolean = true

    override fun initWithBundle(savedInstanceState: Bundle?) {
        val binding = CommunicateFragmentMsgBinding.bind(rootView)
        this.binding = binding
        binding.iwrtMsgComments.setOnClickListener { navigator.openComments(requireContext()) }
        binding.iwrtMsgFollow.setOnClickListener { navigator.openFollow(requireContext()) }
        binding.iwrtMsgPraise.setOnClickListener { navigator.openPraise(requireContext()) }
        SessionListUIContract(this, binding.rvSession)
    }

    override fun onResume() {
        super.onResume()
        val binding = binding ?: return
        // The notification counts live in the signed-in user's database.
        if (!UserProfileCache.getInstance().isLoggedIn()) return
        val cache = ImNotificationCache.getInstance()
        binding.iwrtMsgComments.setRedTips(cache.countUnreadReply())
        binding.iwrtMsgFollow.setRedTips(cache.countUnreadSubscription())
        binding.iwrtMsgPraise.setRedTips(cache.countUnreadLike())
    }
}
