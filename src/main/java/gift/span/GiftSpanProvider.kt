/*
 * Builds the styled text pieces for one gift chat notification. addSpan appends badge spans and
 * the sender info first. It then adds either the ordinary run (give text, receivers, gift icon,
 * name, then quantity and combo) or, when the gift's noticeType is 1, the blind-box run listing
 * each prize. Pieces go into the caller's list in display order. Receiver names map to user ids by
 * list index, and every image span reports its row position to the listener when loading succeeds.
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
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.GiftTextNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.GiftResource
import com.sysavik.lib_showme.utils.CommentBadgeHelper
import com.sysavik.showme.av.R

/**
 * receiverNames and receiverUserIds are read in parallel by index, so a name whose index has no
 * id, or only an empty id, still renders but does nothing on click.
 */
class GiftSpanProvider(private val event: GiftTextNotificationEvent, private val receiverNames: List<String>?, private val receiverUserIds: List<String>?) : SpanProvider {

    /**
     * Appends the blind-box layout after the sender info: give text, receivers, gift icon and
     * name, the blind_box_get text, then each prize.
     */
    private fun appendBlindBoxSpans(anchorId: String?, userId: String?, position: Int, textView: TextView, spannableStrings: MutableList<SpannableString>, clickListener: SpanClickListener, hasSubscript: Boolean) {
        // 盲盒特殊文案：xxx 赠送 abc,dde,ert [礼物图标] 盲盒名 获得 [奖品图标] 奖品1 x1, [奖品图标] 奖品2 x2
        spannableStrings.add(SpanBuilder(" " + AppContext.applicationContext.resources.getString(R.string.lantaren_give) + " ").setTextColorRes(R.color.cFFF7AA).build())
        // Names after the first get a bare comma piece, and each name carries its own padding, so
        // receivers a and b render as " a , b ".
        receiverNames?.forEachIndexed { index, name ->
            if (index != 0) {
                // 小逗号前不要加空格
                spannableStrings.add(SpannableString(","))
            }
            spannableStrings.add(SpanBuilder(" $name ").setTextColorRes(R.color.cCCF4F4F4).setClickSpan(object : SpanClickHandler() {
                override fun onClick(widget: View) {
                    super.onClick(widget)
                    // getOrNull avoids an exception when the id list is shorter than the name
                    // list; index is this name's own position, captured by the lambda.
                    val receiverUserId = receiverUserIds?.getOrNull(index)
                    if (!receiverUserId.isNullOrEmpty()) clickListener.onUserClick(receiverUserId)
                }
            }).build())
        }

        // 礼物图标
        spannableStrings.add(
            ImageTagBuilder(
                textView,
                ImageLoadUtils.appendOssProcess(event.resource?.gift?.thumbnailUrl.orEmpty(), "style/2x"),
                R.drawable.av_room_gift_text_default, R.dimen.d_20,
                object : LoadCallback() {
                    override fun onLoadSuccess() {
                        // Passes the row position so the listener knows which row's image finished
                        // loading.
                        clickListener.onImageLoaded(position)
                    }
                }).build()
        )
        // The blind-box name follows the icon with no leading space, whereas the ordinary layout
        // prefixes the gift name with a space.
        spannableStrings.add(SpanBuilder(event.resource?.gift?.names.orEmpty()).setTextColorRes(R.color.cFFF7AA).build())
                spannableStrings.add(SpanBuilder(AppContext.applicationContext.resources.getString(R.string.blind_box_get).let { " $it " }).setTextColorRes(R.color.cFFF7AA).build())
        // Prizes are separated by ", ", so two prizes give "[icon]A x1, [icon]B x2". A null prize
        // list ends the run after the blind_box_get text.
        event.resource?.gift?.blindBoxPrizes?.forEachIndexed { index, prize ->
            if (index > 0) spannableStrings.add(SpanBuilder(", ").setTextColorRes(R.color.cFFF7AA).build())
            // Icons already ending in .webp are used unchanged; all others go through
            // appendOssProcess with the same style suffix as the gift thumbnail.
            val prizeIcon = if (prize.icon.endsWith(".webp")) prize.icon else ImageLoadUtils.appendOssProcess(prize.icon ?: "", "style/2x")
            spannableStrings.add(ImageTagBuilder(
                    textView,
                    prizeIcon,
                    R.drawable.av_room_gift_text_default, R.dimen.d_20,
                    object : LoadCallback() {
                        override fun onLoadSuccess() {
                            clickListener.onImageLoaded(position)
                        }
                    }).build())
            val prizeNames = prize.names
            // A prize with null or empty names still shows its icon and count.
            if (!prizeNames.isNullOrEmpty()) {
                spannableStrings.add(SpanBuilder(prizeNames).setTextColorRes(R.color.cFFF7AA).build())
            }
            // The count follows the name with no space, so num 2 yields "x2".
            spannableStrings.add(SpanBuilder("x${prize.num}").setTextColorRes(R.color.cFFF7AA).build())
        }
    }

