package style

/**
 * Title bar look of the chat page: height and title text size in px, colours as ARGB ints.
 */
data class TitleBarConfig(
    val titleBarHeight: Int = 0,
    val backgroundColor: Int = 0,
    val foregroundColor: Int = 0,
    val titleTextSize: Float = 0f,
)
