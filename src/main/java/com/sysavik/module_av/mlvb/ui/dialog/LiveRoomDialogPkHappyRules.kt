/*
 * Shows the PK rules as a live-room dialog fragment using its own layout, at a fixed height.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import android.os.Bundle
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_showme.view.fragment.instance.live.LiveRoomDialogFragment
import com.sysavik.showme.av.R

class LiveRoomDialogPkHappyRules : LiveRoomDialogFragment() {
    /**
     * The height is the d_500 dimension converted to pixels.
     */
    override fun getHeight(): Int {
        return AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_500)
    }

    override fun getLayoutId(): Int {
        return R.layout.av_fragment_pk_rules
    }

    override fun initData2(savedInstanceState: Bundle?) {
        super.initData2(savedInstanceState)
    }

    companion object
}
