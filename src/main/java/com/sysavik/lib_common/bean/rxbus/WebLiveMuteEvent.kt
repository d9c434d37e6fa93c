/*
 * Immutable value with one mute flag; as a data class, it gets value equality.
 */
package com.sysavik.lib_common.bean.rxbus

data class WebLiveMuteEvent(val isMute: Boolean)
