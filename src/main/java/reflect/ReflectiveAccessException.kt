package reflect

/**
 * Exception wrapping an [IllegalAccessException].
 */
class ReflectiveAccessException(cause: IllegalAccessException) : Exception(cause)
