/*
 * An hourly ranking result: the list of ranked entries, the current and last-best entries, an end
 * timestamp and a region string. All of these are nullable.
 */
package com.sysavik.lib_common.bean.response

class ResponseRankingHourInfo (
        var ranks: List<ResponseRankingHourBaseInfo>? = null,
        var currentRank: ResponseRankingHourBaseInfo? = null,
        var lastBest: ResponseRankingHourBaseInfo? = null,
        var endTimeStamp: Long? = 0,
        var regionType: String? = ""
)
