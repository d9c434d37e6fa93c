/*
 * Response subclass whose payload type is fixed to SeatForbidRespData.
 */
package com.sysavik.module_av.lantaren.http.data

import com.sysavik.lib_common.http.Response

class SeatForbidResp : Response<SeatForbidRespData>()
