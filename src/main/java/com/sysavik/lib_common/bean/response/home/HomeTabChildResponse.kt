/*
 * Fixes the Response payload to a single HomeTabChildData, declared non-null unlike the other
 * response types.
 */
package com.sysavik.lib_common.bean.response.home

import com.sysavik.lib_common.http.Response

class HomeTabChildResponse : Response<HomeTabChildData>()
