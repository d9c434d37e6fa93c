/*
 * Fixes Response's type argument to a list of UserConsumeRankResponseInfo entries.
 */
package com.sysavik.lib_common.bean.response

import com.sysavik.lib_common.http.Response

class UserConsumeRankResponse : Response<List<UserConsumeRankResponseInfo>>()
