package com.sysavik.module_av.mlvb.murphy.http.data

import com.sysavik.lib_common.http.Response

/**
 * 选择sdk解析类
 */
class ChooseSdkResp: Response<ChooseSdkRespData>() {
}
