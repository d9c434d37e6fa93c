/*
 * Holds the list of PK effects that comes back under BaseResponse2.
 */
package com.sysavik.lib_common.bean.response.pk

import com.sysavik.lib_common.bean.pk.PKEffect
import com.sysavik.lib_common.http.BaseResponse2

/**
 * 获取PK特效
 */
class ResponsePKEffect : BaseResponse2() {
    /**
     * Starts as an empty list rather than null.
     */
    var detail: List<PKEffect> = mutableListOf()
}
