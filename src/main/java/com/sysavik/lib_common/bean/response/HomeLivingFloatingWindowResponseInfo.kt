/*
 * Holds a countdown integer, a stream URL and several string identifiers, all nullable with zero
 * or empty defaults.
 */
package com.sysavik.lib_common.bean.response

class HomeLivingFloatingWindowResponseInfo(
    var countdown: Int? = 0, var anchorId: String? = "", var pullStreamUrl: String? = "",
    var liceCode: String? = "", var componentId: String? = "", var componentName: String? = ""
)
