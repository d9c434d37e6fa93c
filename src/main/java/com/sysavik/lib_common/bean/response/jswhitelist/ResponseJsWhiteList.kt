package com.sysavik.lib_common.bean.response.jswhitelist

import com.sysavik.lib_common.http.Response

/**
 * JS白名单
 */
class ResponseJsWhiteList : Response<List<ResponseJsWhiteListInfo>>()
