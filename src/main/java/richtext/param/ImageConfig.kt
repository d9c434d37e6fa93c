package richtext.param

import richtext.RichTextCodec.DimenNode

/**
 * One image for an [richtext.callback.ImageProvider] to load: a url or a local drawable id, with its
 * size, corner radius or circle crop, and border (one colour or a gradient, vertical when borderGradientVer).
 */
class ImageConfig {
    var imgUrl: String? = null
    var resId: Int = 0
    var width: DimenNode? = null
    var height: DimenNode? = null
    var corner: DimenNode? = null
    var isCircle: Boolean = false
    var borderWidth: DimenNode? = null
    var borderColor: Int = 0
    var borderColors: IntArray? = null
    var borderGradientVer: Boolean = false
    var margin: DimenNode? = null
    var timeout: Long = 0
}
