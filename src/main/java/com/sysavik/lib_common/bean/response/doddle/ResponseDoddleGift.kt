/*
 * Extends BaseResponse2 with one nullable detail object, null until set.
 */
package com.sysavik.lib_common.bean.response.doddle

import com.sysavik.lib_common.http.BaseResponse2

class ResponseDoddleGift () : BaseResponse2() {
    var detail: ResponseDoddleGiftDetailInfo ?= null
}
