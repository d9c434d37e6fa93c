package com.sysavik.lib_common.bean

import com.sysavik.lib_common.util.IdGenerator.uniqueRandom

/** 广场送礼请求参数 */
data class SquareGiftBean(
        /** 主题ID */
        val contentId: String,
        /** 币种：0-蓝币 */
        val coinType: Int,
        /** 礼物ID */
        val giftId: Long,
        /** 礼物数量 */
        val quantity: Int,
        /**
         * 消耗的资源：
         *
         *     - ANI (爱尼币)
         *     - JH (金叶子)
         */
        val source: String,
        /** 当前视频住播号 */
        val target: String,
        /**
         * 终端ID：
         *
         *     - H5
         *     - IOS
         *     - Android
         *     - PC
         */
        val terminal: String,
        /** 缩略图地址 */
        val thumbnailUrl: String,
        /** 事件ID */
        val eventId: String? = uniqueRandom(),
        val liveCode: String = uniqueRandom(),
        /** 礼物动画地址 */
        val fullscreenAnimationUrl: String? = null,
        /** 礼物名称 */
        var giftName: String? = null,
        val giftVersion: Int? = null,
        val amount: Double = 0.0,
)
