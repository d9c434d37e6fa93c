/*
 * Maps a mini game entry to a FunMoreBean; types 2 to 5 get their own route, and null or other
 * types fall back to MiniGame.
 */
package com.sysavik.lib_common.bean.response.minigame

import com.sysavik.lib_common.bean.FunMoreBean

fun ResponseMiniGameInfo.toFunMoreBean(): FunMoreBean {
    val route = when (this.type) {
        2 -> {
            "BaseballGame"
        }
        3 -> { //RocketGame
            "RocketGame"
        }
        4 -> { //FlyingGame
            "FlyingGame"
        }
        5 -> { // SportsMeet
            "SportsMeet"
        }
        else -> "MiniGame"
    }

    // index is 5 plus type, e.g. type 3 gives 8, and a null type gives 5.
    return FunMoreBean(
        this.desc,
        0,
        this.icon,
        route,
        false,
        index = this.type?.let { 5 + it } ?: 5,
        game = this
    )
}
