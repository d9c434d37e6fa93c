/*
 * Carries the non-null task id returned for a play-again request.
 */
package com.sysavik.lib_common.bean.im.pk

data class PKAgainResultBean (
    val taskId:String
)
