/*
 * Plain mutable holder for an optional admin flag and url, both null until set.
 */
package com.sysavik.lib_common.bean

class GlobalAdmin {
    var admin: Boolean? = null
    var url: String? = null
}
