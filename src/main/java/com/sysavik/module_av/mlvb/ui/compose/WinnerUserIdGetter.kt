/*
 * Maps a list index to that winner's userId.
 */
package com.sysavik.module_av.mlvb.ui.compose

import com.sysavik.lib_common.bean.im.pk.PKPlunderResultBean

class WinnerUserIdGetter(val data: PKPlunderResultBean) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        // Throws if winnerUserList is null.
        return data.winnerUserList!![index].userId
    }
}
