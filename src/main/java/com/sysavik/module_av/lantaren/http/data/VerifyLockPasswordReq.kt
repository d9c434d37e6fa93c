/*
 * Request body with password and roomId, the same shape as SetLockPasswordReq; neither field has a
 * default.
 */
package com.sysavik.module_av.lantaren.http.data

import androidx.annotation.Keep

@Keep
data class VerifyLockPasswordReq(
        var password: String?,
        var roomId: String?
)
