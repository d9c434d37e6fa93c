/*
 * Response wrapper whose payload is a list of ResponseMiniGameInfo entries.
 */
package com.sysavik.lib_common.bean.response.minigame

import com.sysavik.lib_common.http.Response

class ResponseMiniGame : Response<List<ResponseMiniGameInfo>>()
