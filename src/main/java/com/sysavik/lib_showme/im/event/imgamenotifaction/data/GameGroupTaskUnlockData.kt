package com.sysavik.lib_showme.im.event.imgamenotifaction.data

/**
 * 解锁(开启)任务
 */
data class GameGroupTaskUnlockData(
    val anchorId: String?,
    val anchorNickname: String?,
    val date: Content?,
    val word: Content?
) : GameGroupSubData()
