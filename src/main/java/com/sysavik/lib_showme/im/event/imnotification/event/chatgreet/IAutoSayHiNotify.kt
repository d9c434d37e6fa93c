/*
 * Callback contract that receives the p2p chat resource of an automatic greeting.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.chatgreet

import com.sysavik.lib_showme.im.event.imnotification.event.chat.ResourceP2PChat

interface IAutoSayHiNotify {
    fun onAutoSayHiNotify(info: ResourceP2PChat)
}
