package com.sysavik.lib_showme.im.event.imnotification.event.officialchannel

/**
 * This file holds only this tag, which the handler does not use.
 */
private const val TAG = "OfficialChannelPrepareFocusNotificationEvent"
