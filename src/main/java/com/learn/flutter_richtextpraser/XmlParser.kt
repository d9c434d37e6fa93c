/*
 * Sends three kinds of request to the Dart side over a Flutter method channel: rich-text encode,
 * XML comparison and XML parse. Each asynchronous reply becomes the result of a suspend call. The
 * channel is shared state set by setupChannel, and each request reads it when it starts. A call
 * made before setup, or after the channel is cleared, resolves at once to null or false. The
 * success, error and notImplemented replies all resume the waiting coroutine, and every failure,
 * including a reply of the wrong type, maps to that same null or false.
 */
package com.learn.flutter_richtextpraser

import com.learn.flutter_richtextpraser.common.XmlConstants
import com.learn.flutter_richtextpraser.common.sureCallInUI
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.suspendCancellableCoroutine
import log.Logger
import richtext.RichTextCodec
import kotlin.coroutines.resume

object XmlParser {

    /**
     * This is null until setupChannel gets a binding, and null again after it is passed null.
     */
    private var channel: MethodChannel? = null

    /**
     * Passing null clears the channel. Calls made after that get the same reply as a failed call.
     */
    fun setupChannel(pluginBinding: FlutterPlugin.FlutterPluginBinding?) {
        if (pluginBinding == null) {
            channel = null
            return
        }
        // The channel name must match the one the Dart side listens on.
        channel = MethodChannel(pluginBinding.binaryMessenger,
                "com.learn.flutter_richtextpraser/xmlpraser")
    }

    /**
     * Encodes the node with RichTextCodec, sends it, and resolves to the XML string from the
     * reply, or to null on any failure.
     */
    suspend fun genRichTextXml(data: RichTextCodec.RichTextNode) = sureCallInUI {
        // Encoding runs before the channel check, so it still happens when the call then resolves
        // to null at once.
        val value = RichTextCodec.encodeValue(data)
        // With no channel set, this coroutine resumes at once with null.
        suspendCancellableCoroutine<String?> {
            (channel ?: return@suspendCancellableCoroutine it.resume(null)).invokeMethod(XmlConstants.encodeXmlName, value, object : MethodChannel.Result {
                override fun success(result: Any?) {
                    try {
                        // A reply that is not a String, such as a number, resolves to null rather
                        // than throwing.
                        it.resume(if (result != null && result is String) result else null)
                    } catch (e: Exception) {
                        it.resume(null)
                        Logger.logException(TAG, "[genRichTextXml] exception", e)
                    }
                }

                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                    Logger.logError(TAG, "[genRichTextXml] error msg=$errorMessage ")
                    it.resume(null)
                }

                override fun notImplemented() {
                    Logger.logError(TAG, "[genRichTextXml] notImplemented")
                    it.resume(null)
                }
            })
        }
    }

    /**
     * Sends both strings, nulls included, in a map keyed dst1 and dst2. The trailing == true
     * comparison gives false for every outcome except a true reply.
     */
    suspend fun isSameXml(dst1: String?, dst2: String?) = sureCallInUI {
        // With no channel set, this coroutine resumes at once with false.
        suspendCancellableCoroutine<Boolean> {
            (channel ?: return@suspendCancellableCoroutine it.resume(false)).invokeMethod(XmlConstants.sameXmlName, mapOf("dst1" to dst1, "dst2" to dst2), object : MethodChannel.Result {
                override fun success(result: Any?) {
                    try {
                        // Only a Boolean reply counts, and any other type reads as not the same.
                        it.resume(if (result != null && result is Boolean) result else false)
                    } catch (e: Exception) {
                        it.resume(false)
                        Logger.logException(TAG, "[isSameXml] exception", e)
                    }
                }

                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                    Logger.logError(TAG, "[isSameXml] error msg=$errorMessage ")
                    it.resume(false)
                }

                override fun notImplemented() {
                    Logger.logError(TAG, "[isSameXml] notImplemented")
                    it.resume(false)
                }
            })
        }
    } == true

    /**
     * Sends the raw XML string and decodes the reply into a LabelNode tree.
     */
    suspend fun parserRichText(xml: String): RichTextCodec.LabelNode? = sureCallInUI {
        // With no channel set, this coroutine resumes at once with null.
        suspendCancellableCoroutine<RichTextCodec.LabelNode?> {
            (channel ?: return@suspendCancellableCoroutine it.resume(null)).invokeMethod(XmlConstants.parserXmlName, xml, object : MethodChannel.Result {
                override fun success(result: Any?) {
                    try {
                        // A decode that throws, or that yields some other node type and fails the
                        // cast, is caught below and resolves to null.
                        it.resume(RichTextCodec.decodeValue(result) as RichTextCodec.LabelNode)
                    } catch (e: Exception) {
                        it.resume(null)
                        Logger.logException(TAG, "[parserRichText] exception", e)
                    }
                }

                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                    // The whole XML input is logged with the message, so large documents make long
                    // log entries.
                    Logger.logError(TAG, "[parserRichText] error msg=$errorMessage\nxml=$xml ")
                    it.resume(null)
                }

                override fun notImplemented() {
                    Logger.logError(TAG, "[parserRichText] notImplemented xml=$xml")
                    it.resume(null)
                }
            })
        }
    }

    /**
     * This tag is used by every Logger call in this object.
     */
    private const val TAG = "XmlParser"
}
