/*
 * Response wrapper whose payload is a single ResponseONeMiniGameInfo, not a list.
 */
package com.sysavik.lib_common.bean.response.minigame

import com.sysavik.lib_common.http.Response

class ResponseOneMiniGame:Response<ResponseONeMiniGameInfo>()
