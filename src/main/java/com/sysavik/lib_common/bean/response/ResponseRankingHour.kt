/*
 * Response subclass fixing its payload type to ResponseRankingHourInfo, adding no members.
 */
package com.sysavik.lib_common.bean.response

import com.sysavik.lib_common.http.Response

class ResponseRankingHour :
    Response<ResponseRankingHourInfo>()
