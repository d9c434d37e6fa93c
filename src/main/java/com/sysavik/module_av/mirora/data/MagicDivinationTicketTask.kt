package com.sysavik.module_av.mirora.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * 任务项
 */
@Keep
@JsonClass(generateAdapter = true)
data class MagicDivinationTicketTask(
    /**
     * 任务名称
     */
    val activityName: String,
    /**
     * 任务类型
     */
    val activityType: Int = 0,
    /**
     * 任务完成次数
     */
    val finishNum: Int = 0,
    /**
     * 任务次数
     */
    val num: Int = 0,
    /**
     * 距离下一个抽卡券还需要完成的任务数量
     */
    val stillNeedNum: Int = 0,
    /**
     * 任务类别
     */
    val taskType: Int,
    /**
     * 任务奖励的抽卡券数量
     */
    val ticketNum: Int = 0,
)
