/*
 * Response wrapper whose payload is a nullable list of V3 pendant configurations.
 */
package com.sysavik.lib_common.bean.response.game

import com.sysavik.lib_common.http.Response

class ResponseUnionBattlePendantV3:Response<List<ResponseContentUnionBattlePendantV3>?>() {
}
