/*
 * Request holding an association id and two live type codes.
 */
package com.sysavik.lib_common.bean

import androidx.annotation.Keep

@Keep
data class querySignWebUrlsReq(var associationId: Int, var firstLiveType: Int, var secondLiveType: Int)
