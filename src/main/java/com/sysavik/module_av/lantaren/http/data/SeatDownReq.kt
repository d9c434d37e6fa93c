/*
 * Request naming the room and user for a seat-down; both default to null.
 */
package com.sysavik.module_av.lantaren.http.data

import androidx.annotation.Keep

@Keep
data class SeatDownReq(val roomId: String? = null, val userId: String? = null)
