/*
 * Wraps a gift resource and its sender as a Suit_Gift_Animation room interaction event. It exposes
 * them through GiftBubbleInfo, so bubble display code reads gift and sender fields without
 * touching the resource. Each getter tolerates a null resource, gift or user by falling back to an
 * empty string, zero, null or a duration of 1.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.suitgift

import android.text.TextUtils
import com.sysavik.lib_common.bean.SkinInfo
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.AbstractRoomInteractionNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.GiftResource
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity
import com.sysavik.lib_showme.im.process.data.LantaRenReceiverItem
import app.im.comment.GiftBubbleInfo

class SuitGiftAnimateNotificationEvent(user: IMUserEntity?, resource: GiftResource?) :
    AbstractRoomInteractionNotificationEvent<GiftResource?>(
        RoomInteractionNotificationSubType.Suit_Gift_Animation, user, resource
    ), GiftBubbleInfo {

    /**
     * True only when the resource's all field equals 1; a null resource or any other value gives
     * false.
     */
    override fun sendAllMic(): Boolean {
        return resource?.all == 1
    }

    override fun getSuitGift(): GiftResource.SuitGiftBubble? {
        return null
    }

    override fun getGiftInfo(): GiftResource.GiftInfo? {
        return resource?.gift
    }

    /**
     * isEn is ignored, so the same names value comes back for every language.
     */
    override fun getGiftName(isEn: Boolean): String {
        return resource?.gift?.names ?: ""
    }

    override fun getThumbnailUrl(): String {
        return resource?.gift?.thumbnailUrl ?: ""
    }

    override fun giveType(): Int {
        return resource?.giveType ?: 0
    }

    /**
     * Returns the first skin cataloged Profile at location GiftBubble, else null.
     */
    override fun getSkinGiftBubble(): SkinInfo? {
        return resource?.skins?.firstOrNull {
            TextUtils.equals(it.catalog, "Profile") &&
                    TextUtils.equals(it.location, "GiftBubble")
        }
    }

    override fun getDuration(): Long {
        return resource?.gift?.duration ?: 1
    }

    override fun getUserAvatar(): String {
        return user?.avatar ?: ""
    }

    override fun getReceivers(): List<LantaRenReceiverItem?>? {
        return resource?.targetList
    }

    override fun getUserNickName(): String {
        return user?.nickname ?: ""
    }
}
