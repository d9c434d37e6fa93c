/*
 * Binds the generic Response wrapper to a list of ResponseTopicHotTagsInfo items and adds nothing
 * else.
 */
package com.sysavik.lib_common.bean.response

import com.sysavik.lib_common.http.Response

class ResponseTopicHotTags : Response<List<ResponseTopicHotTagsInfo>>() {
}
