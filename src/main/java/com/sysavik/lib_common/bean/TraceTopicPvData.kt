package com.sysavik.lib_common.bean

data class TraceTopicPvData(val momentId: String, var pv: Int = 1) {
    /**
     * Equality ignores pv, so counts for one momentId match; hashCode is not overridden.
     */
    override fun equals(other: Any?): Boolean {
        return null != other && other is TraceTopicPvData && other.momentId==momentId
    }
}
