/*
 * Holds a serializable line and column pair; unknown uses -1 for both as a sentinel.
 */
package source

import java.io.Serializable

data class Position(val line: Int, val column: Int) : Serializable {
    companion object {
        val unknown = Position(-1, -1)
    }
}
