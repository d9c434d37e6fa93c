/*
 * Test screen for the rich-text renderer. One button applies a sample XML to binding.richtext
 * through RichTextParser.apply2TextView. The ParamContext it passes sends link clicks to Router
 * and gets images from WebpRichTextImageBuilder. Text passed in the "/scan/rich/text/content"
 * extra is rendered the same way on open. Another button opens HengFuUiActivity, and useXmlParser
 * switches RichTextParserService between its flutter and native engines and shows the current
 * engine on its label.
 */
package com.sysavik.module_main.config

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import richtext.callback.LinkClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.learn.native_richtextpraser.RichTextParser
import com.sysavik.lib_common.richtextparser.WebpRichTextImageBuilder
import com.sysavik.lib_showme.service.RichTextParserService
import com.sysavik.module_main.R
import com.sysavik.module_main.databinding.MainActivityRichTextBinding
import net.weltevo.runtime.Router
import richtext.param.ParamContext
import richtext.RichTextCodec
import richvalue.ImageUrlParser
import richvalue.SizeParser

@Route(path = "/rich/text")
class RichTextActivity : AppCompatActivity() {
    private lateinit var binding: MainActivityRichTextBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.main_activity_rich_text)
        initData()
    }

    /**
     * Uses the same ParamContext setup as the sample button. A URI from an action node reaches
     * Router with this activity as its context.
     */
    private fun renderRichText(result: String) {
        RichTextParser.apply2TextView(binding.richtext, result, ParamContext(linkClickListener = object : LinkClickListener {
            override fun onLinkClicked(url: String) {
                Router(url, this@RichTextActivity).navigate()
            }
        },imageProvider = WebpRichTextImageBuilder(this)))
    }

    // Builds the node tree matching the sample XML; the result is not used further.
    private fun buildRichNode(xml: String?) {
        // The label node matches the root richtext element of the sample: img_url with
        // img_isdot9="true" (the true argument), 32dp height, vergravity center and wrap width.
        val richtext = RichTextCodec.LabelNode().apply {
            image = ImageUrlParser.parse("https://cdn.example/richtext/banner_bg.png", true)
            height = SizeParser.value("32dp")
            verGravity = "center"
            width = SizeParser.value("wrap")
        }
        val colorDrawUnit = RichTextCodec.ColorDrawUnitNode().apply {
            height = SizeParser.value("24dp")
            // These hex literals exceed Int range, so Kotlin types them as Long. Each pair matches
            // the colors and bordercolors attributes in the XML.
            colors = listOf(0xff833FCF, 0xffB45AFA)
            borderColors = listOf(0xffC185FF, 0xff9681FF)
            borderWidth = SizeParser.value("3px")
            marginTop = SizeParser.value("5dp")
            marginLeft = SizeParser.value("4dp")
            marginBottom = SizeParser.value("3dp")
            verAlign = "center"
            // The single 12dp entry mirrors the one-element radius list in the XML's
            // color_drawunit.
            radii = SizeParser.valueList("12dp") as List<Any>
        }
        // drawUnits holds the background shape drawn behind the label. childNodes holds the
        // content, in display order.
        richtext.drawUnits = listOf(colorDrawUnit)
        richtext.childNodes = listOf(
            RichTextCodec.RichTextTextNode().apply {
                fontSize = SizeParser.value("15dp")
                // The yellow 0xfffdec77 marks the two nickname segments, and the pale 0xffcfdaff
                // marks the connecting text.
                fontColor = 0xfffdec77
                content = "用户昵称"
            },
            RichTextCodec.RichTextTextNode().apply {
                fontSize = SizeParser.value("15dp")
                fontColor = 0xffcfdaff
                content = "对"
            },
            RichTextCodec.RichTextTextNode().apply {
                fontSize = SizeParser.value("15dp")
                fontColor = 0xfffdec77
                content = "主播昵称"
            },
            RichTextCodec.RichTextTextNode().apply {
                fontSize = SizeParser.value("15dp")
                fontColor = 0xffcfdaff
                content = "说：“星光只为你闪耀”"
            },
            RichTextCodec.ActionNode().apply {
                // Plain '&' here, where the XML form must write "&amp;".
                uri = "showme://foo/?msg=hello&duration=10"
                underline = true
                // The action node wraps its own text child. That text is the clickable, underlined
                // part whose uri reaches the LinkClickListener.
                childNodes = listOf(
                    RichTextCodec.RichTextTextNode().apply {
                        // This size is in px, while the other segments use dp, as in the XML's
                        // 43px.
                        fontSize = SizeParser.value("43px")
                        fontColor = 0xffdc143c
                        content = "点我！"
                    }
                )
            }
        )
    }

    private fun initData() {
        // The XML string is rebuilt and re-applied on every click.
        binding.richtextApply.setOnClickListener{
            // Inside the XML string the '&' in the uri is escaped as "&amp;" so the document
            // parses. The renderer sees the decoded "&".
            val xml = "<?xml version=\"1.0\"?>\n"+
                    "<richtext img_isdot9=\"true\" img_url=\"https://cdn.example/richtext/banner_bg.png\" \n" +
                    "height=\"32dp\" vergravity=\"center\" width=\"wrap\">\n" +
                    "        <drawunit>\n" +
                    "            <color_drawunit\n" +
                    "                height=\"24dp\"\n" +
                    "                colors=\"[#ff833fcf,#ffb45afa]\"\n" +
                    "                bordercolors=\"[#ffc185ff,#ff9681ff]\"\n" +
                    "                borderwidth=\"3px\"\n" +
                    "                margintop=\"5dp\"\n" +
                    "                marginleft=\"4dp\"\n" +
                    "                marginbottom=\"3dp\"\n" +
                    "                veralign=\"center\"\n" +
                    "                raddi=\"[12dp]\"/>\n" +
                    "        </drawunit>\n" +
                    "        <text fontsize=\"15dp\" fontcolor=\"#fffdec77\">用户昵称</text>\n" +
                    "        <text fontsize=\"15dp\" fontcolor=\"#ffcfdaff\">对</text>\n" +
                    "        <text fontsize=\"15dp\" fontcolor=\"#fffdec77\">主播昵称</text>\n" +
                    "        <text fontsize=\"15dp\" fontcolor=\"#ffcfdaff\">说：“星光只为你闪耀”</text>\n" +
                    "        <action underline=\"true\" uri=\"showme://foo/?msg=hello&amp;duration=10\">\n" +
                    "            <text fontsize=\"43px\" fontcolor=\"#ffdc143c\">点我！</text>\n" +
                    "        </action>\n" +
                    "</richtext>"
            buildRichNode(xml)
            RichTextParser.apply2TextView(binding.richtext,xml,ParamContext(linkClickListener = object : LinkClickListener {
                override fun onLinkClicked(url: String) {
                    Router(url, this@RichTextActivity).navigate()
                }
            },imageProvider = WebpRichTextImageBuilder(this)))
        }
        binding.hengfuRichtext.setOnClickListener {
            startActivity(Intent(this,HengFuUiActivity::class.java))
        }
        // The initializer still reads Activity.intent, because the local val is not in scope until
        // after its own declaration. From the next line on, intent is this String.
        val intent = intent.getStringExtra("/scan/rich/text/content")
        // A missing extra and an empty string are both skipped, so the renderer only runs with
        // some content.
        if (intent != null) {
            if (intent.isNotEmpty()) {
                renderRichText(intent)
            }
        }
        // The label shows the engine selected at startup, before any toggle.
        binding.useXmlParser.text = "当前xml解释：${RichTextParserService.engine}"
        binding.useXmlParser.setOnClickListener {
            val service = RichTextParserService
            // Any engine value other than "flutter" leads to useFlutter. From either state, one
            // click flips to the other.
            if (service.engine == "flutter") {
                service.useNative()
            } else {
                service.useFlutter()
            }
            // The label re-reads service.engine after the switch, so it shows what the service
            // reports.
            binding.useXmlParser.text = "当前xml解释：${service.engine}"
        }
    }
}
