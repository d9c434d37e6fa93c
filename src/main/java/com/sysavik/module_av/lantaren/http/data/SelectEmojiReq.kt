/*
 * Request body holding a single mutable id, which stays null unless set.
 */
package com.sysavik.module_av.lantaren.http.data

import androidx.annotation.Keep

@Keep
data class SelectEmojiReq(var id: Int? = null)
