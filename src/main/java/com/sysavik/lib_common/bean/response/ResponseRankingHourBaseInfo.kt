/*
 * One entry in an hourly ranking: anchor id, avatar, nickname, live state, amounts and position.
 * Every field is nullable and starts at an empty or zero default.
 */
package com.sysavik.lib_common.bean.response

class ResponseRankingHourBaseInfo (
        var anchorId: String? = "",
        var bestTime: Int? = 0,
        var distanceAmount: Int? = 0,
        var headerImg: String? = "",
        var integralAmount: Int? = 0,
        var liveState: Int? = 0,
        var nickname: String? = "",
        var rank: Int? = 0
)
