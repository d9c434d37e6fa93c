/*
 * Holds a ranking tab's label and a mutable selection flag, both private.
 */
package app.ranking

data class RankingTabBean(
        private val content: String,
        private var isSelected: Boolean) {
    override fun toString(): String {
        return "RankingTabBean(content=$content, isSelected=$isSelected)"
    }
}
