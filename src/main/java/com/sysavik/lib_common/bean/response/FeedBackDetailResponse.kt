/*
 * Extends BaseResponse2 with one nullable detail object, which stays null until it is set.
 */
package com.sysavik.lib_common.bean.response

import com.sysavik.lib_common.http.BaseResponse2

class FeedBackDetailResponse: BaseResponse2(){
    var detail: FeedBackDetailResponseInfo? = null
}
