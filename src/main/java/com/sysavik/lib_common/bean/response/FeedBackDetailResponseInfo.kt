/*
 * Holds one feedback item's id, title and content, plus an isDirectory flag that is stored as a
 * string.
 */
package com.sysavik.lib_common.bean.response

class FeedBackDetailResponseInfo(var id: Int? = 0, var title: String? = "", var content: String? = "", var isDirectory: String? = "") {
}
