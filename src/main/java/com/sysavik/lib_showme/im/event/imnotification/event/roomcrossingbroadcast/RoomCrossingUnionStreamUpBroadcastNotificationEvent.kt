/*
 * Renders a cross-room union stream-up broadcast as a danmu bar, tagged with the Union_Stream_Up
 * subtype. createDan fixes the bar's look, getStringPack fills its text from the resource, and the
 * click methods choose what a tap opens. All of them read the one resource given to the
 * constructor.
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

class RoomCrossingUnionStreamUpBroadcastNotificationEvent(
    user: IMUserEntity?,
    resource: RoomCrossingUnionBroadcastResource?,
) : AbstractRoomCrossingBroadcastNotificationEvent<RoomCrossingUnionBroadcastResource>(
    RoomCrossingBroadcastNotificationEventSubType.Union_Stream_Up,
    user,
    resource
), BroadcastDanmuProvider {
    /**
     * Uses the same sizes, insets and text style as the other union events; only the gradient,
     * border and left icon change. isEn is not read.
     */
    override fun createDan(isEn: Boolean): Dan {
        return Danmu.DanmuBuilder(this)
            .setHeight(ScreenUtils.getDimenFloat(R.dimen.d_26))
            .setInsets(
                ScreenUtils.getDimenFloat(R.dimen.d_3),
                ScreenUtils.getDimenFloat(R.dimen.d_3),
                0f
            )
            .setGradient(ScreenUtils.getColor(R.color.cFFECE9FE), ScreenUtils.getColor(R.color.cFFFFE4FB))
            .setBorder(ScreenUtils.getColor(R.color.cFF442BFF), ScreenUtils.getColor(R.color.cFFFF6EE7))
            .setLeftIcon(
                R.drawable.av_broadcast_union_stream_up_head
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
     * The resource decides the danmu type through its style field.
     */
    override fun getDanmuType(): String {
       return resource.style
    }

    /**
     * Only the anchor nickname follows the content. isEn is ignored, so the text is the same in
     * both languages.
     */
    override fun getStringPack(isEn: Boolean): List<DanmuTextParser.DanmuTextSegment> {
        return DanmuTextParser.parse(
            resource.content,
            resource.anchor.nickname,
        )
    }

    /**
     * BroadcastUrlHelper works out the target from this event.
     */
    override fun getClickUrl(): String? = BroadcastUrlHelper.resolve(this)

    /**
     * needJump must equal 1 to yield the anchor id; for example, needJump 0 returns an empty
     * string.
     */
    override fun getClickUserId(): String? {
        return if (resource.needJump == 1) {
            resource.anchor.userId
        } else {
            ""
        }
    }

    /**
     * Returns an empty string when the user or its avatar is null, otherwise user.avatar.
     */
    override fun getClickUserAvatar(): String {
        return user?.avatar?.let { user.avatar } ?: ""
    }
}
