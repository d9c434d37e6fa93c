package com.sysavik.lib_common.bean.response.dress_up

import com.sysavik.lib_common.http.Response

/**
 * The data type of Response is a list of SyviNexWearingResponseItem.
 */
class SyviNexWearingResponse : Response<List<SyviNexWearingResponseItem>>()
