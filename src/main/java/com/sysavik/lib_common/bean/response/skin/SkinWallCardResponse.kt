/*
 * Binds the generic Response wrapper to a SkinWallCardResponseList payload.
 */
package com.sysavik.lib_common.bean.response.skin

import com.sysavik.lib_common.http.Response

class SkinWallCardResponse : Response<SkinWallCardResponseList>()
