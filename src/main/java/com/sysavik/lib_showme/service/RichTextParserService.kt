/*
 * Configures the shared RichTextHooks object. init sets up an error handler, a dimension measurer
 * and a draw-unit factory, gives the Flutter side the application context, and then selects the
 * Flutter parser. useFlutter and useNative switch the parse, XML-generation and XML-comparison
 * functions between XmlParser and NativeRichTextParser. Each records its choice in engine, and
 * either can be called again later to switch engines.
 */
package com.sysavik.lib_showme.service

import android.app.Application
import com.learn.flutter_richtextpraser.AppContextHolder
import com.learn.flutter_richtextpraser.XmlParser
import com.learn.native_richtextpraser.RichTextHooks
import com.sysavik.lib_common.richtextparser.WebpImageDrawUnit
import com.sysavik.lib_common.util.AppConfig
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.getDimenResId
import log.Logger
import richtext.NativeRichTextParser

object RichTextParserService {
    @Volatile
    var engine = "flutter"
        private set

    private fun initFlutterParser(context: Application) {
        AppContextHolder.setApplicationContext(context)
    }

    fun init(context: Application) {
        val instance = RichTextHooks
        instance.setup(context)
        // Logs the error, then rethrows it unless AppConfig.isDebug is true.
        instance.errorHandler = {
            Logger.error("RichTextParserService", "catch exception", it)
            if (!AppConfig.isDebug) throw it
        }
        // "<n>dp" sizes are resolved through the app's d_<n> dimension resources; the pixel value is cached on the dimen
        instance.dimenMeasurer = { dimen, oldCall ->
            when {
                // A cached useSize is used first, so each dimen goes through the resources only
                // until one lookup succeeds.
                dimen.useSize != null -> dimen.useSize!!.toInt()
                dimen.size?.endsWith("dp") == true -> {
                    // For example, "12dp" gives 12 and looks up d_12, while "1.5dp" fails
                    // toIntOrNull and falls back to oldCall.
                    val size = dimen.size!!.substring(0, dimen.size!!.length - 2).toIntOrNull()
                    if (size != null) {
                         "d_$size".getDimenResId()?.let {
                            AppContext.context.resources.getDimensionPixelSize(it).apply {
                                dimen.useSize = this.toLong()
                            }
                        } ?: oldCall(dimen)
                    } else {
                        oldCall(dimen)
                    }
                }
                else -> {
                    oldCall(dimen)
                }
            }
        }
        instance.drawUnitFactory = { node ->
            if (node.nodeName == "image_drawunit") WebpImageDrawUnit()
            else null
        }
        initFlutterParser(context)
        // The Flutter parser is the default after init, matching the starting value of engine.
        useFlutter()
    }

    fun useFlutter() {
        engine = "flutter"
        val instance = RichTextHooks
        instance.parseRichText = XmlParser::parserRichText
        instance.genRichTextXml = XmlParser::genRichTextXml
        instance.isSameXml = XmlParser::isSameXml
    }

    fun useNative() {
        engine = "native"
        val instance = RichTextHooks
        instance.parseRichText = NativeRichTextParser.instance::parserRichText
        instance.genRichTextXml = NativeRichTextParser.instance::genRichTextXml
        instance.isSameXml = NativeRichTextParser.instance::isSameXml
    }
}
