package com.sysavik.lib_common.bean.response.weekstar

import com.sysavik.lib_common.http.Response

/**
 * 周星榜标题名称
 */
class ResponseWeekStarRankTitleBarName : Response<List<ResponseContentWeekStarRankTitleBarName>>()
