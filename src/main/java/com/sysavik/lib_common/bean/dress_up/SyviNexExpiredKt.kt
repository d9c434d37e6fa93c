/*
 * Extension functions that turn an expired dress-up item into display text. getExpiredTime
 * rewrites endTime from a "yyyy-MM-dd'T'HH:mm:ss" timestamp into a "yyyy.MM.dd" date followed by a
 * localized expired suffix. getSkinType maps location, and for medals also medalType, to a
 * localized category label. Both functions return an empty string when the input does not fit.
 * Every call shares the two file-level formatters.
 */
@file:JvmName("SyviNexExpiredKt")

package com.sysavik.lib_common.bean.dress_up

import com.sysavik.commonlib.R
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.getStringById
import log.Logger
import activity.AppContext as ResourceProvider
import java.text.SimpleDateFormat

// endTime 原始格式的 Formatter
private val dateFormatterSource = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
//需要转化为的时间格式
private val dateFormatterTarget = SimpleDateFormat("yyyy.MM.dd")

/**
 *  根据 endTime获取过期时间
 */
fun SyviNexExpired.getExpiredTime(): String {
    try {
        // A null endTime, or text not matching the source pattern, throws here and is handled by
        // the catch below.
        val date = dateFormatterSource.parse(endTime)
        //时间转化
        val timeStr = dateFormatterTarget.format(date) + R.string.dress_up_expired.getStringById()

        // On success the result is the dotted date with the expired string appended, with no
        // separator between them.
        return timeStr
    } catch (e: Exception) {
        // Only a fixed message is logged; the exception itself is dropped, and execution falls
        // through to the empty result.
        Logger.error("SyviNexExpired", "getExpiredTime error")
    }
    // Reached only when parsing or formatting failed.
    return ""
}

/**
 * 获取对应的皮肤类型
 */
fun SyviNexExpired.getSkinType(): String {
    //Entrance 用 dress_up_live_entrance，Welcome 用 user_welcome_title
    //CommentSuffix（弹幕后缀）
    //OuterFrame（直播间外边框）
    //GiftBubble(礼物气泡)
    //Medal 如果 medalType=="comment" dress_up_chat_chat_medal,其余用 dress_up_card_medal
    //NameCard 直接用 name_card
    //Avatar 直接用 dress_up_card_avatar
    //Bubble 直接 dress_up_chat_chat_bubble
    //Effect (入场特效) 直接给 time_gift_bag_approach_effects
    //其余返回空字符串
    when (location) {
        "Entrance" -> {
            //直播间入场
            return AppContext.applicationContext.resources.getString(R.string.dress_up_live_entrance)
        }
        "Welcome" -> {
            //入场欢迎
            return AppContext.applicationContext.resources.getString(R.string.user_welcome_title)
        }
        "CommentSuffix" -> {
            //弹幕后缀
            return ResourceProvider.getInstance().getString(R.string.dress_up_chat_chat_suffix)
        }
        "OuterFrame" -> {
            //直播间外边框
            return ResourceProvider.getInstance().getString(R.string.dress_up_live_outerframe)
        }
        "Medal" -> {
            // Only an exact "comment" gives the chat medal label; null or any other medalType
            // gives the card medal label.
            return if (medalType == "comment") {
                //弹幕勋章
                ResourceProvider.getInstance().getString(R.string.dress_up_chat_chat_medal)
            } else {
                //勋章展示
                ResourceProvider.getInstance().getString(R.string.dress_up_card_medal)
            }
        }
        "GiftBubble" -> {
            //气泡（礼物气泡）
            return AppContext.applicationContext.resources.getString(R.string.gift_bubble_title)
        }
        "NameCard" -> {
            //用户的名称卡
            return AppContext.applicationContext.resources.getString(R.string.name_card)
        }
        "Avatar" -> {
            //头像外框
            return ResourceProvider.getInstance().getString(R.string.dress_up_card_avatar)
        }
        "Bubble" -> {
            //聊天气泡
            return ResourceProvider.getInstance().getString(R.string.dress_up_chat_chat_bubble)
        }
        "Effect" -> {
            //入场特效
            return AppContext.applicationContext.resources.getString(R.string.time_gift_bag_approach_effects)
        }
    }
    // A null location, or any value not listed above, gets an empty label.
    return ""
}
