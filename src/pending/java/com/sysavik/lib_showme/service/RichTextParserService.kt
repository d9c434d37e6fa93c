package com.sysavik.lib_showme.service

import android.app.Application
import com.learn.flutter_richtextpraser.AppContextHolder
import com.learn.flutter_richtextpraser.XmlParser
import com.learn.native_richtextpraser.RechangeDrawView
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
        AppContextHolder.instance.setApplicationContext(context)
    }

    fun init(context: Application) {
        val instance = RechangeDrawView.instance
        instance.init(context)
        // In debug builds the error is only logged; in other builds it is thrown again after
        // logging.
        instance.setErrorHandler {
            Logger.error("RichTextParserService", "catch exception", it)
            if (!AppConfig.instance.config.isDebug) throw it
        }
        // "<n>dp" sizes are resolved through the app's d_<n> dimension resources; the pixel value is cached on the dimen
        instance.setDimenResolver { dimen, oldCall ->
            when {
                // A size already resolved once is reused without another resource lookup.
                dimen.useSize != null -> dimen.useSize!!.toInt()
                dimen.size?.endsWith("dp") == true -> {
                    // Removes the "dp" suffix, so "12dp" gives 12 and looks up d_12; a non-number
                    // such as "1.5dp" gives null and goes to the default resolver.
                    val size = dimen.size!!.substring(0, dimen.size!!.length - 2).toIntOrNull()
                    if (size != null) {
                        getDimenResId("d_$size")?.let {
                            AppContext.instance.context.resources.getDimensionPixelSize(it).apply {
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
        instance.setDrawUnitFactory { node ->
            if (node.nodeName == "image_drawunit") WebpImageDrawUnit()
            else null
        }
        // The Flutter parser gets the application context before being selected as the engine.
        initFlutterParser(context)
        useFlutter()
    }

    fun useFlutter() {
        // The engine name and all three hooks (parser, XML generator, same-XML check) are switched
        // together so they always come from one parser.
        engine = "flutter"
        val instance = RechangeDrawView.instance
        instance.setTextParser(XmlParser.instance::parserRichText)
        instance.setXmlGenerator(XmlParser.instance::genRichTextXml)
        instance.setSameXmlChecker(XmlParser.instance::isSameXml)
    }

    fun useNative() {
        engine = "native"
        val instance = RechangeDrawView.instance
        instance.setTextParser(NativeRichTextParser.instance::parserRichText)
        instance.setXmlGenerator(NativeRichTextParser.instance::genRichTextXml)
        instance.setSameXmlChecker(NativeRichTextParser.instance::isSameXml)
    }
}
