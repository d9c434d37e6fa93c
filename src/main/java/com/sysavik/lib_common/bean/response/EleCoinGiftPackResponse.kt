/*
 * Binds the generic Response wrapper to a list of gift pack entries rather than to a single
 * object.
 */
package com.sysavik.lib_common.bean.response

import com.sysavik.lib_common.http.Response

class EleCoinGiftPackResponse : Response<List<EleCoinGiftPackResponseInfo>>()
