/*
 * Fixes the generic Response wrapper's payload type to a nullable HomeLiveList.
 */
package com.sysavik.lib_common.bean.response.home

import com.sysavik.lib_common.http.Response

class HomeLiveListResponse : Response<HomeLiveList?>()
