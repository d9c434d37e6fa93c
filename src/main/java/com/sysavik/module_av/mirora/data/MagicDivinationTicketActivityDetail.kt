package com.sysavik.module_av.mirora.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * 活动任务详情
 */
@Keep
@JsonClass(generateAdapter = true)
data class MagicDivinationTicketActivityDetail(
    /**
     * 结束时间
     */
    val endTimeStamp: Long = 0,
    /**
     * 开始时间
     */
    val startTimeStamp: Long = 0,
    /**
     * 任务组
     */
    val tasks: List<MagicDivinationTicketTask>,
)
