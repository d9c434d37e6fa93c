/*
 * Opens the live room of a shared message by putting its room id into the userId of a new
 * BasicUserEntity; a null shareData leaves userId null.
 */
package com.sysavik.communicate.msgchat.chatview

import com.sysavik.communicate.msgchat.voiceroomsharemsg.LantaRenShareMessage
import com.sysavik.lib_common.bean.BasicUserEntity
import com.sysavik.lib_showme.service.ShowMeNavigator

object LantaRenShareClick : (LantaRenShareMessage) -> Unit {
    override fun invoke(msg: LantaRenShareMessage) {
        ShowMeNavigator.getInstance().openLiveRoomForUser(BasicUserEntity().apply {
            userId = msg.shareData?.roomId
        })
    }
}
