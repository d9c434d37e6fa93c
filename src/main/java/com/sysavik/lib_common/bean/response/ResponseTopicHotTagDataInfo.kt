/*
 * Holds citation and view counts for a topic. topicId has no default, so every construction must
 * supply it.
 */
package com.sysavik.lib_common.bean.response

data class ResponseTopicHotTagDataInfo(
        var citations: Int = 0,
        var topicId: Int,
        var views: Int = 0
)
