/*
 * Immutable value object carrying a single message string.
 */
package room.model

data class IMWebGameEvent(
    val message: String
)
