/*
 * Callback that receives an official-channel prepare-follow resource through onNotify.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.officialchannel

/**
 * @Description 关注官频主播通知
 */
interface IOfficialChannelPrepareFollowNotify {

    fun onNotify(data: ResourceOfficialChannelPrepareFollow)

}
