/*
 * Request body with one mutable anchorId field, which is null when left unset.
 */
package com.sysavik.module_av.lantaren.http.data

import androidx.annotation.Keep

@Keep
data class StartSeatCounterReq(
        var anchorId: String? = null //主播id
)
