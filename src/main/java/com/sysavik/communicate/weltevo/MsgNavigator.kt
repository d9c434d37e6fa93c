package com.sysavik.communicate.weltevo

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.sysavik.communicate.message.activity.comments.CommentsActivity
import com.sysavik.communicate.message.activity.system.SystemMsgActivity
import com.sysavik.communicate.msgchat.ChatViewHelper
import com.sysavik.communicate.msgchat.dialog.AddFriendRequestDialog
import com.sysavik.communicate.msgchat.sessionview.ChatSessionListDialogFragment
import com.sysavik.module_av.square.ui.activity.TopicMsgActivity
import router.RouterHolder

/**
 * Opens the message pages for the showme:// chat and message entries.
 */
class MsgNavigator {

    fun openAddFriend(context: Context, peerUid: String?) {
        AddFriendRequestDialog.show(context as FragmentActivity, peerUid ?: return)
    }

    fun showSessionList(context: Context) {
        ChatSessionListDialogFragment().showInActivity(context as FragmentActivity, false)
    }

    fun navigateToChat(context: Context, peerUid: String?) {
        ChatViewHelper.openChat(peerUid ?: "")
    }

    fun openComments(context: Context) {
        context.startActivity(Intent(context, CommentsActivity::class.java))
    }

    fun openFollow(context: Context) {
        RouterHolder.getInstance().build("/message/follow/activity").navigation(context)
    }

    fun openPraise(context: Context) {
        RouterHolder.getInstance().build("/message/praise/activity").navigation(context)
    }

    fun openReward(context: Context) {
        TopicMsgActivity.start(context, "type_msg_reward")
    }

    fun openSystemMsg(context: Context) {
        context.startActivity(Intent(context, SystemMsgActivity::class.java))
    }
}
