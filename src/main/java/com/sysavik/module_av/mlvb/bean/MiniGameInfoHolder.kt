/*
 * Wraps one mini-game info response so it travels as its own type.
 */
package com.sysavik.module_av.mlvb.bean

import com.sysavik.lib_common.bean.response.minigame.ResponseMiniGameInfo

class MiniGameInfoHolder(val game: ResponseMiniGameInfo)
