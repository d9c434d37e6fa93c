/*
 * Request body pairing a password with a roomId; both are nullable but have no defaults, so
 * callers must pass them.
 */
package com.sysavik.module_av.lantaren.http.data

import androidx.annotation.Keep

@Keep
data class SetLockPasswordReq(
        var password: String?,
        var roomId: String?
)
