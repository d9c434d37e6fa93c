package com.sysavik.lib_common.http.elebean.data

import com.sysavik.lib_common.http.Response

/**
 * 查询是否有礼物包权限
 */
class GiftBagEntryResp : Response<GiftBagEntry>()
