/*
 * Pairs a nullable device id with a nullable push channel.
 */
package com.sysavik.lib_common.bean

data class AddDeviceRequest(val deviceId2: String?, val pushChannel: String?)
