/*
 * Typed response whose payload is a list of SquareItemDetail items, via Response.
 */
package com.sysavik.user.person.http.data

import com.sysavik.lib_common.http.Response
import com.sysavik.lib_common.square.network.bean.SquareItemDetail

class ReqDynamicResp: Response<List<SquareItemDetail>>()
