/*
 * Callback receiving a QueueUpResource that describes one queue change in a room.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.lantaren

interface ILantaRenQueueUpNotify {
    fun onLantaRenQueueUpNotify(info:QueueUpResource)
}
