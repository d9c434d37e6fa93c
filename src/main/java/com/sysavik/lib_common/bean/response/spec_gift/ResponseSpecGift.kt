/*
 * Binds the generic Response wrapper to a ResponseSpecGiftInfo payload.
 */
package com.sysavik.lib_common.bean.response.spec_gift

import com.sysavik.lib_common.http.Response

class ResponseSpecGift : Response<ResponseSpecGiftInfo>()
