package com.sysavik.lib_common.bean.response.dress_up

import com.sysavik.lib_common.bean.dress_up.SyviNexExpired
import com.sysavik.lib_common.http.Response

/**
 * The data type of Response is a list of SyviNexExpired.
 */
class SyviNexExpiredResponse : Response<List<SyviNexExpired>>()
