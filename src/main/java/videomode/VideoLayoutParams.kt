package videomode

import android.view.ViewGroup.LayoutParams.MATCH_PARENT

/**
 * Size and margins (px) of the live video area (LiveVideoModeLayout) in its two modes: collapsed, one
 * video (mode 0), and expanded, the two PK videos (mode 1). A top margin above 0 puts the area at the
 * top, else a bottom margin at the bottom. The default is the room's full screen, create() the floating
 * window of the video dialog.
 */
data class VideoLayoutParams(
    val w: Int = MATCH_PARENT,
    val h: Int = MATCH_PARENT,
    val top: Int = 0,
    val pkWidth: Int = MATCH_PARENT,
    val pkHeight: Int = MATCH_PARENT,
    /** Bottom margin of the PK videos; -1 takes videoHeight. */
    val pkBottom: Int = -1
) {
    /** Room-wide space under the PK videos (FloatViewPKController.getPkVideoHeight, as the PK float view). */
    var videoHeight: Int
        get() = pkVideoHeight
        set(value) { pkVideoHeight = value }

    fun collapsedWidth() = w
    fun collapsedHeight() = h
    fun collapsedTopMargin() = top
    fun collapsedBottomMargin() = 0
    fun expandedWidth() = pkWidth
    fun expandedHeight() = pkHeight
    fun expandedTopMargin() = 0
    fun expandedBottomMargin() = if (pkBottom < 0) videoHeight else pkBottom

    /** The PK video area (mode 1), for views laid over it. */
    val width get() = expandedWidth()
    val height get() = expandedHeight()
    val bottomMargin get() = expandedBottomMargin()

    companion object {
        private var pkVideoHeight = 0
        private val DEFAULT = VideoLayoutParams()

        @JvmStatic fun default() = DEFAULT
        @JvmStatic fun createDefault() = DEFAULT
        @JvmStatic fun defaultSize() = DEFAULT
        @JvmStatic fun getDefault() = DEFAULT

        /**
         * The floating window: one 9:16 video normalWidth wide, or the two PK videos side by side,
         * pkWidth wide together, each 9:16.
         */
        @JvmStatic
        fun create(normalWidth: Int, pkWidth: Int) =
            VideoLayoutParams(normalWidth, normalWidth * 16 / 9, 0, pkWidth, pkWidth * 8 / 9, 0)
    }
}
