/*
 * Wraps a mutable list of EleBrickDetailResponseInfoList records, which is empty by default.
 */
package com.sysavik.lib_common.bean.response

class EleBrickDetailResponseInfo(
    var records: MutableList<EleBrickDetailResponseInfoList> = mutableListOf(),
)
