/*
 * Typed Response wrapper whose payload is a SeatUpRespData; it adds no members of its own.
 */
package com.sysavik.module_av.lantaren.http.data

import com.sysavik.lib_common.http.Response

class SeatUpResp : Response<SeatUpRespData>() {

}
