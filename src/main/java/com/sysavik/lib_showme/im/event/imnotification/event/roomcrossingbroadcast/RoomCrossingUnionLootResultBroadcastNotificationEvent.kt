/*
 * Renders a cross-room union loot-result broadcast as a danmu bar. The constructor fixes the
 * Union_Loot_Result subtype, and the BroadcastDanmuProvider methods read the resource for the
 * bar's text, type and click target. Its builder chain differs from the stream-up and winner
 * events only in the gradient and border colours and the left icon.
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

class RoomCrossingUnionLootResultBroadcastNotificationEvent(
    user: IMUserEntity?,
    resource: RoomCrossingUnionBroadcastResource?,
) : AbstractRoomCrossingBroadcastNotificationEvent<RoomCrossingUnionBroadcastResource>(
    RoomCrossingBroadcastNotificationEventSubType.Union_Loot_Result,
    user,
    resource
), BroadcastDanmuProvider {
    /**
     * isEn is not read, so both languages get the same bar.
     */
    override fun createDan(isEn: Boolean): Dan {
        return Danmu.DanmuBuilder(this)
            .setHeight(ScreenUtils.getDimenFloat(R.dimen.d_26))
            .setInsets(
                ScreenUtils.getDimenFloat(R.dimen.d_3),
                ScreenUtils.getDimenFloat(R.dimen.d_3),
                0F
            )
            .setGradient(ScreenUtils.getColor(R.color.cFFFFCDCD), ScreenUtils.getColor(R.color.cFFFFEBE0))
            .setBorder(ScreenUtils.getColor(R.color.cFFFF4C50), ScreenUtils.getColor(R.color.cFFFF9459))
            .setLeftIcon(
                R.drawable.av_broadcast_union_loot_result_head
            )
            .setTextStyle(
                ScreenUtils.getDimenFloat(R.dimen.d_40),
                ScreenUtils.getDimenFloat(R.dimen.d_27),
                ScreenUtils.getColor(R.color.cFFFFE360),
                ScreenUtils.getColor(R.color.cFFFFFF)
            )
            .build()
    }

    /**
     * The resource's style string, not the subtype, sets the danmu type.
     */
    override fun getDanmuType(): String {
       return resource.style
    }

    /**
     * Passes the resource's user nickname, anchor nickname and gift names after the content, which
     * is more names than the other union events pass.
     */
    override fun getStringPack(isEn: Boolean): List<DanmuTextParser.DanmuTextSegment> {
        return DanmuTextParser.parse(
            resource.content,
            resource.user.nickname,
            resource.anchor.nickname,
            resource.gift.names
        )
    }

    /**
     * Resolving the URL is handed to BroadcastUrlHelper, with this whole event as input.
     */
    override fun getClickUrl(): String? = BroadcastUrlHelper.resolve(this)

    /**
     * Gives the anchor id only when needJump is exactly 1. A value of 0, or any other value, gives
     * an empty string, not null.
     */
    override fun getClickUserId(): String? {
        return if (resource.needJump == 1) {
            resource.anchor.userId
        } else {
            ""
        }
    }

    /**
     * Gives the user's avatar, or an empty string when the user or its avatar is null.
     */
    override fun getClickUserAvatar(): String {
        return user?.avatar?.let { user.avatar } ?: ""
    }
}
