/*
 * Renders a cross-room union winner broadcast as a danmu bar under the Union_Winner subtype. Its
 * code matches the stream-up event except for the subtype, the gradient and border colour pairs,
 * and the left icon. A change to the shared parts must be repeated in each union event to keep
 * them alike.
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

class RoomCrossingUnionWinnerBroadcastNotificationEvent(
    user: IMUserEntity?,
    resource: RoomCrossingUnionBroadcastResource?,
) : AbstractRoomCrossingBroadcastNotificationEvent<RoomCrossingUnionBroadcastResource>(
    RoomCrossingBroadcastNotificationEventSubType.Union_Winner,
    user,
    resource
), BroadcastDanmuProvider {
    /**
     * Builds with height d_26, insets d_3, d_3 and 0, and the same text sizes and colours as the
     * other union events.
     */
    override fun createDan(isEn: Boolean): Dan {
        return Danmu.DanmuBuilder(this)
            .setHeight(ScreenUtils.getDimenFloat(R.dimen.d_26))
            .setInsets(
                ScreenUtils.getDimenFloat(R.dimen.d_3),
                ScreenUtils.getDimenFloat(R.dimen.d_3),
                0f
            )
            .setGradient(ScreenUtils.getColor(R.color.cFFE5DBFF), ScreenUtils.getColor(R.color.cFFF6EDFF))
            .setBorder(ScreenUtils.getColor(R.color.cFF5919FC), ScreenUtils.getColor(R.color.cFFA23FFF))
            .setLeftIcon(
                R.drawable.av_broadcast_union_winner_head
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
     * The returned type is the resource's style as given.
     */
    override fun getDanmuType(): String {
       return resource.style
    }

    /**
     * Supplies the content plus the anchor nickname only; the language flag does not change the
     * segments.
     */
    override fun getStringPack(isEn: Boolean): List<DanmuTextParser.DanmuTextSegment> {
        return DanmuTextParser.parse(
            resource.content,
            resource.anchor.nickname,
        )
    }

    /**
     * The URL is worked out by BroadcastUrlHelper from this event.
     */
    override fun getClickUrl(): String? = BroadcastUrlHelper.resolve(this)

    /**
     * Any needJump other than 1 returns an empty string rather than null.
     */
    override fun getClickUserId(): String? {
        return if (resource.needJump == 1) {
            resource.anchor.userId
        } else {
            ""
        }
    }

    /**
     * Reads the avatar from user, not from the resource. A null at either step gives an empty
     * string.
     */
    override fun getClickUserAvatar(): String {
        return user?.avatar?.let { user.avatar } ?: ""
    }
}
