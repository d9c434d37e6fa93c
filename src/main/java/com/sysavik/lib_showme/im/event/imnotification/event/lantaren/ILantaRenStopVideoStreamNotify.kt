/*
 * Argument-free callback: the call itself is the whole signal, with no data.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.lantaren

interface ILantaRenStopVideoStreamNotify {
    fun onLantaRenStopVideoStreamNotify()
}
