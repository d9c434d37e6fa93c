/*
 * Holds a private log tag; JvmName fixes the generated class name.
 */
@file:JvmName("LantaRenObsLivePullStreamNotificationEventKt")

package com.sysavik.lib_showme.im.event.imnotification.event.lantaren

private const val TAG = "LantaRenObsLivePullStreamNotificationEvent"
