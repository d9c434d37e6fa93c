/*
 * Specializes the generic Response wrapper to carry the current hot-list status payload.
 */
package com.sysavik.lib_common.bean.response.hotlist

import com.sysavik.lib_common.http.Response

class ResponseCurrentHotList : Response<ResponseCurrentHotListInfo>()
