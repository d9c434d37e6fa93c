/*
 * Holds one comment line: styled text, an optional image, and a weight used for ordering.
 */
package ui.home

import android.text.SpannableString

data class LiveCommentElement(
    var spannableString: SpannableString? = null,
    var weight: Int = 0,// 权重
    val image: String? = null
) : Comparable<LiveCommentElement> {
    /**
     * 按权重比较
     */
    override fun compareTo(other: LiveCommentElement): Int =  weight - other.weight

    /**
     * Equality checks all three fields, while compareTo uses only weight, so two different texts
     * with weight 5 compare as 0 but are not equal. Comparing weight 5 with weight 2 gives 3,
     * which gives ascending order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveCommentElement) return false

        if (spannableString != other.spannableString) return false
        if (weight != other.weight) return false
        if (image != other.image) return false

        return true
    }

    /**
     * Combines the same three fields with the multiplier 31, keeping it consistent with equals.
     */
    override fun hashCode(): Int {
        var result = spannableString?.hashCode() ?: 0
        result = 31 * result + weight
        result = 31 * result + (image?.hashCode() ?: 0)
        return result
    }
}
