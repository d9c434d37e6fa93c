/*
 * Types a Response whose payload is a list of BottomRoute entries.
 */
package com.sysavik.lib_common.bean.response.room

import com.sysavik.lib_common.http.Response

class BottomRouteResponse : Response<List<BottomRoute>>()
