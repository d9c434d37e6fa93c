/*
 * Declares a file-private log tag with the same text as its sibling.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.lantaren

private const val TAG = "LantaRenSeatsNotificationEvent"
