/*
 * Wraps one Long time value so it travels as a single object.
 */
package com.sysavik.module_av.mlvb.bean

class CurrentTimeBean(val currentTime: Long)
