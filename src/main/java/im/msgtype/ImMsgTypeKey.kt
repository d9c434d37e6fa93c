/*
 * Value key pairing a group type with a sub type. Two keys are equal, and hash alike, only when
 * both strings match, so instances work as map or set keys.
 */
package im.msgtype

class ImMsgTypeKey(private val groupType: String, private val subType: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImMsgTypeKey) return false

        if (groupType != other.groupType) return false
        if (subType != other.subType) return false

        return true
    }

    override fun hashCode(): Int {
        // Hash is groupType*31 + subType, so swapped pairs such as (a, b) and (b, a) usually hash
        // differently.
        return groupType.hashCode() * 31 + subType.hashCode()
    }

    override fun toString(): String {
        return "ImMsgTypeKey(groupType=$groupType, subType=$subType)"
    }
}
