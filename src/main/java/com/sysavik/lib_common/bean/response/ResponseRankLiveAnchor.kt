/*
 * Response subclass whose payload is a list of ResponseRankLiveAnchorInfo entries.
 */
package com.sysavik.lib_common.bean.response

import com.sysavik.lib_common.http.Response

class ResponseRankLiveAnchor : Response<List<ResponseRankLiveAnchorInfo>>()
