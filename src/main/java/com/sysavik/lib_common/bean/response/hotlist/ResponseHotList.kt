/*
 * Specializes the generic Response wrapper to carry a ranked hot-list payload.
 */
package com.sysavik.lib_common.bean.response.hotlist

import com.sysavik.lib_common.http.Response

class ResponseHotList : Response<ResponseHotListInfo>()
