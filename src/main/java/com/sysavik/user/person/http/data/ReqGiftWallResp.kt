/*
 * Typed response wrapping ReqGiftWallRespData through the generic Response base class.
 */
package com.sysavik.user.person.http.data

import com.sysavik.lib_common.http.Response

class ReqGiftWallResp : Response<ReqGiftWallRespData>()
