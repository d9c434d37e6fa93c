package com.sysavik.module_av.mirora.magic_crystal.data

import com.sysavik.lib_common.http.Response

/**
 * 魔法水晶兑换记录
 */
class SolleZoExchangeHistoryResp : Response<SolleZoExchangeHistoryData>()
