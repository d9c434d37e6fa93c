/*
 * A mutable holder whose equality and hashCode follow its current value.
 */
package com.sysavik.lib_common.util.compose

data class ValueWrap<T>(var value: T)
