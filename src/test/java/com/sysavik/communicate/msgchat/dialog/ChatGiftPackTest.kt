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
import com.sysavik.lib_showme.service.profile.CurrencyService
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_main.ServerSession
import event.ResultEvent
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.core.graphics.ColorUtils
import com.flyco.tablayout.CommonTabLayout
import com.google.gson.JsonParser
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
     *  wallet for the peer's, and the chat sends the pack's message. Its gift button opens the gifts over their send bar,
     *  their groups' tabs whole at 360 dp; a rose sent from them is refused at 0 Elecoins (the chat says so) and, once
     *  recharged, paid as a room's gift: its price leaves the sender's wallet and the peer earns it. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn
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
        LiveRooms.apart(v(GiftR.id.iv_nobility_vip), v(GiftR.id.gift_pack_container)) // the nobility row over the gifts,
        assertFalse(v(GiftR.id.tv_coin_nobility_num).isShown) // with no noble coins count, as the server holds none
        fun shown(root: View, text: String): TextView? = when {
            root is TextView && root.isShown && root.text.toString() == text -> root
            root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shown(root.getChildAt(it), text) }
            else -> null
        }
        var gift: View = shown(v(GiftR.id.gift_pack_container), "Rose")!! // the rose, picked by a tap
        while (gift.id != GiftR.id.layout_root) gift = gift.parent as View
        touch(gift, MotionEvent.ACTION_DOWN)
        touch(gift, MotionEvent.ACTION_UP)
        touch(bar[2], MotionEvent.ACTION_DOWN)
        assertTrue("a touch on Send reaches it", bar[2].isPressed)
        touch(bar[2], MotionEvent.ACTION_CANCEL)
        // the gift groups' tabs read whole, as the server names them
        val tabs = v(GiftR.id.vp_tab_indicator) as CommonTabLayout
        val groups = peer.get("system-service/gift/available").getAsJsonArray("items").map { it.asJsonObject }
        val titles = (0 until tabs.tabCount).map { tabs.getTitleView(it) }
        assertEquals(groups.map { it.get("names").asString }.sorted(), titles.map { it.text.toString() }.sorted())
        assertTrue(titles.all { it.layout.getEllipsisCount(0) == 0 })
        // the rose picked, at the price the server asks, sent at 0 Elecoins: the server refuses it, and the chat says why
        fun wallet(o: ServerSession.Other) = o.post("wallet-service/wallet/my").getAsJsonObject("data")
        val roseGift = groups.flatMap { g -> g.getAsJsonArray("gifts").map { it.asJsonObject } }.first { it.get("names").asString == "Rose" }
        assertEquals(roseGift.get("contributions").asLong.toString(), gift.findViewById<TextView>(GiftR.id.gift_count).text.toString())
        assertEquals(0L, wallet(mine).get("eleCoinBalance").asLong)
        val earned = wallet(peer).get("eleDiamondBalance").asLong
        touch(bar[2], MotionEvent.ACTION_DOWN)
        touch(bar[2], MotionEvent.ACTION_UP)
        var refusal: android.app.Dialog? = null
        assertTrue("the chat says the Elecoins are too few", ServerSession.await(10_000) {
            refusal = ShadowDialog.getLatestDialog()
            chat.getString(GiftR.string.av_room_gift_no_money_title) in ServerSession.texts(refusal!!.window!!.decorView)
        })
        LiveRooms.tap(refusal!!.findViewById(GiftR.id.av_room_lead_charge_close))
        // with 100 Elecoins recharged, the rose is paid as a room's gift: its price leaves the sender's wallet and the peer
        // earns it; the peer gets the paid rose only
        val coins = mine.post("payment-service/huawei/prepay", """{"productId":"coin_100"}""").get("detail").asString
        mine.post("payment-service/huawei/notification", Gson().toJson(mapOf("paymentId" to coins,
            "signtureData" to Gson().toJson(mapOf("purchaseState" to 0, "productId" to "coin_100", "developerPayload" to coins)))))
        val left = wallet(mine).get("eleCoinBalance").asLong - roseGift.get("contributions").asLong
        Thread.sleep(600) // the send button takes one tap in 600 ms
        touch(bar[2], MotionEvent.ACTION_DOWN)
        touch(bar[2], MotionEvent.ACTION_UP)
        // the chat's reply gives the app the balance left once the server has paid the rose (taken, then earned)
        assertTrue("the rose is paid", ServerSession.await(10_000) { CurrencyService.coinBalance.value == left })
        assertEquals(left, wallet(mine).get("eleCoinBalance").asLong)
        assertEquals(earned + roseGift.get("receptions").asLong, wallet(peer).get("eleDiamondBalance").asLong)
        val received = peer.get("chat-service//ee/chat/offline/messages").getAsJsonArray("data").map { it.asJsonObject }
            .filter { it.get("messageType").asInt == 2 }.map { JsonParser.parseString(it.get("content").asString).asJsonObject.get("giftId").asLong }
        assertEquals(listOf(roseGift.get("id").asLong), received)
        // the chat's rose bubbles read "Rosex1" in a colour that stands out from the bubble
        fun all(root: View): List<View> = listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        val under = (chat.window.decorView.background as? ColorDrawable)?.color ?: Color.WHITE
        val bubbles = all(chat.findViewById(R.id.chat_list)).filter { it.id == R.id.tvGiftName && it.isShown }.map { it as TextView }
        assertTrue(bubbles.isNotEmpty() && bubbles.all { name ->
            val bubble = generateSequence(name as View) { it.parent as? View }.first { it.id == R.id.layout_bubble }
            val back = ColorUtils.compositeColors(bubble.backgroundTintList!!.defaultColor, under)
            name.text.toString() == "Rosex1" && ColorUtils.calculateContrast(name.currentTextColor, back) >= 4.5
        })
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
