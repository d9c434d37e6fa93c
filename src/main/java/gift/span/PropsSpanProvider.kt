/*
 * Builds the chat line for a props notification by appending spans to spannableStrings in display
 * order. The order is: badge spans, sender info, the "give" word, receiver names, the props icon,
 * the props name, and the quantity with combo text. Each receiver name is clickable and looks up
 * the user id at the same index. The icon loads asynchronously and reports back through the click
 * listener so the row can be redrawn.
 */
package gift.span

import android.text.SpannableString
import android.view.View
import android.widget.TextView
import app.span.ImageTagBuilder
import app.span.SpanBuilder
import app.im.comment.LoadCallback
import app.im.comment.SpanClickHandler
import app.im.comment.SpanClickListener
import app.im.comment.SpanProvider
import com.sysavik.lib_common.bean.CyvaLiaMemberDetail
import com.sysavik.lib_common.bean.SkinInfo
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.PropsTextNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.PropsResource
import com.sysavik.lib_showme.utils.CommentBadgeHelper
import com.sysavik.showme.av.R

/**
 * The props twin of GiftSpanProvider: "sender gives name1,name2 [props icon] props name xN".
 * Receiver names and ids are parallel lists; either may be null.
 */
class PropsSpanProvider(private val event: PropsTextNotificationEvent, private val receiverNames: List<String>?, private val receiverUserIds: List<String>?) : SpanProvider {

    override fun addSpan(anchorId: String?, userId: String?, position: Int, textView: TextView, spannableStrings: MutableList<SpannableString>, clickListener: SpanClickListener, hasSubscript: Boolean) {
        // 公共信息（皮肤、等级、粉丝团）
        CommentBadgeHelper.appendMedalSpans(anchorId, position, textView, spannableStrings, getAllSkinInfo(), event.user?.level ?: 0, getEnableCms(anchorId), event.user, clickListener)
        // Sender info goes right after the badges; because spans show in the order they are added,
        // moving this call moves the name in the line.
        addUserInfo(anchorId, position, textView, spannableStrings, clickListener)

        // 显示 "送给 xxx [道具图标] 道具名 数量"
        spannableStrings.add(SpanBuilder(" " + AppContext.applicationContext.resources.getString(R.string.lantaren_give) + " ").setTextColorRes(R.color.cFFF7AA).build())
        // Worked example: names ["A", "B"] add " A ", ",", " B ", which reads " A , B ". A null
        // list adds no names but still adds the give word and the props parts.
        receiverNames?.forEachIndexed { index, name ->
            if (index != 0) {
                // 小逗号前不要加空格
                spannableStrings.add(SpannableString(","))
            }
            spannableStrings.add(SpanBuilder(" $name ").setTextColorRes(R.color.cCCF4F4F4).setClickSpan(object : SpanClickHandler() {
                override fun onClick(widget: View) {
                    super.onClick(widget)
                    // getOrNull keeps a shorter or null id list from throwing. A missing or empty
                    // id makes the tap do nothing beyond super.onClick.
                    val receiverUserId = receiverUserIds?.getOrNull(index)
                    if (!receiverUserId.isNullOrEmpty()) clickListener.onUserClick(receiverUserId)
                }
            }).build())
        }
        // The thumbnail URL gets the "style/2x" processing suffix appended. An absent thumbnail
        // gives an empty URL. av_room_gift_text_default and d_20 are handed to ImageTagBuilder as
        // its default drawable and size.
        spannableStrings.add(
            ImageTagBuilder(
                textView,
                ImageLoadUtils.appendOssProcess(event.resource?.props?.thumbnailUrl.orEmpty(), "style/2x"),
                R.drawable.av_room_gift_text_default, R.dimen.d_20,
                object : LoadCallback() {
                    override fun onLoadSuccess() {
                        // Passes position back so the listener knows which row the finished image
                        // belongs to.
                        clickListener.onImageLoaded(position)
                    }
                }).build()
        )
        // When the props or its names are absent, this span is just a single space.
        spannableStrings.add(SpanBuilder(" ${event.resource?.props?.names.orEmpty()}").setTextColorRes(R.color.cFFF7AA).build())
        // Quantity text and combo text are joined with no separator, in the same highlight colour
        // as the give word.
        spannableStrings.add(SpanBuilder("${event.resource?.quantityStrWithSpace}${event.resource?.comboStr}").setTextColorRes(R.color.cFFF7AA).build())
    }

    /**
     * The cast treats resource as a PropsResource or null; these skins feed the badge spans built
     * at the top of addSpan.
     */
    override fun getAllSkinInfo(): List<SkinInfo>? = (event.resource as PropsResource?)?.skins

    /**
     * Hands the resource's cms list to the SpanProvider interface, read the same way as the skins.
     */
    override fun getCms(): List<CyvaLiaMemberDetail>? = (event.resource as PropsResource?)?.cms
}