    /**
     * Badge and sender pieces come first for both layouts. The blind-box branch returns early, so
     * the ordinary gift pieces are never appended after it.
     */
    override fun addSpan(anchorId: String?, userId: String?, position: Int, textView: TextView, spannableStrings: MutableList<SpannableString>, clickListener: SpanClickListener, hasSubscript: Boolean) {
        // 公共信息（皮肤、等级、粉丝团）
        CommentBadgeHelper.appendMedalSpans(anchorId, position, textView, spannableStrings, getAllSkinInfo(), event.user?.level ?: 0, getEnableCms(anchorId), event.user, clickListener)

        addUserInfo(anchorId, position, textView, spannableStrings, clickListener)

        // Only noticeType 1 selects the blind-box layout. A null resource, a null gift or any
        // other value falls through to the ordinary layout.
        if (event.resource?.gift?.noticeType == 1) {
            appendBlindBoxSpans(anchorId, userId, position, textView, spannableStrings, clickListener, hasSubscript)
            return
        }

        // 显示 "送给 xxx [礼物图标] 礼物名 数量"
        spannableStrings.add(
            SpanBuilder(
                " " + AppContext.applicationContext.resources.getString(R.string.lantaren_give) + " "
            ).setTextColorRes(
                R.color.cFFF7AA
            ).build()
        )
        receiverNames?.forEachIndexed { index, name ->
            if (index != 0) {
                // 小逗号前不要加空格
                spannableStrings.add(SpannableString(","))
            }
            spannableStrings.add(SpanBuilder(" $name ").setTextColorRes(R.color.cCCF4F4F4).setClickSpan(object : SpanClickHandler() {
                override fun onClick(widget: View) {
                    super.onClick(widget)
                    val receiverUserId = receiverUserIds?.getOrNull(index)
                    if (!receiverUserId.isNullOrEmpty()) clickListener.onUserClick(receiverUserId)
                }
            }).build())
        }
        spannableStrings.add(
            ImageTagBuilder(
                textView,
                ImageLoadUtils.appendOssProcess(event.resource?.gift?.thumbnailUrl.orEmpty(), "style/2x"),
                R.drawable.av_room_gift_text_default, R.dimen.d_20,
                object : LoadCallback() {
                    override fun onLoadSuccess() {
                        clickListener.onImageLoaded(position)
                    }
                }).build()
        )
        spannableStrings.add(SpanBuilder(" ${event.resource?.gift?.names.orEmpty()}").setTextColorRes(R.color.cFFF7AA).build())
        // Quantity and combo text are joined into one span with no separator, and each is treated
        // as empty when absent.
        spannableStrings.add(SpanBuilder("${event.resource?.quantityStrWithSpace.orEmpty()}${event.resource?.comboStr.orEmpty()}").setTextColorRes(R.color.cFFF7AA).build())
    }

    /**
     * The nullable cast lets a null resource yield null skins.
     */
    override fun getAllSkinInfo(): List<SkinInfo>? = (event.resource as GiftResource?)?.skins

    /**
     * Same nullable cast as for skins: a null resource gives null members here.
     */
    override fun getCms(): List<CyvaLiaMemberDetail>? = (event.resource as GiftResource?)?.cms
}
