/*
 * Callback that receives an official-channel prepare-focus resource through onNotify.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.officialchannel

/**
 * @Description 跳转到官频主播收回调事件通知
 */
interface IOfficialChannelPrepareFocusNotify {

    fun onNotify(data: ResourceOfficialChannelPrepareFocus)

}
