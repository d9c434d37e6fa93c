/*
 * Mutable bean for a PK punishment task, extending BaseBean.
 */
package com.sysavik.lib_common.bean.im.pk

import base.BaseBean

class PKPunishmentResource :BaseBean {
    var taskId: String? = null   //任务id
    var status: String? = null   //任务状态
    var pkType: Int? = null      //	双方对战类型
    /**
     * Zero means no expiry time has been set.
     */
    var expiredAt: Long = 0      //	过期时间
    /**
     * The star mount coordinates default to zero until assigned.
     */
    var starMountX: Int = 0
    var starMountY: Int = 0


    /**
     * Prints all six fields, including nulls.
     */
    override fun toString(): String {
        return "PKPunishmentResource(taskId=$taskId, status=$status, pkType=$pkType, expiredAt=$expiredAt, starMountX=$starMountX, starMountY=$starMountY)"
    }


}
