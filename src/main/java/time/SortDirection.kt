/*
 * The two sort orders print their raw value, e.g. HigherIsBetter prints HIGHER_IS_BETTER.
 */
package time

enum class SortDirection(val rawValue: String) {
    LowerIsBetter("LOWER_IS_BETTER"),
    HigherIsBetter("HIGHER_IS_BETTER");

    override fun toString(): String {
        return rawValue
    }
}
