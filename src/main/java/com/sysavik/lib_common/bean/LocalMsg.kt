package com.sysavik.lib_common.bean

/**
 * A location fix of the device.
 */
data class LocalMsg(val longitude: Double, val latitude: Double)
