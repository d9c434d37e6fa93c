package com.sysavik.module_av.mlvb.ui.activity

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.sysavik.module_av.mlvb.ui.fragment.LiveRoomNobilitySeatFragment
import android.widget.TextView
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
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowDialog
import server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApp::class)
class LiveRoomViewerListTest {
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** Tapping the room's viewer count opens the panel, which lists the room's members under the tabs and the popularity,
     *  row under row, each name beside its avatar; its nobles' tab shows its notice and the open button apart; a member's
     *  row opens its card. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun theViewerListListsTheMembers() {
        StubServer.start()
        val room = LiveRooms.watch(LiveRooms.peer(), LiveRooms.peer())
        room.findViewById<View>(R.id.av_room_uv_num).performClick()
        var list: RecyclerView? = null
        assertTrue(ServerSession.await(10_000) {
            list = fragments(room.supportFragmentManager).filterIsInstance<LiveRoomViewerListFragment>().firstOrNull()?.view?.findViewById(R.id.recyclerView)
            list?.adapter?.itemCount == 2
        })
        assertTrue(ServerSession.await { list!!.childCount == 2 })
        val (first, second) = (0..1).map { list!!.getChildAt(it) }
        val popularity = list!!.rootView.findViewById<TextView>(R.id.tv_persons_num)
        assertTrue(LiveRooms.box(popularity).top >= LiveRooms.box(list!!.rootView.findViewById(com.sysavik.lib_showme.R.id.tab_layout_level)).bottom)
        assertTrue(LiveRooms.box(list!!).top >= LiveRooms.box(popularity).bottom && LiveRooms.box(second).top >= LiveRooms.box(first).bottom)
        assertTrue(first.findViewById<TextView>(R.id.tvUserName).text.isNotEmpty())
        assertTrue(LiveRooms.box(first.findViewById(R.id.tvUserName)).left >= LiveRooms.box(first.findViewById(R.id.userAvatar)).right)
        // the first tab, the nobles' seats: with no noble in the room, its notice above the viewer's "Become a noble"
        val tabs = list!!.rootView.findViewById<ViewGroup>(com.sysavik.lib_showme.R.id.tab_layout_level)
        LiveRooms.tap(tabs.getChildAt(0))
        var seats: View? = null
        assertTrue(ServerSession.await { shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS); seats = fragments(room.supportFragmentManager).filterIsInstance<LiveRoomNobilitySeatFragment>().firstOrNull()?.view
            seats?.findViewById<View>(R.id.cl_action)?.let { it.isShown && LiveRooms.box(it).left == 0 } == true })
        val page = seats!!.findViewById<View>(R.id.cl_action).parent as View // its own notice, not the loading view's
        LiveRooms.apart(page.findViewById(R.id.iv_multi_empty), page.findViewById(R.id.tv_multi_empty), page.findViewById(R.id.bv_open_renewal))
        LiveRooms.tap(tabs.getChildAt(1))
        LiveRooms.tap(first)
        assertTrue(ServerSession.await { ShadowDialog.getShownDialogs().any { it is LiveRoomDialogPersonDetail } })
    }
}
