/*
 * Turns rich-text XML on square comments into styled text and turns plain post text into rich-text
 * XML. The two comment methods parse each comment's XML through RichTextHooks and render it with a
 * ParamContext whose link listener sends URLs to Router. They then store the result back on the
 * comment objects. Reply and mention prefixes come from appendReplyAndMention, and a tapped
 * mention opens the person center. The generate methods go the other way: they wrap text in a
 * "parent" label node and return the XML that RichTextHooks produces.
 */
package com.sysavik.module_av.square.ui.util

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View

import richtext.callback.LinkClickListener

import com.learn.native_richtextpraser.RichTextHooks
import com.learn.native_richtextpraser.richtextnode.toSpannableString
import com.sysavik.lib_common.bean.TopicTags
import com.sysavik.lib_common.richtextparser.WebpRichTextImageBuilder
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_showme.square.network.bean.PostComment
import com.sysavik.showme.av.R

import richtext.param.ParamContext

import app.span.ColorClickableSpan
import app.span.SpanBuilder

import richtext.RichTextCodec

import square.SquareCommentEntity

import net.weltevo.runtime.Router

import com.alibaba.android.arouter.launcher.ARouter

object SquareRichTextHelper {
    private val logger: logging.Logger2 = logging.LoggerFactory.getLogger("SquareRichTextHelper")

    class UrlOpenListener(private val context: Context): LinkClickListener{
        override fun onLinkClicked(url: String) {
            Router(url, context).navigate()
        }

    }

    class PostUrlOpenListener(private val context: Context): LinkClickListener{
        override fun onLinkClicked(url: String) {
            Router(url, context).navigate()
        }

    }

    class MentionClickSpan(private val entity: SquareCommentEntity) : ColorClickableSpan() {
        override fun onClick(widget: View) {
            navigateToPersonCenter(entity.targetUserId ?: "")
        }
    }

    /**
     * 追加回复关系和@关系
     */
    private fun appendReplyAndMention(ssb: SpannableStringBuilder, data: SquareCommentEntity, showRely: Boolean) {
        // When showRely is true, the plain reply label from resources goes in front of the
        // mention.
        if (showRely) {
            val tvPostReply = AppContext.applicationContext.resources.getString(R.string.tv_post_reply)
            ssb.append(SpanBuilder(tvPostReply).build())
        }
        // Nothing is appended without a target nickname, so a comment with no target gets neither
        // an @ nor the full-width colon.
        if (!data.targetNickname.isNullOrEmpty()) {
            ssb.append(
                SpanBuilder("@" + data.targetNickname).setClickSpan(
                    MentionClickSpan(data)
                ).setTextColorRes(R.color.cBC27EC).build()
            )
            ssb.append(SpanBuilder("：").build())
        }
    }

    /**
     * 跳转个人中心
     */
    private fun navigateToPersonCenter(userId: String) {
        ARouter.getInstance()
            .build("/person_center/activity")
            .withString("target_id", userId)
            .navigation()
    }

     suspend fun combinedMsgCommentRichText(
        context: Context,
        list: List<SquareCommentEntity>,
    ) {
        val paramContext = ParamContext(
            UrlOpenListener(context),
            WebpRichTextImageBuilder(context)
        )
        // Each entity is changed in place. If parsing or rendering gives null, its earlier
        // commentText or targetCommentText is left as it was.
        list.forEach { data ->
            val commentXml  :String = data.comment?:""
            RichTextHooks.parseRichText(commentXml)?.let {
                it.toSpannableString(null, paramContext)?.let{ commentText ->
                    //全量更新
                    data.commentText = ( SpannableStringBuilder().apply {
                        // The reply label is shown only when there is a target nickname, so the
                        // text reads reply label, "@name", colon, comment.
                        appendReplyAndMention(this, data, data.targetNickname.isNullOrEmpty().not())
                        append(commentText)
                    } )
                }
            }
            val targetCommentText = data.targetComment
            // An empty target comment skips only the rest of this entity. The loop goes on with
            // the next one.
            if(targetCommentText.isNullOrEmpty() ){
                return@forEach
            }
            RichTextHooks.parseRichText(targetCommentText)?.let{
                it.toSpannableString(null, paramContext)?.let{ commentText ->
                    data.targetCommentText = (SpannableStringBuilder().apply {
                        // The quoted target comment gets the mention prefix but never the reply
                        // label.
                        appendReplyAndMention(this, data, false)
                        append(commentText)
                    })
                }
            }

        }

    }

