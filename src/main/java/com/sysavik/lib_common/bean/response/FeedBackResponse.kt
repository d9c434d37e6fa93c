/*
 * Extends BaseResponse2 with a mutable list of feedback items that starts empty and is never null.
 */
package com.sysavik.lib_common.bean.response

import com.sysavik.lib_common.http.BaseResponse2

class FeedBackResponse: BaseResponse2(){
    var items: MutableList<FeedBackResponseInfo> = mutableListOf()
}
