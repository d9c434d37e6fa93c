/*
 * Types the shared Response with a ResponseLotteryNumInfo payload.
 */
package com.sysavik.lib_common.bean.response.lotterynum

import com.sysavik.lib_common.http.Response

class ResponseLotteryNum : Response<ResponseLotteryNumInfo>()
