/*
 * Holds a private log tag under a fixed JVM class name.
 */
@file:JvmName("LantaRenRandomEmojiNotificationEventKt")

package com.sysavik.lib_showme.im.event.imnotification.event.lantaren

private const val TAG = "LantaRenRandomEmojiNotificationEvent"
