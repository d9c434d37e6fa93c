package com.sysavik.module_av.mlvb.ui.activity

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogPersonDetail
import com.sysavik.module_av.mlvb.ui.fragment.LiveRoomViewerListFragment
import com.sysavik.module_main.ServerSession
import com.sysavik.showme.CommonApp
import com.sysavik.showme.av.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApp::class)
class LiveRoomViewerListTest {
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** Tapping the room's viewer count opens the panel, which lists the room's members; a member's row opens its card. */
    @Test
    fun theViewerListListsTheMembers() {
        StubServer.start()
        val room = LiveRooms.watch(LiveRooms.peer(), LiveRooms.peer())
        room.findViewById<View>(R.id.av_room_uv_num).performClick()
        var list: RecyclerView? = null
        assertTrue(ServerSession.await(10_000) {
            list = fragments(room.supportFragmentManager).filterIsInstance<LiveRoomViewerListFragment>().firstOrNull()?.view?.findViewById(R.id.recyclerView)
            list?.adapter?.itemCount == 2
        })
        list!!.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY))
        list!!.layout(0, 0, 1080, 1500)
        list!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(ServerSession.await { ShadowDialog.getShownDialogs().any { it is LiveRoomDialogPersonDetail } })
    }
}
