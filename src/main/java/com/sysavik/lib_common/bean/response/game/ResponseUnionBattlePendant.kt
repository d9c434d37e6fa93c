/*
 * Response wrapper whose payload is a nullable list of pendant entries.
 */
package com.sysavik.lib_common.bean.response.game

import com.sysavik.lib_common.http.Response

class ResponseUnionBattlePendant: Response<List<ResponseContentUnionBattlePendant>?>() {
}
