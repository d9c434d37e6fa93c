/*
 * Wraps a list of topic page-view records as one bulk payload.
 */
package com.sysavik.lib_common.bean

data class SquareBulkPvListData(
        val pvList: List<TraceTopicPvData>
)
