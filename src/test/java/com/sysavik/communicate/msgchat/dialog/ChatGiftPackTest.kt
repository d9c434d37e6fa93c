package com.sysavik.communicate.msgchat.dialog

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import chatevent.SendMsgEvent
import com.google.gson.Gson
import com.sysavik.communicate.R
import com.sysavik.communicate.msgchat.MsgChatModule
import com.sysavik.communicate.msgchat.chatview.ChatActivity
import com.sysavik.lib_common.service.chatservice.IChatRouteService
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_main.ServerSession
import event.ResultEvent
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowDialog
import com.sysavik.module_av.mlvb.ui.activity.LiveRooms
import com.sysavik.lib_showme.R as GiftR
import router.RouterHolder

/** In a process of its own (the chat module and the event bus keep process-wide state), as an app starts in one. */
@RunWith(RobolectricTestRunner::class)
class ChatGiftPackTest {
    private val sent = mutableListOf<SendMsgEvent>()

    @Subscribe
    fun onSend(e: SendMsgEvent) { sent += e }

    /** The chat's elebean button gives the peer a gift pack: the peer shows in its dialog, the beans leave the sender's
     *  wallet for the peer's, and the chat sends the pack's message. Its gift button opens the gifts over their send bar. */
    @Test
    fun theElebeanButtonGivesThePeerAGiftPack() {
        ServerSession.start()
        MsgChatModule.init(RuntimeEnvironment.getApplication()) // as CommonApp starts it
        val peer = ServerSession.other()
        val me = ServerSession.signIn(ServerSession.phone())
        EventBus.getDefault().post(ResultEvent(true, me)) // the sign-in's result, as the sign-in screen posts it
        assertTrue("the chat module takes the account", ServerSession.await { MsgChatModule.uid == me })
        val mine = ServerSession.Other(me, UserProfileCache.getInstance().token, "")
        // 1000 beans: a recharge of 100 coins the store reported paid, exchanged
        val payment = mine.post("payment-service/huawei/prepay", """{"productId":"coin_100"}""").get("detail").asString
        mine.post("payment-service/huawei/notification", Gson().toJson(mapOf("paymentId" to payment,
            "signtureData" to Gson().toJson(mapOf("purchaseState" to 0, "productId" to "coin_100", "developerPayload" to payment)))))
        mine.post("wallet-service/ele-bean/exchange", """{"itemId":2}""")
        EventBus.getDefault().register(this)

        (RouterHolder.getInstance().build("/chat/route").navigation() as IChatRouteService).openPrivateChat(peer.uid)
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        val button = chat.findViewById<View>(R.id.btnEleBean)
        assertTrue("the elebean button shows", ServerSession.await(10_000) { button.visibility == View.VISIBLE })
        button.performClick()
        var dialog: ChatEleBeanPresentedDialog? = null
        val name = peer.get("search-service/user/query?id=${peer.uid}").getAsJsonObject("detail").get("nickname").asString
        assertTrue("the dialog shows the peer", ServerSession.await(10_000) {
            dialog = chat.supportFragmentManager.fragments.filterIsInstance<ChatEleBeanPresentedDialog>().firstOrNull()
            dialog?.view?.findViewById<TextView>(R.id.tvUserName)?.text?.toString() == name
        })
        dialog!!.requireView().findViewById<EditText>(R.id.etInputAmount).setText("30")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the chat's buttons take one tap a second
        dialog!!.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        assertTrue("the pack's message is sent", ServerSession.await(10_000) {
            sent.any { it.msg.peerUid == peer.uid && it.msg.msg?.contains("\"sendAmount\":30") == true }
        })
        EventBus.getDefault().unregister(this)
        fun beans(o: ServerSession.Other) = o.post("wallet-service/wallet/my").getAsJsonObject("data").get("eleBeanBalance").asLong
        assertEquals(970L to 30L, beans(mine) to beans(peer))

        // its gift button opens the gifts over their send bar: the coin and bean balances and "Send" apart, at the bottom
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        chat.findViewById<View>(R.id.btnGift).performClick()
        ShadowLooper.idleMainLooper()
        val gifts = ShadowDialog.getLatestDialog().window!!.decorView
        val bar = listOf(GiftR.id.coin_count, GiftR.id.elebean_count, GiftR.id.gift_send).map { gifts.findViewById<View>(it) }
        LiveRooms.apart(*bar.toTypedArray())
        assertTrue(bar.all { LiveRooms.box(it).top > gifts.height * 7 / 8 } && chat.getString(GiftR.string.av_room_person_gift_send) in ServerSession.texts(bar[2]))
        // the gift grid, the backpack button and "Send" lie apart in the window, and a touch on "Send" reaches it;
        // a tap on the backpack button opens the backpack, its tabs and list apart over the send bar
        fun v(id: Int) = gifts.findViewById<View>(id)
        fun touch(view: View, action: Int) = LiveRooms.box(view).let { b ->
            gifts.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, b.exactCenterX(), b.exactCenterY(), 0))
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        }
        LiveRooms.apart(v(GiftR.id.gift_pack_container), v(GiftR.id.rl_package), bar[2])
        LiveRooms.apart(v(GiftR.id.iv_nobility_vip), v(GiftR.id.tv_coin_nobility_num), v(GiftR.id.gift_pack_container)) // the nobility row over the gifts
        val gift = (v(GiftR.id.gift_pack_container) as ViewGroup).getChildAt(0) // the first gift, picked by a tap
        touch(gift, MotionEvent.ACTION_DOWN)
        touch(gift, MotionEvent.ACTION_UP)
        touch(bar[2], MotionEvent.ACTION_DOWN)
        assertTrue("a touch on Send reaches it", bar[2].isPressed)
        touch(bar[2], MotionEvent.ACTION_CANCEL)
        touch(v(GiftR.id.rl_package), MotionEvent.ACTION_DOWN)
        touch(v(GiftR.id.rl_package), MotionEvent.ACTION_UP)
        LiveRooms.apart(v(GiftR.id.tv_gift_tab_package), v(GiftR.id.tv_props_tab_package), v(GiftR.id.package_container), bar[2])
        // the backpack's roses (each account starts with three) show their picture, name and count apart
        val pack = v(GiftR.id.package_container) as ViewGroup
        assertTrue(ServerSession.await { pack.childCount > 0 })
        val rose = pack.getChildAt(0)
        LiveRooms.apart(rose.findViewById(GiftR.id.gift_thumbnail), rose.findViewById(GiftR.id.gift_name), rose.findViewById(GiftR.id.gift_count))
        assertEquals(listOf("Rose", "3"), listOf(GiftR.id.gift_name, GiftR.id.gift_count).map { rose.findViewById<TextView>(it).text.toString() })
    }
}
