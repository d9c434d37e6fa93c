/*
 * Declares a private log tag, visible only within this file.
 */
@file:JvmName("ChatGreetP2PNotificationEventKt")

package com.sysavik.lib_showme.im.event.imnotification.event.chatgreet

private const val TAG = "ChatGreetP2PNotificationEvent"
