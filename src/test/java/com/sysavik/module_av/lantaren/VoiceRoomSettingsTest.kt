package com.sysavik.module_av.lantaren

import androidx.fragment.app.Fragment
import com.sysavik.module_av.lantaren.hello.dialog.LantaRenAutoSayHiEditDialog
import com.sysavik.module_av.lantaren.hello.viewmodel.LantaRenAutoSayHiEditDialogVM
import com.sysavik.module_av.lantaren.http.LantaRenApi
import com.sysavik.module_av.lantaren.http.data.EditAutoSayHiConfigReq
import com.sysavik.module_av.lantaren.http.data.UpdateRoomInfoReq
import com.sysavik.module_av.payroom.http.PayRoomApi
import com.sysavik.module_main.ServerSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
class VoiceRoomSettingsTest {
    /** The owner's automatic say-hi, saved as its edit dialog saves it, is what the dialog shows when opened again; a
     *  text longer than the dialog allows is refused. */
    @Test
    fun theSayHiIsKept() {
        ServerSession.start()
        ServerSession.signIn(ServerSession.phone())
        val vm = LantaRenAutoSayHiEditDialogVM()
        assertTrue(runBlocking { vm.editConfig(EditAutoSayHiConfigReq(content = "Welcome to my room")) })
        assertFalse(runBlocking { vm.editConfig(EditAutoSayHiConfigReq(content = "x".repeat(101))) })

        val act = ServerSession.host(Fragment())
        LantaRenAutoSayHiEditDialog.DialogConfig().showDialog(act)
        act.supportFragmentManager.executePendingTransactions()
        val dialog = act.supportFragmentManager.findFragmentByTag("LantaRenAutoSayHiEditDialog") as LantaRenAutoSayHiEditDialog
        assertTrue(ServerSession.await { dialog.contentState.value == "Welcome to my room" })
    }

    /** The owner renames its voice room and changes its title: the room loads with them; a user who is not its owner
     *  or admin is refused. */
    @Test
    fun theOwnerChangesTheRoomsInfo() {
        ServerSession.start()
        val owner = ServerSession.signIn(ServerSession.phone())
        runBlocking { PayRoomApi.api.reqPayRoomInfo(owner, true) }
        val api = LantaRenApi.getApi()
        assertEquals(200, runBlocking { api.updateRoomInfo(UpdateRoomInfoReq("", "Night talk", owner, "Songs")) }.body()!!.status)
        val room = runBlocking { PayRoomApi.api.reqPayRoomInfo(owner) }.body()!!.detail
        assertEquals("Night talk", room.user.nickname)
        assertEquals("Songs", room.title)

        ServerSession.signIn(ServerSession.phone())
        assertEquals(403, runBlocking { api.updateRoomInfo(UpdateRoomInfoReq("", "Mine now", owner, "")) }.body()!!.status)
    }

    /** The voice room's mini window ends with its service (every client gone): no window of it is left behind to pile up
     *  under the next one. */
    @Test
    fun theMiniWindowGoesWithItsService() {
        val windows = Shadow.extract<ShadowWindowManagerImpl>(RuntimeEnvironment.getApplication().getSystemService(android.view.WindowManager::class.java))
        val before = windows.views.size
        Robolectric.buildService(com.sysavik.module_av.lantaren.mini.floatingwindow.RoomMiniFloatingWindowService::class.java).create().destroy()
        assertEquals(before, windows.views.size)
    }

    /** The mini window taken off the screen can be put up again: showing it anew adds both its windows. */
    @Test
    fun aRemovedMiniWindowShowsAgain() {
        val wm = RuntimeEnvironment.getApplication().getSystemService(android.view.WindowManager::class.java)
        val windows = Shadow.extract<ShadowWindowManagerImpl>(wm)
        val before = windows.views.size
        val helper = app.floatwindow.FloatWindowViewHelper()
        helper.show(RuntimeEnvironment.getApplication(), wm)
        helper.remove(wm)
        helper.show(RuntimeEnvironment.getApplication(), wm)
        assertEquals(before + 2, windows.views.size)
    }

    /** The voice room's top bar, once taken off the screen with its room, is let go by the hot-value buff countdown: a tick
     *  no longer reaches it; put back, it shows the buff again. */
    @Test
    fun theTopBarTakenOffIsLetGoByTheBuffCountdown() {
        val act = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).apply { get().setTheme(com.sysavik.showme.R.style.AppTheme) }.setup().get()
        val content = act.findViewById<android.view.ViewGroup>(android.R.id.content)
        val top = com.sysavik.module_av.lantaren.toparea.view.LantaRenTopInfoView(act).also { content.addView(it) }
        content.removeView(top)
        com.sysavik.lib_showme.service.HotValueBuffService.instance.notifyListeners(5_000)
        assertEquals(android.view.View.GONE, top.binding.ivHotBuff.visibility)
        content.addView(top)
        com.sysavik.lib_showme.service.HotValueBuffService.instance.notifyListeners(5_000)
        assertEquals(android.view.View.VISIBLE, top.binding.ivHotBuff.visibility)
    }
}
