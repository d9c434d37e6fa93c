/*
 * Fixes Response's payload to FollowGuideConfigBean, giving a concrete, non-generic response type.
 */
package com.sysavik.lib_common.bean.response.guide

import com.sysavik.lib_common.http.Response

class ResponseFollowGuideConfig : Response<FollowGuideConfigBean>()
