/*
 * Callback receiving room info update data as its only argument.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.lantaren

interface ILantaRenRoomInfoUpdateNotify {
    fun onLantaRenRoomInfoUpdateNotify(info:LantaRenRoomInfoUpdateEventRes)
}
