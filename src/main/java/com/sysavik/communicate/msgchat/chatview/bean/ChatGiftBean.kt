package com.sysavik.communicate.msgchat.chatview.bean

import com.sysavik.lib_common.util.IdGenerator
import base.BaseBean

/**
 * @property content 兼容文本消息
 * @property type 礼物类型
 * @property giftId 礼物ID
 * @property thumbnailUrl    缩略图地址
 * @property fullscreenAnimationUrl 全屏动画地址
 * @property quantity 礼物数量
 * @property source 送礼人
 * @property target 接礼人
 * @property giveType 赠送方式
 * @property coinType 赠送货币
 * @property giftVersion 礼物版本
 * @property eventId 发礼事件ID
 * @property propertyHolderId 角色拥有的卡id
 */
data class ChatGiftBean(val content: String? = "[Unknown message type. Please try to upgrade]",
                        val coinType:Int,
                        val giftId: Long,
                        val giftVersion: Int? = null,
                        val giveType: Int,
                        val quantity: Int,
                        val source: String,
                        val target: String,
                        val terminal: String,
                        val thumbnailUrl: String,
                        val type:Int,
                        val eventId: String? = IdGenerator.newId(),
                        val fullscreenAnimationUrl:String? = null,
                        val propertyHolderId: String? = null,
                        var played:Boolean = false,
                        var giftName:String? = null): BaseBean
