package com.sysavik.module_av.mlvb.ui.activity

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.fragment.app.DialogFragment
import com.sysavik.lib_common.bean.BasicUserEntity
import com.sysavik.lib_showme.service.ShowMeNavigator
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.lantaren.dialog.SeatMenu
import com.sysavik.module_av.lantaren.hello.dialog.LantaRenHelloMsgDialog
import com.sysavik.module_av.lantaren.hugupmic.LantaRenHugUpMicListDialog
import com.sysavik.module_av.lantaren.view.LantaRenSeatView
import com.sysavik.module_main.ServerSession
import com.sysavik.showme.CommonApp
import com.sysavik.showme.av.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApp::class)
class LiveVoiceRoomOwnerTest {
    /** The owner in its voice room: the say-hi button opens the greetings under their title, "Edit auto greeting" beside
     *  it; an empty seat's "Bring onto mic" lists the room's listener under its title. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun theOwnerOpensTheGreetingsAndBringsAListenerOntoTheMic() {
        StubServer.start()
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val listener = ServerSession.other().apply { rename("Listener") }
        val me = ServerSession.signIn(ServerSession.phone())
        val party = ServerSession.Other(me, UserProfileCache.getInstance().token, "")
            .get("studio-service/room/payRoom/load?anchorId=$me&createPartyRoom=true").getAsJsonObject("detail")
        listener.post("studio-service/studio/chatroom/memberOnJoin", """{"groupId":"${party.get("groupId").asString}"}""")
        LiveRooms.connectIm(me)
        ShowMeNavigator.getInstance().openLiveRoomForUser(BasicUserEntity().apply { userId = me; avatar = "" })
        val room = Robolectric.buildActivity(LiveRoomAudienceActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        assertTrue(ServerSession.await { room.roomInfo.liveShow?.mode == 3 && room.findViewById<View>(R.id.seat2) != null })
        fun shown(type: Class<*>) = room.supportFragmentManager.fragments.firstOrNull { type.isInstance(it) && it.view != null } as DialogFragment?

        LiveRooms.tap(room.findViewById(R.id.lantaren_sayhi))
        assertTrue(ServerSession.await { shown(LantaRenHelloMsgDialog::class.java) != null })
        val hello = shown(LantaRenHelloMsgDialog::class.java)!!
        LiveRooms.apart(hello.requireView().findViewById(R.id.title), hello.requireView().findViewById(R.id.auto_sayhi_edit), hello.requireView().findViewById(R.id.sayhi_list_container))
        assertTrue(ServerSession.texts(hello.requireView()).containsAll(listOf(R.string.lantaren_received_sayhi, R.string.lantaren_edit_auto_sayhi).map { room.getString(it) }))
        hello.dismiss()

        room.findViewById<LantaRenSeatView>(R.id.seat2).binding.root.performClick()
        assertTrue(ServerSession.await { shown(SeatMenu::class.java)?.let { ServerSession.clickText(it.requireView(), room.getString(R.string.lantaren_hug_upmic)) } == true })
        assertTrue(ServerSession.await { shown(LantaRenHugUpMicListDialog::class.java)?.let { "Listener" in ServerSession.texts(it.requireView()) } == true })
        val hug = shown(LantaRenHugUpMicListDialog::class.java)!!.requireView()
        LiveRooms.apart(hug.findViewById(R.id.title), hug.findViewById(R.id.recyclerView))
        assertTrue(room.getString(R.string.lantaren_hug_upmic) in ServerSession.texts(hug))
    }
}
