package richvalue

import richtext.RichTextCodec.DimenNode

/** Size attribute text ("32dp", "3px", "wrap") as the nodes the rich text XML parser gives for it. */
object SizeParser {
    fun value(size: String): DimenNode = DimenNode().also { it.size = size }

    /** A comma-separated list of sizes, as in the "raddi" attribute. */
    fun valueList(sizes: String): List<DimenNode> = sizes.split(",").map { value(it.trim()) }
}
