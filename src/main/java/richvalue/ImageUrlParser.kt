package richvalue

import richtext.RichTextCodec.ImageNode

/** The image of a rich text node from its img_url and img_isdot9 attributes. */
object ImageUrlParser {
    fun parse(url: String, isDot9: Boolean): ImageNode = ImageNode().also {
        it.imgUrl = url
        it.imgIsDot9 = isDot9
    }
}
