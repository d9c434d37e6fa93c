/*
 * Holds the result of verifying a lock password, with every field optional.
 */
package com.sysavik.module_av.lantaren.http.data

import androidx.annotation.Keep

@Keep
data class VerifyLockPasswordRespData(
    var errorTimes: Int? = null,
    var hour: Int? = null,
    var residueTimes: Int? = null,
    var status: Int? = null,
)
