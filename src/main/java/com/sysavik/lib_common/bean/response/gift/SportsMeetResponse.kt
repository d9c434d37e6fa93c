/*
 * Fixes Response's payload to SportsMeetResponseInfo, giving a concrete, non-generic response
 * type.
 */
package com.sysavik.lib_common.bean.response.gift

import com.sysavik.lib_common.http.Response

class SportsMeetResponse : Response<SportsMeetResponseInfo>()
