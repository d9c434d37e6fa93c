/*
 * A dialog fragment that shows the hot-list description layout at a fixed share of the screen
 * height and closes itself from its back bar.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.hotlist.dialog

import android.os.Bundle
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.view.dialog.EmptyPresenterCommonDialogFragment
import com.sysavik.lib_showme.R
import kotlinx.android.synthetic.main.av_dialog_anchor_hot_list_description.*

class LiveRoomDialogAnchorHotListDescription : EmptyPresenterCommonDialogFragment() {
    companion object {
        fun newInstance(): LiveRoomDialogAnchorHotListDescription {
            return LiveRoomDialogAnchorHotListDescription()
        }
    }
    override fun shouldShowLoading(): Boolean = true

    override fun getLayoutId(): Int = R.layout.av_dialog_anchor_hot_list_description

    // The dialog takes 67.5% of the screen height; for example, 2000 px gives 1350 px.
    override fun getHeight(): Int = (0.675F * ScreenUtils.getScreenHeight()).toInt()
    override fun initData2(savedInstanceState: Bundle?) {
        // The back bar is the in-layout way to dismiss the dialog.
        tv_bar_back.setOnClickListener {
            dismiss()
        }

    }
}
