package com.sysavik.lib_common.http.elebean.data

import com.sysavik.lib_common.http.Response

/**
 * eleBean 礼物排行
 */
class EleBeanGiftDataResp : Response<List<EleBeanGiftData>>()
