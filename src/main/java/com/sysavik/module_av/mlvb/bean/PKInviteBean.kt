/*
 * Pairs a PK type with an optional target ID, compared by value on both fields.
 */
package com.sysavik.module_av.mlvb.bean

class PKInviteBean(val pkType: Int, val targetId: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PKInviteBean

        if (pkType != other.pkType) return false
        if (targetId != other.targetId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pkType
        // A null targetId adds 0, so for pkType 2 with no target the hash is 31 * 2 + 0 = 62.
        result = 31 * result + (targetId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PKInviteBean(pkType=$pkType, targetId=$targetId)"
    }
}
