/*
 * Fills the chat page title and avatar pair from relationship lookups for the peer and the current
 * user.
 */
package com.sysavik.communicate.msgchat

import com.sysavik.communicate.msgchat.chatview.ChatPageController
import com.sysavik.communicate.userinfo.UserInfoManager

internal suspend fun openChatActivityInnerCoroutine(peerId: String) {
    val peerRelationship = UserInfoManager.getRelationship(peerId)
    // A missing relationship gives an empty title.
    val peerName = peerRelationship?.nickName ?: ""
    ChatPageController.getLazyInstance().setTitle(peerName)
    val peerImage = peerRelationship?.image
    val selfImage =  UserInfoManager.getRelationship(MsgChatModule.uid)?.image
    // Pair order is self image then peer image, and either may be null.
    ChatPageController.getLazyInstance().peerInfo = Pair(selfImage ,peerImage)
}
