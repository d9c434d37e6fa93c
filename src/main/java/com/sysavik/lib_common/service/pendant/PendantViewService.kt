/*
 * Declares an ARouter provider that builds a View from union battle pendant data and exposes a
 * release call.
 */
package com.sysavik.lib_common.service.pendant

import android.content.Context
import android.view.View
import com.alibaba.android.arouter.facade.template.IProvider
import com.sysavik.lib_common.bean.response.game.ResponseUnionBattlePendantV3

interface PendantViewService : IProvider {
    fun createPendantView(context: Context, responseUnionBattlePendant: ResponseUnionBattlePendantV3): View
    fun release()
}
