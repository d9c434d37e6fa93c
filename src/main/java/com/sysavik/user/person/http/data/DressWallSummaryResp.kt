/*
 * Typed response whose payload is DressWallSummaryRespData, via the generic Response base class.
 */
package com.sysavik.user.person.http.data

import com.sysavik.lib_common.http.Response

class DressWallSummaryResp : Response<DressWallSummaryRespData>()
