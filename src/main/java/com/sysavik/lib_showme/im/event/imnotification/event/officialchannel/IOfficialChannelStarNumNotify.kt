/*
 * Callback that receives the star-count resource when an official-channel anchor is liked.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.officialchannel

/**
 * @Description 官频主播被点赞IM通知
 */
interface IOfficialChannelStarNumNotify {

    fun onOfficialChannelStarNotify(data: ResourceOfficialChannelStartNum)

}
