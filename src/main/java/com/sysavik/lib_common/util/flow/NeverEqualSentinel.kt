/*
 * An object unequal to everything, even itself, so no comparison ever matches it.
 */
package com.sysavik.lib_common.util.flow

/**
 * 永远不相等的占位符
 **/
val neverEqualSentinel: Any = object {
    override fun equals(other: Any?) = false
}
