/*
 * Opens a dialog two-thirds of the screen tall that hosts the audience pages in a ViewPager2
 * linked to a tab layout. show passes an optional starting page index through the arguments.
 * initData2 reads that index back, using 0 when it is absent, installs the tab delegate, attaches
 * the adapter and moves to that page.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.sysavik.lib_common.util.ScreenUtil
import com.sysavik.lib_common.view.widget.tablayout.ViewPager2Delegate
import com.sysavik.lib_showme.view.fragment.instance.live.LiveRoomDialogFragment
import com.sysavik.showme.av.R
import kotlinx.android.synthetic.main.av_dialog_live_room_audience.*

class LiveRoomAudienceDialog : LiveRoomDialogFragment() {

    private var selectedIndex = 0
    private lateinit var adapter: LiveRoomAudienceAdapter

    companion object {
        fun show(activity: FragmentActivity, index:Int?) {
            val dialog = LiveRoomAudienceDialog()
            if (index != null) {
                dialog.arguments = Bundle().apply { putInt("index", index) }
            }
            dialog.showInActivity(activity, true)
        }
    }

    override fun getLayoutId() = R.layout.av_dialog_live_room_audience

    override fun getHeight(): Int {
        // Takes 0.67 of the screen height; a 2000 px screen gives 1340.
        return (ScreenUtil.getScreenHeight() * 0.67f).toInt()
    }

    override fun initData2(savedInstanceState: Bundle?) {
        selectedIndex = arguments?.getInt("index")?: 0

        ViewPager2Delegate.install(
            viewPager,
            tabLayout, false
        )
        adapter = LiveRoomAudienceAdapter(this)
        viewPager.adapter = adapter
        viewPager.currentItem = selectedIndex
        // With swiping off, pages change only through code that sets the current item.
        viewPager.isUserInputEnabled = false
    }

}
