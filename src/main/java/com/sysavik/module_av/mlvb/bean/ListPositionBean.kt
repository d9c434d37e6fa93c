/*
 * Wraps one Int list position so it travels as a single object.
 */
package com.sysavik.module_av.mlvb.bean

class ListPositionBean(val position: Int)
