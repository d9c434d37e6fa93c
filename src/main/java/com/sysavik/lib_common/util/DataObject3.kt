/*
 * Holds three mutable, independently typed values as one serializable object.
 */
package com.sysavik.lib_common.util

import java.io.Serializable

data class DataObject3<F1, F2, F3>(
    var field1: F1,
    var field2: F2,
    var field3: F3
) : Serializable
