/*
 * Fixes Response's payload type to a list of gift-wall card entries.
 */
package com.sysavik.lib_common.bean.response.gift

import com.sysavik.lib_common.http.Response

class GiftWallCardResponse : Response<List<GiftWallCardResponseInfo>>()
