/*
 * Binds the generic Response wrapper to a SkinWallUserResponseInfo payload.
 */
package com.sysavik.lib_common.bean.response.skin

import com.sysavik.lib_common.http.Response

class SkinWallUserResponse : Response<SkinWallUserResponseInfo>()
