package com.sysavik.lib_common.bean.im.pk

import com.sysavik.lib_common.http.Response

/**
 * 再来一局请求
 */
class PKAgainResult :Response<PKAgainResultBean>() {
}
