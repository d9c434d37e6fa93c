package richtext.param

import richtext.callback.ImageProvider
import richtext.callback.LinkClickListener

/** What a rich text render needs from its host: where link clicks go and how images load. */
class ParamContext(
    val linkClickListener: LinkClickListener? = null,
    val imageProvider: ImageProvider? = null
) {
    fun linkCallback(): LinkClickListener? = linkClickListener
}
