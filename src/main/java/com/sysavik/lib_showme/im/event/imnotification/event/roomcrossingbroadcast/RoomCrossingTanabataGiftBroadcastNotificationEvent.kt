/*
 * Wraps a cross-room broadcast of the Qixi21_Gift subtype and draws it as a danmu with Tanabata
 * artwork. The subtype, user and resource go to the abstract base, and the overrides read those
 * inherited values. createDan fixes the look. The text merges the content with the sender and
 * anchor nicknames. Clicks use the user's avatar, the anchor id gated by needJump, and a URL
 * resolved by BroadcastUrlHelper.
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

class RoomCrossingTanabataGiftBroadcastNotificationEvent(
    user: IMUserEntity?,
    resource: RoomCrossingUnionBroadcastResource?
) :
    AbstractRoomCrossingBroadcastNotificationEvent<RoomCrossingUnionBroadcastResource>(
            RoomCrossingBroadcastNotificationEventSubType.Qixi21_Gift,
            user,
            resource
    ),
        BroadcastDanmuProvider {

    /**
     * Sets the insets to d_10, d_5 and a fixed 0f, and the text sizes to d_65 and d_26. It uses
     * its own gradient, border colors and tanabata head and end drawables.
     */
    override fun createDan(isEn: Boolean): Dan =
            Danmu.DanmuBuilder(this)
                    .setHeight(ScreenUtils.getDimenFloat(R.dimen.d_26))
                    .setInsets(
                            ScreenUtils.getDimenFloat(R.dimen.d_10),
                            ScreenUtils.getDimenFloat(R.dimen.d_5),
                            0f
                    )
                    .setGradient(
                            ScreenUtils.getColor(R.color.cF8E9FF),
                            ScreenUtils.getColor(R.color.cEBE9FF)
                    )
                    .setBorder(
                            ScreenUtils.getColor(R.color.cD51BFF),
                            ScreenUtils.getColor(R.color.c6554FF)
                    )
                    .setLeftIcon(R.drawable.av_broadcast_tanabata_gift_head)
                    .setRightIcon(R.drawable.av_broadcast_tanabata_gift_end)
                    .setTextStyle(
                            ScreenUtils.getDimenFloat(R.dimen.d_65),
                            ScreenUtils.getDimenFloat(R.dimen.d_26),
                            ScreenUtils.getColor(R.color.cFFFFE360),
                            ScreenUtils.getColor(R.color.cFFFFFF)
                    )
                    .build()

    /**
     * Returns an empty string when the inherited user is null.
     */
    override fun getClickUserAvatar(): String = user?.avatar ?: ""

    /**
     * Only needJump == 1 gives the anchor's id; any other value returns an empty string.
     */
    override fun getClickUserId(): String? =
            if (resource.needJump == 1) resource.anchor.userId else ""

    /**
     * Returns the resource's style unchanged as the danmu type.
     */
    override fun getDanmuType(): String = resource.style

    override fun getStringPack(isEn: Boolean): List<DanmuTextParser.DanmuTextSegment> {
        // Passes the sender's nickname first and the anchor's second, so the parser receives them
        // in that order with the content.
        return DanmuTextParser.parse(
                resource.content,
                resource.user.nickname,
                resource.anchor.nickname
        )
    }

    override fun getClickUrl(): String? = BroadcastUrlHelper.resolve(this)

}
