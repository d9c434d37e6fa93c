/*
 * Wraps a cross-room broadcast of the Autumn_Star_Task subtype and turns it into a styled danmu.
 * The subtype, user and resource go to the abstract base, and the overrides below read those
 * inherited values. The text is built from the resource content and only the anchor's nickname.
 * Clicks resolve to the user's avatar, the anchor id when needJump is 1, and a URL from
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

class RoomCrossingAutumnStarTaskBroadcastNotificationEvent(
    user: IMUserEntity?,
    resource: RoomCrossingUnionBroadcastResource?
) :
    AbstractRoomCrossingBroadcastNotificationEvent<RoomCrossingUnionBroadcastResource>(
            RoomCrossingBroadcastNotificationEventSubType.Autumn_Star_Task,
            user,
            resource
    ),
        BroadcastDanmuProvider {

    /**
     * Unlike the gift variant, the third inset is a fixed 0f rather than a dimension resource. The
     * text style uses the d_60 and d_30 sizes with the same two text colors.
     */
    override fun createDan(isEn: Boolean): Dan =
            Danmu.DanmuBuilder(this)
                    .setHeight(ScreenUtils.getDimenFloat(R.dimen.d_26))
                    .setInsets(
                            ScreenUtils.getDimenFloat(R.dimen.d_05),
                            ScreenUtils.getDimenFloat(R.dimen.d_2),
                            0f
                    )
                    .setGradient(
                            ScreenUtils.getColor(R.color.cFF9FB1),
                            ScreenUtils.getColor(R.color.cFDE58B)
                    )
                    .setBorder(
                            ScreenUtils.getColor(R.color.cC65BFA),
                            ScreenUtils.getColor(R.color.cFD62E5)
                    )
                    .setLeftIcon(R.drawable.av_broadcast_autumn_star_task_head)
                    .setRightIcon(R.drawable.av_broadcast_autumn_star_task_end)
                    .setTextStyle(
                            ScreenUtils.getDimenFloat(R.dimen.d_60),
                            ScreenUtils.getDimenFloat(R.dimen.d_30),
                            ScreenUtils.getColor(R.color.cFFFFE360),
                            ScreenUtils.getColor(R.color.cFFFFFF)
                    )
                    .build()

    /**
     * Returns an empty string when the inherited user is null.
     */
    override fun getClickUserAvatar(): String = user?.avatar ?: ""

    /**
     * Only needJump == 1 returns the anchor's id; any other value, such as 0, gives an empty
     * string.
     */
    override fun getClickUserId(): String? =
            if (resource.needJump == 1) resource.anchor.userId else ""

    /**
     * Passes the resource's style straight through as the danmu type.
     */
    override fun getDanmuType(): String = resource.style

    override fun getStringPack(isEn: Boolean): List<DanmuTextParser.DanmuTextSegment> {
        // Only the anchor's nickname is passed with the content; the sender's nickname is not part
        // of this text.
        return DanmuTextParser.parse(resource.content, resource.anchor.nickname)
    }

    override fun getClickUrl(): String? = BroadcastUrlHelper.resolve(this)

}
