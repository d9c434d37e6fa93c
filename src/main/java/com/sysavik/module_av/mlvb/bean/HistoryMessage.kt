/*
 * Pairs an anchor ID with its list of history strings, compared by value on both fields.
 */
package com.sysavik.module_av.mlvb.bean

class HistoryMessage(
    /**
     * 主播id
     */
    val anchorId: String,
    val history: List<String>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HistoryMessage

        if (anchorId != other.anchorId) return false
        // List equality goes element by element in order, so the same strings in another order
        // differ.
        if (history != other.history) return false

        return true
    }

    override fun hashCode(): Int {
        var result = anchorId.hashCode()
        result = 31 * result + history.hashCode()
        return result
    }

    override fun toString(): String {
        return "HistoryMessage(anchorId=$anchorId, history=$history)"
    }
}
