package style

/**
 * Look of one side's chat bubbles: colours as ARGB ints, text size and avatar size in px.
 */
data class BubbleStyle(
    val textColor: Int = 0,
    val backgroundColor: Int = 0,
    val textSize: Int = 0,
    val avatarSize: Int = 0,
)
