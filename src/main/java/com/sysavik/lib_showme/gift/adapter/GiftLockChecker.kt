/*
 * Decides whether a privilege gift is still locked for the current user. The entity's own isLock
 * flag answers directly when it is set or when there is no privilege rule. Otherwise the rule's
 * enableType picks the check: fan-group level for the given anchor, user level, or noble level
 * plus noble expiry against server time. Missing profile or membership data counts as locked.
 */
package com.sysavik.lib_showme.gift.adapter

import com.sysavik.lib_common.bean.GiftSendInfoEntity
import com.sysavik.lib_showme.service.ServerTimeService
import com.sysavik.lib_showme.service.profile.UserProfileCache

fun GiftSendInfoEntity.isPrivilegeLocked(mAnchorID: String?):Boolean {
    val cyvaLiaDetail = UserProfileCache.getInstance().findCyvaLia(mAnchorID);
    // A set isLock wins over any rule, and a gift with no rule keeps its flag.
    if (isLock || privilegeGift == null) {
        return isLock
    }

    when(privilegeGift.enableType){
        1->{ //粉丝团
            // Example: with enableValue 3, a fan level of 2 is locked, and having no fan record at
            // all is also locked.
            return cyvaLiaDetail == null || cyvaLiaDetail.level < privilegeGift.enableValue.toInt()
        }
        2->{ //用户等级
            return  UserProfileCache.getInstance().profileOrNull?.let {
                it.level < privilegeGift.enableValue.toInt()
            } ?: true
        }
        3->{ //贵族
            val user = UserProfileCache.getInstance().profileOrNull
            // A user with no noble data is locked.
            val nobleLevel = user?.noble?.level ?: return true
            if (nobleLevel.toInt() < privilegeGift.enableValue.toInt()) {
                return true
            }
            val mNobleExpireTime = user?.noble?.expireTime ?: return true
            val serverTime = ServerTimeService.getInstance().serverTime;
            // A high enough noble level still locks once server time passes the expiry.
            return serverTime > mNobleExpireTime.toLong()
        }
        else->{
            // This is only reached when isLock is false, so an unknown enableType unlocks the
            // gift.
            return isLock
        }
    }
}
