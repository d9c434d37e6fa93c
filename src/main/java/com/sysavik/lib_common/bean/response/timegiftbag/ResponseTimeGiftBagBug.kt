/*
 * Binds the Response wrapper to a single ResponseTimeGiftBagBugInfo payload.
 */
package com.sysavik.lib_common.bean.response.timegiftbag

import com.sysavik.lib_common.http.Response

class ResponseTimeGiftBagBug: Response<ResponseTimeGiftBagBugInfo>()
