/*
 * Mutable, serializable pair of two values with data-class equality.
 */
package com.sysavik.lib_common.util

import java.io.Serializable

data class DataObject2<F1, F2>(
    var field1: F1,
    var field2: F2,
) : Serializable
