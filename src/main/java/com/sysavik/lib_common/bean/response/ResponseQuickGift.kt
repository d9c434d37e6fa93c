/*
 * Response subclass fixing its payload type to GiftSendInfoEntity, with no members added.
 */
package com.sysavik.lib_common.bean.response

import com.sysavik.lib_common.bean.GiftSendInfoEntity
import com.sysavik.lib_common.http.Response

class ResponseQuickGift : Response<GiftSendInfoEntity>()
