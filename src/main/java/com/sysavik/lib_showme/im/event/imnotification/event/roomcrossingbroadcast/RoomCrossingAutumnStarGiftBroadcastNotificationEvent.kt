/*
 * Wraps a cross-room broadcast of the Autumn_Star_Gift subtype and describes how it is drawn as a
 * danmu. The constructor hands the subtype, user and resource to the abstract base, and every
 * override below reads those inherited values. createDan sets the banner's look. getStringPack
 * builds its text from the resource content plus the sender and anchor nicknames. The click
 * methods supply the avatar, the anchor id and a URL resolved by BroadcastUrlHelper.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.roomcrossingbroadcast

import app.im.comment.BroadcastDanmuProvider
import app.im.comment.BroadcastUrlHelper
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.im.event.imnotification.resource.roomcrossingbroadcast.RoomCrossingUnionBroadcastResource
import com.sysavik.lib_showme.im.event.imnotification.type.RoomCrossingBroadcastNotificationEventSubType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity
import app.ui.tag.Dan
import app.ui.tag.Danmu
import app.ui.tag.DanmuTextParser

class RoomCrossingAutumnStarGiftBroadcastNotificationEvent(
    user: IMUserEntity?,
    resource: RoomCrossingUnionBroadcastResource?
) :
    AbstractRoomCrossingBroadcastNotificationEvent<RoomCrossingUnionBroadcastResource>(
            RoomCrossingBroadcastNotificationEventSubType.Autumn_Star_Gift,
            user,
            resource
    ),
        BroadcastDanmuProvider {

    /**
     * Builds the danmu with this event as its provider. Each size and color is read through
     * ScreenUtils on every call. All three insets come from dimension resources, and both a head
     * and an end icon are set.
     */
    override fun createDan(isEn: Boolean): Dan =
            Danmu.DanmuBuilder(this)
                    .setHeight(ScreenUtils.getDimenFloat(R.dimen.d_26))
                    .setInsets(
                            ScreenUtils.getDimenFloat(R.dimen.d_9),
                            ScreenUtils.getDimenFloat(R.dimen.d_3),
                            ScreenUtils.getDimenFloat(R.dimen.d_8)
                    )
                    .setGradient(
                            ScreenUtils.getColor(R.color.cF0E8FF),
                            ScreenUtils.getColor(R.color.cFFE9F5)
                    )
                    .setBorder(
                            ScreenUtils.getColor(R.color.cFB628F),
                            ScreenUtils.getColor(R.color.cFFD82B)
                    )
                    .setLeftIcon(R.drawable.av_broadcast_autumn_star_gift_head)
                    .setRightIcon(R.drawable.av_broadcast_autumn_star_gift_end)
                    .setTextStyle(
                            ScreenUtils.getDimenFloat(R.dimen.d_40),
                            ScreenUtils.getDimenFloat(R.dimen.d_23),
                            ScreenUtils.getColor(R.color.cFFFFE360),
                            ScreenUtils.getColor(R.color.cFFFFFF)
                    )
                    .build()

    /**
     * Returns an empty string when the inherited user is null, so callers always get a non-null
     * avatar string.
     */
    override fun getClickUserAvatar(): String = user?.avatar ?: ""

    /**
     * Only a needJump of exactly 1 yields the anchor's id; 0, 2 or any other value returns an
     * empty string instead of null.
     */
    override fun getClickUserId(): String? =
            if (resource.needJump == 1) resource.anchor.userId else ""

    /**
     * Returns the resource's style value unchanged as the danmu type.
     */
    override fun getDanmuType(): String = resource.style

    /**
     * The sender's nickname is passed before the anchor's, so the parser receives them in that
     * order together with the content.
     */
    override fun getStringPack(isEn: Boolean): List<DanmuTextParser.DanmuTextSegment> {
        return DanmuTextParser.parse(
                resource.content,
                resource.user.nickname,
                resource.anchor.nickname
        )
    }

    override fun getClickUrl(): String? = BroadcastUrlHelper.resolve(this)

}
