package richtext

import android.util.Xml
import com.learn.native_richtextpraser.RichTextHooks
import com.learn.richtextpraser.share.RichNode
import melrotix.xml.skipDocumentStart
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlSerializer
import java.io.StringReader
import java.io.StringWriter

/**
 * Parses rich text xml into RichTextCodec nodes and writes nodes back to xml on this side, without
 * the Flutter channel: tags are the nodes' types, attributes go through applyAttribute, text through
 * setText, and each child through its parent's addChild.
 */
class NativeRichTextParser private constructor() {

    /** Null when the xml does not parse or its root is not a "richtext" label. */
    suspend fun parserRichText(xml: String): RichTextCodec.LabelNode? = try {
        val parser = Xml.newPullParser()
        parser.setInput(StringReader(xml))
        parser.skipDocumentStart()
        while (parser.eventType != XmlPullParser.START_TAG && parser.eventType != XmlPullParser.END_DOCUMENT) parser.next()
        readNode(parser) as? RichTextCodec.LabelNode
    } catch (e: Exception) {
        RichTextHooks.errorHandler?.invoke(e)
        null
    }

    // Reads the element the parser stands on, up to its end tag; an unknown tag is skipped whole.
    private fun readNode(parser: XmlPullParser): RichTextCodec.RichTextNode? {
        val node = when (parser.name) {
            "richtext" -> RichTextCodec.LabelNode()
            "text" -> RichTextCodec.RichTextTextNode()
            "action" -> RichTextCodec.ActionNode()
            "icon" -> RichTextCodec.IconNode()
            "drawunit" -> RichTextCodec.DrawUnitNode()
            "image_drawunit" -> RichTextCodec.ImageDrawUnitNode()
            "color_drawunit" -> RichTextCodec.ColorDrawUnitNode()
            else -> null
        }
        node?.nodeName = parser.name
        for (i in 0 until parser.attributeCount) node?.applyAttribute(parser.getAttributeName(i), parser.getAttributeValue(i))
        val text = StringBuilder()
        while (parser.next() != XmlPullParser.END_TAG) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> readNode(parser)?.let { node?.addChild(it) }
                XmlPullParser.TEXT -> text.append(parser.text)
            }
        }
        node?.setText(text.toString())
        return node
    }

    suspend fun genRichTextXml(node: RichTextCodec.RichTextNode): String? {
        val writer = StringWriter()
        val serializer = Xml.newSerializer()
        serializer.setOutput(writer)
        // The XML declaration marks the text as rich text for its readers (they look for "<?xml").
        serializer.startDocument("UTF-8", null)
        writeNode(serializer, node)
        serializer.endDocument()
        return writer.toString()
    }

    private fun writeNode(serializer: XmlSerializer, node: RichNode) {
        val type = node.getType() ?: return
        serializer.startTag(null, type)
        node.collectAttributes { key, value -> serializer.attribute(null, key, value) }
        node.getText()?.let { serializer.text(it) }
        node.collectChildLists { name, list: List<*>? ->
            if (list != null) {
                if (name.isNotEmpty()) serializer.startTag(null, name)
                list.forEach { if (it is RichNode) writeNode(serializer, it) }
                if (name.isNotEmpty()) serializer.endTag(null, name)
            }
        }
        serializer.endTag(null, type)
    }

    /** Same when both parse to nodes that write the same xml, or, when either does not parse, equal text. */
    suspend fun isSameXml(xml1: String, xml2: String): Boolean {
        val node1 = parserRichText(xml1) ?: return xml1 == xml2
        val node2 = parserRichText(xml2) ?: return xml1 == xml2
        return genRichTextXml(node1) == genRichTextXml(node2)
    }

    companion object {
        val instance = NativeRichTextParser()
    }
}
