/*
 * Request body holding one nullable anchor id, null by default.
 */
package com.sysavik.module_av.liveanswer.http.data

import androidx.annotation.Keep

@Keep
data class QueryCurrentStateReq(var anchorId: String? = null)
