/*
 * Carries one gift-style chat payload: amounts sent and received, gift details, quantity, prize
 * and routing ids, with fallback text for types the app cannot show.
 */
package com.sysavik.communicate.msgchat.chatview.bean

import base.BaseBean
import com.sysavik.lib_common.util.IdGenerator

/**
 * When no eventId is passed, each new instance gets a freshly generated one, and copy() keeps the
 * existing id.
 */
data class ChatPackBean(
        val content:String ="[Unknown message type. Please try to upgrade]",
        val sendAmount: Long = 0,
        val receiveAmount: Long = 0,
        val type: Int,
        var giftName:String,
        val quantity: Long = 1,
        val giftPrize: Long = 1,
        //消息来自
        val source: String,
        //消息发送目标id
        val target: String,
        //消息终端
        val terminal: String,
        val thumbnailUrl: String,
        val giftPrizeType: Int = 0,
        val eventId:String? = IdGenerator.generateId()

) : BaseBean
