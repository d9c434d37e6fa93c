/*
 * Declares a private log tag, visible only within this file.
 */
@file:JvmName("AppUpgradeNotificationEventKt")

package com.sysavik.lib_showme.im.event.imnotification.event.common_message

private const val TAG = "AppUpgradeNotificationEvent"
