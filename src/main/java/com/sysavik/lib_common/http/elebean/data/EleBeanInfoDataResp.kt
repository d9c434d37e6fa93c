package com.sysavik.lib_common.http.elebean.data

import com.sysavik.lib_common.http.Response

/**
 * 查询eleBean 账户信息
 */
class EleBeanInfoDataResp : Response<EleBeanInfoData>()
