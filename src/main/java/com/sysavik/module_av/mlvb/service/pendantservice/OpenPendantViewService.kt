/*
 * Builds one floating pendant view for the "/pendant/view" route and reuses it across calls. Each
 * call to createPendantView rebinds that view to the new response. Calling release drops the
 * cached view, so the next call builds a fresh one.
 */
package com.sysavik.module_av.mlvb.service.pendantservice

import android.content.Context
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.bean.response.game.ResponseUnionBattlePendantV3
import com.sysavik.lib_common.service.pendant.PendantViewService
import com.sysavik.module_av.mlvb.ui.floatview.FloatviewGamePendantViewV3

@Route(path = "/pendant/view")
class OpenPendantViewService : PendantViewService {
    private var pendantView: FloatviewGamePendantViewV3? = null
    override fun init(context: Context?) {
    }

    override fun createPendantView(context: Context, responseUnionBattlePendant: ResponseUnionBattlePendantV3): View {
        if (pendantView == null) {
            pendantView = FloatviewGamePendantViewV3(context)
        }
        pendantView?.target = "Home"
        pendantView?.bindPendants(responseUnionBattlePendant, true)
        // pendantView was assigned above whenever it was null in this call, which is what the
        // non-null assertion relies on.
        return pendantView!!
    }

    override fun release() {
        pendantView = null
    }
}
