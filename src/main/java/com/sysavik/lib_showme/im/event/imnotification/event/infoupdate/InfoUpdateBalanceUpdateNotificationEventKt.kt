/*
 * Declares a log tag string visible only inside this file.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.infoupdate

private const val TAG = "InfoUpdateBalanceUpdateNotificationEvent"
