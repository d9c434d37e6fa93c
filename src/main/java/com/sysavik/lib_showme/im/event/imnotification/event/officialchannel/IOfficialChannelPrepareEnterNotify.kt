/*
 * Callback that receives the resource for entering the official channel.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.officialchannel

/**
 * @Description 主播端跳转到官频回调事件通知
 */
interface IOfficialChannelPrepareEnterNotify {

    fun onNotify(data: ResourceOfficialChannelPrepareEnter)

}
