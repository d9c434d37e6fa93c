package style

/**
 * Title bar look of the chat page: height and padding in px, colours as ARGB ints.
 */
data class TitleBarConfig(
    val titleBarHeight: Int = 0,
    val backgroundColor: Int = 0,
    val foregroundColor: Int = 0,
    val titleBarPadding: Float = 0f,
)
