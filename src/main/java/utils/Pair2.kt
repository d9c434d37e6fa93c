package utils

/**
 * A pair whose two values can be replaced after creation.
 */
data class Pair2<A, B>(var first: A, var second: B)
