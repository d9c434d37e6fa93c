package com.sysavik.lib_common.bean.response.weekstar

import com.sysavik.lib_common.http.Response

/**
 * 本周周星信息
 */
class ResponseWeekStarInfo : Response<ResponseContentWeekStarInfo>()
