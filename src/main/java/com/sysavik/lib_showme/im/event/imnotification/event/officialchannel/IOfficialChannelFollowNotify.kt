/*
 * Callback, obtained through BusRegistry, that receives official-channel follow-anchor resources.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.officialchannel

/**
 * @Description 主播返回普通直播并开播成功的事件通知
 */
interface IOfficialChannelFollowNotify {

    fun onOfficialChannelFollowNotify(data: ResourceOfficialChannelFollow)

}
