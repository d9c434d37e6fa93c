/*
 * Binds the shared Response wrapper to the all-seats counter payload type.
 */
package com.sysavik.lib_common.lantaren.bean

import com.sysavik.lib_common.http.Response

class QueryAllSeatsCounterResp : Response<QueryAllSeatsCounterRespData>()
