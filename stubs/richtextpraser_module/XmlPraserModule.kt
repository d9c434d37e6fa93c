// Stand-in for the rich-text module, the Dart side of the "com.learn.flutter_richtextpraser/xmlpraser" channel (a
// Flutter module, not in the tree): it answers XmlParser's calls as the module does. "ParserXml" (rich-text XML)
// answers the nodes it holds, as RichTextCodec carries nodes; "Encode2Xml" (nodes as RichTextCodec carries them)
// answers their XML; "isSameXml" ({dst1, dst2}) answers whether both hold the same rich text. The XML work is the
// app's own (richtext.NativeRichTextParser). It runs on the engine's Dart thread (io.flutter.embedding.engine.dart).
package richtextpraser_module

import com.learn.flutter_richtextpraser.common.XmlConstants
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.runBlocking
import richtext.NativeRichTextParser
import richtext.RichTextCodec

object XmlPraserModule : MethodChannel.MethodCallHandler {
    private const val CHANNEL = "com.learn.flutter_richtextpraser/xmlpraser"

    /** The module's start in the Dart program: it answers the channel from then on. */
    @JvmStatic
    fun main(messenger: BinaryMessenger) {
        messenger.setMethodCallHandler(CHANNEL, this)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val parser = NativeRichTextParser.instance
        try {
            when (call.method) {
                XmlConstants.parserXmlName -> {
                    val xml = call.arguments as? String ?: return result.error(call.method, "no xml", null)
                    result.success(RichTextCodec.encodeValue(runBlocking { parser.parserRichText(xml) }))
                }
                XmlConstants.encodeXmlName -> {
                    val node = RichTextCodec.decodeValue(call.arguments) as? RichTextCodec.RichTextNode
                        ?: return result.error(call.method, "not a rich-text node", null)
                    result.success(runBlocking { parser.genRichTextXml(node) })
                }
                XmlConstants.sameXmlName -> {
                    val a = call.argument<String>("dst1")
                    val b = call.argument<String>("dst2")
                    result.success(if (a == null || b == null) a == b else runBlocking { parser.isSameXml(a, b) })
                }
                else -> result.notImplemented()
            }
        } catch (e: Exception) {
            result.error(call.method, e.toString(), null)
        }
    }
}
