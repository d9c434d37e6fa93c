/*
 * Response subclass whose payload is a single EleBeanExChangeData.
 */
package com.sysavik.lib_common.http.elebean.data

import com.sysavik.lib_common.http.Response

class EleBeanExChangeDataResp : Response<EleBeanExChangeData>()
