/*
 * Holds process-wide rich text settings: setup stores the application context, points
 * ValueConverter at ObjectCodec and raises isInitialized, while the mutable hook properties below
 * let callers swap XML parsing, generation, comparison, drawing and measuring, with the XML hooks
 * defaulting to XmlParser.
 */
package com.learn.native_richtextpraser

import android.content.Context
import app.convert.ObjectCodec
import com.learn.native_richtextpraser.ui.drawunit.DrawUnit
import com.learn.richtextpraser.share.ValueConverter
import richtext.RichTextCodec.DimenNode
import richtext.RichTextCodec.LabelNode
import richtext.RichTextCodec.RichTextNode
import com.learn.flutter_richtextpraser.XmlParser

object RichTextHooks {

    /**
     * Reading this before setup has run throws UninitializedPropertyAccessException, because
     * lateinit gives it no default value.
     */
    lateinit var applicationContext: Context

    /**
     * A second call overwrites the context and both converters, and isInitialized simply stays
     * true.
     */
    fun setup(applicationContext: Context) {
        RichTextHooks.applicationContext = applicationContext
        ValueConverter.decoder = ObjectCodec::decode
        ValueConverter.encoder = ObjectCodec::encode
        isInitialized = true
    }

    // richtext无法解析需要透穿的错误
    var errorHandler: ((ex: java.lang.Exception) -> Unit)? = null

    // 创建绘制对象
    var drawUnitFactory: ((node: RichTextNode) -> DrawUnit?)? = null

    // 实现xml 解析成richText node
    var parseRichText: suspend (xml: String) -> LabelNode? = XmlParser::parserRichText

    //实现richText Node 对象转成xml
    var genRichTextXml: suspend (node: RichTextNode) -> String? = XmlParser::genRichTextXml

    //对比2个xml是否一样
    var isSameXml: suspend (String, String) -> Boolean = XmlParser::isSameXml

    //实现平台建的测量计算方法
    var dimenMeasurer: ((node: DimenNode, defaultValue: (node: DimenNode) -> Int) -> Int)? = null

    //是否有初始化过
    var isInitialized: Boolean = false
        /**
         * Only code in this object can set this flag; setup sets it once it has run.
         */
        private set

}
