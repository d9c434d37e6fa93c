/*
 * Fixes Response's payload type to GiftSendInfoResponseInfo for gift-send info replies.
 */
package com.sysavik.lib_common.bean.response.gift

import com.sysavik.lib_common.http.Response

class GiftSendInfoResponse : Response<GiftSendInfoResponseInfo>()