    suspend fun generatePostCommentRichText(
        context: Context,
        childList: List<PostComment>?
    ){
        if(childList.isNullOrEmpty()){
            return
        }

        val paramContext = ParamContext(
            PostUrlOpenListener(context),
            WebpRichTextImageBuilder(context)
        )
        // Recursion follows the comment tree, so a reply's children are rendered only if the reply
        // itself parsed and rendered.
        childList?.forEach { comment ->
            val commentXml = comment.comment
            RichTextHooks.parseRichText(commentXml)?.let {
                it.toSpannableString(null, paramContext)?.let{ commentText ->
                    //全量更新
                    comment.commentRichText = commentText
                    generatePostCommentRichText(context, comment.comments)

                }
            }
        }
    }




     suspend fun generateSquareRichText(content: String?):String? {
        logger.log("createTopicRichText() called with: content = $content")
        // Null or empty content gives null instead of XML, and no nodes are built.
        if (content.isNullOrEmpty()) return null

        val textNode = RichTextCodec.RichTextTextNode()
        textNode.content = content
        val paragraphNode = RichTextCodec.LabelNode()
        paragraphNode.nodeName = "parent"
        paragraphNode.childNodes = listOf(textNode)
        val xml = RichTextHooks.genRichTextXml(paragraphNode)
        logger.log("createTopicRichText: xml=$xml")
        return xml
    }

    /**
     * 生成带标记的xml内容
     */
    suspend fun generateTagsSquareRichText(content: String?):String? {
        if (content.isNullOrEmpty()) return null
        // The lookahead stops a second # right after the opening one, and the class after the
        // spaces needs a character that is neither # nor whitespace. So "##" and "# #" are never
        // tags, while "#cat#" and "# cat#" are.
        val hashtagRegex = "#(?!#*#)\\s*[^#\\s][^#]*#".toRegex()

        val tags = hashtagRegex.findAll(content)
        val list:MutableList<TopicTags> =ArrayList()
        // lastEnd is the exclusive end of the last match. For "a#b#c", "#b#" spans 1..3, so "a" is
        // added as text, "#b#" as a tag, lastEnd becomes 4 and "c" is added after the loop.
        var lastEnd = 0
        tags.forEach() { matchResult ->
            if (matchResult.range.first > lastEnd) {
                list.add( TopicTags(content.substring(lastEnd, matchResult.range.first),false))
            }
            val topicTags = TopicTags(matchResult.value, true)
            list.add(topicTags)
            lastEnd = matchResult.range.last + 1
        }
        if (lastEnd < content.length) {
            list.add( TopicTags(content.substring(lastEnd),false))
        }

        val childList = list.map {
            // Tag pieces keep their # marks and are wrapped in an ActionNode. Plain pieces are
            // bare text nodes, kept in the same order.
            if(it.isTag){
                val txtNode = RichTextCodec.ActionNode()
                val textNode = RichTextCodec.RichTextTextNode()
                textNode.content = it.content
                txtNode.childNodes = listOf(textNode)
                txtNode
            }else{
                val textNode = RichTextCodec.RichTextTextNode()
                textNode.content = it.content
                textNode
            }


        }


        val paragraphNode = RichTextCodec.LabelNode()
        paragraphNode.nodeName = "parent"
        // As wide as the post's text view in its row (none given reads as wrap_content, one line however long)
        paragraphNode.width = RichTextCodec.DimenNode().apply { size = "parent" }
        paragraphNode.childNodes = childList
        val xml = RichTextHooks.genRichTextXml(paragraphNode)
        logger.log("createTopicTagRichText: xml=$xml")
        return xml
    }

}
