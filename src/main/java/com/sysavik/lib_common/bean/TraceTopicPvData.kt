package com.sysavik.lib_common.bean

data class TraceTopicPvData(val momentId: String, var pv: Int = 1) {
    /**
     * Equality ignores pv, so counts for one momentId match; hashCode likewise uses only momentId.
     */
    override fun equals(other: Any?): Boolean {
        return null != other && other is TraceTopicPvData && other.momentId==momentId
    }

    override fun hashCode(): Int {
        return momentId.hashCode()
    }
}
