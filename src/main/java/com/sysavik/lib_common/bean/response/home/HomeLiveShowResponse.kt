/*
 * Fixes the Response payload to a nullable list of nullable LiveShowEntity items.
 */
package com.sysavik.lib_common.bean.response.home

import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.http.Response

class HomeLiveShowResponse: Response<List<LiveShowEntity?>?>()
