/*
 * Binds the Response wrapper to a list of ResponseTimeGiftBagInfo entries.
 */
package com.sysavik.lib_common.bean.response.timegiftbag

import com.sysavik.lib_common.http.Response

class ResponseTimeGiftBag: Response<List<ResponseTimeGiftBagInfo>>()
