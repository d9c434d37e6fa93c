/*
 * Wraps a cross-room broadcast of the Union_Glory_Throne subtype and renders it as a danmu. The
 * subtype, user and resource go to the abstract base, and each override reads those inherited
 * values. Its styling sets only a head icon. Text combines the content with the sender and anchor
 * nicknames. Clicks resolve to the avatar, the anchor id when needJump is 1, and a URL from
 * BroadcastUrlHelper.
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

class RoomCrossingUnionGloryThroneBroadcastNotificationEvent(
    user: IMUserEntity?,
    resource: RoomCrossingUnionBroadcastResource?
) :
    AbstractRoomCrossingBroadcastNotificationEvent<RoomCrossingUnionBroadcastResource>(
            RoomCrossingBroadcastNotificationEventSubType.Union_Glory_Throne,
            user,
            resource
    ),
        BroadcastDanmuProvider {

    /**
     * Sets only a left icon; setRightIcon is never called here, unlike the other broadcast events.
     * The insets are d_8, d_5 and 0f, and the text sizes are d_37 and d_26.
     */
    override fun createDan(isEn: Boolean): Dan =
            Danmu.DanmuBuilder(this)
                    .setHeight(ScreenUtils.getDimenFloat(R.dimen.d_26))
                    .setInsets(
                            ScreenUtils.getDimenFloat(R.dimen.d_8),
                            ScreenUtils.getDimenFloat(R.dimen.d_5),
                            0f
                    )
                    .setGradient(
                            ScreenUtils.getColor(R.color.cFFECE9FE),
                            ScreenUtils.getColor(R.color.cFFFFE4FB)
                    )
                    .setBorder(
                            ScreenUtils.getColor(R.color.cFF5C33FC),
                            ScreenUtils.getColor(R.color.cFFFB6CE8)
                    )
                    .setLeftIcon(R.drawable.av_broadcast_union_glory_throne_head)
                    .setTextStyle(
                            ScreenUtils.getDimenFloat(R.dimen.d_37),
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
     * The anchor's id is returned only for needJump == 1; for example, 0 yields an empty string.
     */
    override fun getClickUserId(): String? =
            if (resource.needJump == 1) resource.anchor.userId else ""

    /**
     * Passes the resource's style through unchanged.
     */
    override fun getDanmuType(): String = resource.style

    override fun getStringPack(isEn: Boolean): List<DanmuTextParser.DanmuTextSegment> {
        // The sender's nickname goes before the anchor's, so the parser receives them in that
        // order after the content.
        return DanmuTextParser.parse(
                resource.content,
                resource.user.nickname,
                resource.anchor.nickname
        )
    }

    override fun getClickUrl(): String? = BroadcastUrlHelper.resolve(this)

}
