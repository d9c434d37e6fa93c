package ui.home

import android.text.SpannableString

/**
 * One badge of a comment line: its image, its span once built, and its type, which is also its
 * place in the line (badges sort by type).
 */
class BadgeItem(var image: String? = null, var type: Int = 0) : Comparable<BadgeItem> {
    var spannable: SpannableString? = null

    override fun compareTo(other: BadgeItem): Int = type.compareTo(other.type)
}
