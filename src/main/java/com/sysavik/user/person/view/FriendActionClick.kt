/*
 * Click handler that opens a chat with a user marked as a friend and otherwise sends the
 * add-friend action.
 */
package com.sysavik.user.person.view

import androidx.compose.runtime.State
import com.sysavik.lib_common.bean.ProfileInfoUserEntity

internal class FriendActionClick(
    private val stateUserInfo: State<ProfileInfoUserEntity?>,
    private val footView: PersonCenterBottomFootView
) : () -> Unit {

    override fun invoke() {
        val data = stateUserInfo.value ?: return
        // isFriendStatus is checked at click time: true calls onClickChat and false calls
        // onClickAddFriend.
        if (data.isFriendStatus) footView.onClickChat.invoke(data)
        // 私信聊天
        else footView.onClickAddFriend.invoke(data)
        // 添加好友
    }

}
