/*
 * Declares a log tag that is private to this file.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.lantaren

private const val TAG = "LantaRenSeatsNotificationEvent"
