/*
 * Finds an enum constant by its exact name, or returns null when none matches.
 */
package com.sysavik.lib_common.util.kt

import kotlin.reflect.KClass

fun <T : Enum<*>> KClass<T>.findEnumByName(name: String): T? {
    java.enumConstants?.forEach {
        if (it.name == name) {
            return it
        }
    }
    return null
}
