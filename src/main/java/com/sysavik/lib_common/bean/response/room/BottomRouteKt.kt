/*
 * Maps a BottomRoute onto a new FunMoreBean, passing its fields positionally.
 */
package com.sysavik.lib_common.bean.response.room

import com.sysavik.lib_common.bean.FunMoreBean

fun BottomRoute.toFunMoreBean(): FunMoreBean {
    // Sort becomes 5 plus sort, or 10 when sort is null (sort 3 gives 8); the type is SportsMeet
    // only for that exact routing URL, otherwise MiniGame.
    val bean = FunMoreBean(
        name,
        0,
        iconUrl,
        if (routingUrl == "showme://live_sports_meet") "SportsMeet" else "MiniGame",
        false,
        5 + (sort ?: 5),
        null,
        routingUrl,
        clickRoutingUrl
    )
    return bean
}
