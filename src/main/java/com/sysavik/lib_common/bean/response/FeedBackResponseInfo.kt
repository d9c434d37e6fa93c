/*
 * Holds one feedback list entry; level and isDirectory are strings, not numbers or booleans.
 */
package com.sysavik.lib_common.bean.response

class FeedBackResponseInfo(var id: Int? = 0, var title: String? = "", var level: String? = "", var isDirectory: String? = "") {
}
