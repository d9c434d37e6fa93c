/*
 * Extends BaseResponse2 with one nullable detail holding earnings records. detail stays null until
 * it is assigned.
 */
package com.sysavik.lib_common.bean.response

import com.sysavik.lib_common.http.BaseResponse2

class StarEleEarningsResponse:BaseResponse2() {
    var detail: StarEleEarningsResponseInfo? = null
}
