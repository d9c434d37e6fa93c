/*
 * Binds the generic Response wrapper to a single ResponseTopicHotTagDataInfo payload and adds
 * nothing else.
 */
package com.sysavik.lib_common.bean.response

import com.sysavik.lib_common.http.Response

class ResponseTopicHotTagData : Response<ResponseTopicHotTagDataInfo>() {
}
