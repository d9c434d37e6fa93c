/*
 * Binds the Response wrapper to a single ResponseTimeGiftBagBannerInfo payload.
 */
package com.sysavik.lib_common.bean.response.timegiftbag

import com.sysavik.lib_common.http.Response

class ResponseTimeGiftBagBanner : Response<ResponseTimeGiftBagBannerInfo>()
