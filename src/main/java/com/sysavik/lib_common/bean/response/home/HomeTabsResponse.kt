/*
 * Fixes the Response payload to a nullable list of nullable HomeTabsResponseItem entries.
 */
package com.sysavik.lib_common.bean.response.home

import com.sysavik.lib_common.http.Response

class HomeTabsResponse:Response<List<HomeTabsResponseItem?>?>()
