package com.sysavik.module_av.mlvb.ui.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.text.StaticLayout
import android.widget.ImageView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.event.SendGiftErrorNoMoneyEvent
import com.sysavik.lib_common.bean.BasicUserEntity
import com.sysavik.lib_common.bean.GiftSendInfoEntity
import com.sysavik.lib_common.util.DateUtils3
import com.sysavik.lib_showme.interaction.GiftDialogInteraction
import com.sysavik.lib_showme.newgift.LiveRoomDialogGiftSendNewV2
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.R as GiftR
import com.sysavik.lib_showme.service.ShowMeNavigator
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogPokeGift
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogSettingApproachBroadcast
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogGameRuleCenter
import androidx.core.view.children
import android.widget.TextView
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewChatView
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewPokeView
import com.sysavik.module_main.ServerSession
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.combination.CombinationStreamerFragment
import com.sysavik.showme.CommonApp
import com.sysavik.showme.av.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.StubServer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.recyclerview.widget.RecyclerView
import app.video.ApiClient
import com.huawei.hms.iap.Iap
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.sysavik.lib_common.bean.ProductItem
import com.sysavik.user.mine.account.adpter.RechargeProductAdapter
import com.sysavik.user.mine.account.recharge.RechargeActivity
import com.sysavik.user.mine.account.user_account.elecoin.EleCoinReChargeActivity
import kotlinx.coroutines.runBlocking
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // text measured as drawn
@Config(application = CommonApp::class, qualifiers = "w360dp-h740dp-xhdpi") // a phone's screen
class LiveShowAudienceTest {
    private val refused = ArrayList<SendGiftErrorNoMoneyEvent>()

    @Subscribe
    fun onRefused(e: SendGiftErrorNoMoneyEvent) { refused += e }

    /** A signed-in user opens another account's live room from its profile: it is counted among the viewers, sees
     *  another viewer's entrance broadcast sent there play, has its own broadcast dialog name the host, is greeted by the host's welcome message, its comment is kept in the room's history, a long press on the welcome copies it, it follows the host from the room, and poked, it is offered to poke the
     *  host back or send a gift; a gift its coins can't pay is refused with the room's recharge prompt, which leads to
     *  buying coins, and then the gift is paid and its bubble names it; the top bar names the host's place on the day's popularity list, and its hot-list place follows another show
     *  that passes the host's; the gift panel's backpack lists the roses the server holds for it, which it sends one by
     *  one until the backpack says it is empty. On a 360 x 740 dp screen. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun viewerEntersCommentsFollowsAndGivesGifts() {
        StubServer.start()
        val host = ServerSession.other()
        val show = host.post("studio-service/multi/studio/start", """{"title":"Morning tea"}""").getAsJsonObject("detail")
        host.post("studio-service/studio/chatroom/memberOnJoin", """{"groupId":"${show.get("groupId").asString}"}""")
        host.post("studio-service/room/entry/welcome/content/update", mapOf("roomId" to host.uid, "content" to "Welcome aboard"))
        val me = ServerSession.signIn(ServerSession.phone())
        LiveRooms.connectIm(me)
        ServerSession.other().follow(host.uid) // the host gains a fan today: first on the region's day popularity list
        fun dayPlace() = host.get("account-service/population/site/DAY").getAsJsonArray("items").indexOfFirst { it.asJsonObject.get("userId").asString == host.uid } + 1
        assertEquals(1, dayPlace())

        ShowMeNavigator.getInstance().openLiveRoomForUser(BasicUserEntity().apply { userId = host.uid; avatar = "" })
        val room = Robolectric.buildActivity(LiveRoomAudienceActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
            .setup().get()
        assertTrue(ServerSession.await { room.roomInfo.liveShow?.liveCode == show.get("liveCode").asString })
        // the top bar's flipper ends with the host's place on the day's popularity list: first
        fun places() = room.findViewById<ViewGroup>(R.id.vf_container).children.map { it.findViewById<TextView>(R.id.tv_content).text.toString() }.toList()
        ServerSession.await(10_000) { places().lastOrNull() == room.getString(R.string.ranking_hot) + " No.1" }
        assertEquals(room.getString(R.string.ranking_hot) + " No.1", places().lastOrNull())

        // counted in the viewer list the host reads
        fun viewers() = host.post("studio-service/room/auditorium", """{"anchorId":"${host.uid}","pageNum":0,"pageSize":20}""")
            .getAsJsonObject("data").getAsJsonArray("list").map { it.asJsonObject.get("userId").asString }
        assertTrue(ServerSession.await(10_000) { viewers() == listOf(me) })

        // another viewer sends its entrance broadcast in this room: it plays here as a full-level entrance, the
        // sender's name and its text written into the animation
        val fan = ServerSession.other().apply { rename("Big Fan") }
        fan.post("studio-service/approachBroadcast/add", mapOf("content" to "Make way for me"))
        val text = fan.get("studio-service/approachBroadcast/list").getAsJsonArray("data")[0].asJsonObject.get("contentId").asString
        assertEquals(200, fan.post("studio-service/approachBroadcast/send", mapOf("anchorId" to host.uid, "contentId" to text)).getAsJsonObject("data").get("state").asInt)
        val effect = room.findViewById<View>(R.id.live_room_member_enter_float_view).findViewById<ImageView>(R.id.svga_view)
        val written = SVGADynamicEntity::class.java.getDeclaredField("dynamicText").apply { isAccessible = true }
        assertTrue("the broadcast plays", ServerSession.await(10_000) { (effect.drawable as? SVGADrawable)?.let { d ->
            (written.get(d.dynamicItem) as Map<*, *>).values.map { (it as StaticLayout).text.toString() }.sorted() } == listOf("Big Fan", "Make way for me") })

        // the viewer's own broadcast dialog, opened from the functions of the room's game centre, names the host beside its avatar;
        // the viewer, past level 180, is offered its send button, not the level-limit banner
        host.rename("Tea Host")
        val level = UserProfileCache.getInstance().profileOrNull!!.level
        UserProfileCache.getInstance().profileOrNull!!.level = 200
        LiveRooms.tap(room.findViewById(R.id.btnAudienceGameCenter))
        var cell: View? = null
        assertTrue("the centre offers the entrance broadcast", ServerSession.await { cell = room.supportFragmentManager.fragments.filterIsInstance<LiveRoomDialogGameRuleCenter>()
            .singleOrNull()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.children?.firstOrNull { ServerSession.texts(it) == listOf(room.getString(R.string.approach_broadcast)) }; cell != null })
        LiveRooms.tap(cell!!)
        fun broadcast() = room.supportFragmentManager.fragments.filterIsInstance<LiveRoomDialogSettingApproachBroadcast>().firstOrNull()
        assertTrue("the host's name shows", ServerSession.await { broadcast()?.view?.findViewById<TextView>(R.id.tv_anchor)?.text?.toString() == "Tea Host" })
        assertEquals(View.VISIBLE, broadcast()!!.requireView().findViewById<View>(R.id.cl_btn_container).visibility)
        broadcast()!!.dismiss()
        UserProfileCache.getInstance().profileOrNull!!.level = level

        // the host's welcome message greets the viewer in the room's chat (asked for 2.5 s after its entry)
        val chat = room.findViewById<FloatViewChatView>(R.id.live_room_chat_float_view)
        assertTrue("the welcome shows", ServerSession.await(10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS); ServerSession.texts(chat).any { it.contains("Welcome aboard") } })

        // a comment typed in the room's input is kept: the room's history gives it to the host
        chat.showInputMsgDialog(null, null, false, null, false)
        val input = ShadowDialog.getLatestDialog()
        input.findViewById<EditText>(com.sysavik.lib_showme.R.id.input_edit_text_view).setText("Lovely tea")
        input.findViewById<View>(com.sysavik.lib_showme.R.id.input_confirm_tv).performClick()
        assertTrue(ServerSession.await { host.get("studio-service/message/history?anchorId=${host.uid}").toString().contains("Lovely tea") })
        // a long press on the host's welcome offers the comment's menu by word; its copy puts the welcome on the clipboard
        val welcome = chat.findViewById<RecyclerView>(R.id.liveroom_im_list).children.first { ServerSession.texts(it).any { t -> t.contains("Welcome aboard") } }
        assertTrue(welcome.findViewById<View>(R.id.live_room_im_tv).performLongClick())
        val menu = ShadowDialog.getLatestDialog()
        assertTrue(ServerSession.await { ServerSession.texts(menu.window!!.decorView).containsAll(listOf(room.getString(R.string.av_room_comment_copy), room.getString(R.string.report), room.getString(R.string.cancel))) })
        LiveRooms.tap(menu.findViewById(R.id.av_room_comment_copy))
        val clip = room.getSystemService(android.content.ClipboardManager::class.java).primaryClip
        assertTrue("$clip", clip!!.getItemAt(0).text.contains("Welcome aboard"))

        // the follow button of the room's top bar follows the host
        room.findViewById<View>(R.id.liveroom_follow).performClick()
        assertTrue(ServerSession.await { host.get("account-service/relationship/follows?targetId=${host.uid}&page=0&size=20").toString().contains("\"userId\":\"$me\"") })

        // poked by the host, the viewer is offered (as the room's poke view offers it once the poke has played) to poke
        // back or send a gift; it follows the host now, so poking back asks for no follow
        room.findViewById<FloatViewPokeView>(R.id.live_room_poke_float_view).showPokeGiftDialog()
        val poke = { room.supportFragmentManager.fragments.filterIsInstance<LiveRoomDialogPokeGift>().singleOrNull()?.view }
        assertTrue(ServerSession.await { poke()?.let { ServerSession.texts(it).containsAll(listOf("Poke back", "Free", "Rose", "Heart", room.getString(R.string.poke_gift_dialog_poke_send))) } == true })
        poke()!!.findViewById<View>(R.id.iv_close).performClick()

        // a rose (sent as the gift panel's send button posts it) costs 10 coins and a new account has none: refused,
        // and the room offers recharging
        EventBus.getDefault().register(this)
        val rose = GiftSendInfoEntity().apply { id = 1001; name = "Rose"; contributions = 10.0; coinType = 0 }
        rxbus.EventBus.getInstance().post(GiftDialogInteraction("SendGift").setData(GiftDialogInteraction.GiftSendParams(rose, 1, false)))
        assertTrue(ServerSession.await { refused.size == 1 })
        assertEquals(0, refused[0].costType)
        fun earned() = host.post("account-service/population/room/history", mapOf("anchorId" to host.uid))
            .getAsJsonObject("data").get("totalReceptions").asDouble
        assertEquals(0.0, earned(), 0.0)

        // the prompt's recharge opens the coin recharge screen; the store answering paid, 520 coins are bought
        val prompt = ShadowDialog.getLatestDialog()
        assertEquals(listOf("Not enough Elecoins", room.getString(R.string.av_room_gift_no_money), "Recharge"), ServerSession.texts(prompt.window!!.decorView))
        LiveRooms.tap(prompt.findViewById(R.id.av_lead_charge))
        val app = RuntimeEnvironment.getApplication()
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == EleCoinReChargeActivity::class.java.name }
        val wallet = Robolectric.buildActivity(EleCoinReChargeActivity::class.java, opened).setup().get()
        val products = wallet.findViewById<RecyclerView>(com.sysavik.user.R.id.rv_recharge)
        val adapter = products.adapter as RechargeProductAdapter
        assertTrue(ServerSession.await(10_000) { adapter.data.isNotEmpty() })
        products.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        products.layout(0, 0, 1080, 2000)
        products.findViewHolderForAdapterPosition(adapter.data.indexOfFirst { (it as ProductItem).productId == "coin_520" })!!.itemView.performClick()
        val pay = Robolectric.buildActivity(RechargeActivity::class.java, shadowOf(wallet).nextStartedActivityForResult.intent).setup().get()
        Iap.answerPaidForTest(true)
        try {
            pay.findViewById<View>(com.sysavik.user.R.id.bgv_pay).performClick()
            assertTrue(ServerSession.await(10_000) { pay.isFinishing })
        } finally {
            Iap.answerPaidForTest(false)
        }
        assertEquals(100001, shadowOf(pay).resultCode)

        // now the rose is paid from the balance and the host earns its receptions
        rxbus.EventBus.getInstance().post(GiftDialogInteraction("SendGift").setData(GiftDialogInteraction.GiftSendParams(rose, 1, false)))
        assertTrue(ServerSession.await(10_000) { earned() == 5.0 })
        // the room's gift bubble tells who sent what: the viewer's name and "sent Rose" apart beside its avatar and the rose's picture
        val sent = room.getString(R.string.av_room_gift_bubble_send, "Rose")
        var bubble: View? = null
        assertTrue(ServerSession.await(10_000) { bubble = listOf(R.id.av_liveroom_top_gift_bubble, R.id.av_liveroom_bottom_gift_bubble).map { room.findViewById<View>(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.gift_bubble_gift_name).let { n -> n.isShown && n.text.toString() == sent } }; bubble != null })
        shadowOf(Looper.getMainLooper()).idleFor(700, TimeUnit.MILLISECONDS) // it slides in
        LiveRooms.apart(*listOf(R.id.gift_bubble_user_avatar, R.id.gift_bubble_user_name, R.id.gift_bubble_gift_name, R.id.gift_bubble_gift_thumbnail).map { bubble!!.findViewById<View>(it) }.toTypedArray())
        // the top bar's hot-list entry reads the host's place among the live rooms by hot value (its viewer and the rose's
        // receptions); a tap opens the ranking on the hot list, where the host's own row names it with that hot value
        val heat = host.get("studio-service/hotlist/anchor/current?anchorId=${host.uid}").getAsJsonObject("data").get("liveHeat").asInt
        val flipper = room.findViewById<ViewGroup>(R.id.vf_container)
        val entry = room.getString(R.string.anchor_hot_list_popularity_list) + " No.1"
        shadowOf(Looper.getMainLooper()).idleFor(1100, TimeUnit.MILLISECONDS) // past the taps' shared throttle
        assertTrue("the hot-list entry shows", ServerSession.await(10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS); ServerSession.texts(flipper) == listOf(entry) })
        // the device is online (the hot list checks the network first)
        val cm = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        LiveRooms.tap(flipper.children.first { it.isShown })
        var ranking: View? = null
        assertTrue("the hot list names the host", ServerSession.await(10_000) {
            ranking = room.supportFragmentManager.fragments.filterIsInstance<CombinationStreamerFragment>().singleOrNull()?.view
            ranking?.let { ServerSession.texts(it).containsAll(listOf(room.getString(R.string.anchor_hot_list_popularity_list), "Tea Host", NumberFormatUtils.formatCompact(heat))) } == true })
        val mine = ranking!!.findViewById<View>(R.id.fly_user_info)
        LiveRooms.apart(*listOf(R.id.tv_streamer_no, R.id.tv_streamer_nickname, R.id.tv_streamer_value).map { mine.findViewById<View>(it) }.toTypedArray())
        assertEquals(listOf("1", "Tea Host", NumberFormatUtils.formatCompact(heat)), listOf(R.id.tv_streamer_no, R.id.tv_streamer_nickname, R.id.tv_streamer_value).map { mine.findViewById<TextView>(it).text.toString() })
        room.supportFragmentManager.fragments.filterIsInstance<CombinationStreamerFragment>().single().dismiss()
        assertEquals(510L, runBlocking { ApiClient.getCoroutinesService().getMyWalletInfo().body()!!.data!!.eleCoinBalance })
        EventBus.getDefault().unregister(this)
        assertEquals(1, refused.size)

        // another account goes live and a third gives its show the roses of its backpack: it passes the host in the hot
        // list, and the host's entry turns to the host's new place, its words read whole
        fan.post("studio-service/multi/studio/start", """{"title":"Jazz night"}""")
        ServerSession.other().post("account-service/pkg/consumeV2", """{"propertyId":"1001","itemType":"Gift","quantity":3,"target":"${fan.uid}"}""")
        val place = host.get("studio-service/hotlist/anchor/current?anchorId=${host.uid}").getAsJsonObject("data").get("rank").asInt
        assertEquals(2, place)
        val moved = room.getString(R.string.anchor_hot_list_popularity_list) + " No.$place"
        assertTrue("the hot-list entry moves", ServerSession.await(10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS); ServerSession.texts(flipper) == listOf(moved) })
        // the hot-list message that moved it names the host's place on the day's popularity list too
        assertEquals(listOf(moved, room.getString(R.string.ranking_hot) + " No.${dayPlace()}"), places())
        val words = flipper.children.first { it.isShown }.findViewById<TextView>(R.id.tv_content)
        assertTrue("\"$moved\" reads whole", words.paint.measureText(moved) <= words.width - words.totalPaddingLeft - words.totalPaddingRight)
        LiveRooms.apart(words)

        // the room's gift button opens the gift panel, and its bag button the backpack: the roses the server holds for
        // the viewer show with their picture, name and count apart; the Props tab, holding none, says so
        val viewer = ServerSession.Other(me, UserProfileCache.getInstance().token, "")
        fun held() = viewer.get("account-service/pkg/loadV2?anchorId=${host.uid}&giveType=0&isOfficial=0").getAsJsonObject("data")
            .getAsJsonArray("giftList").firstOrNull { it.asJsonObject.get("id").asString == "1001" }?.asJsonObject?.get("quantity")?.asLong ?: 0L
        assertEquals(3L, held())
        LiveRooms.tap(listOf(R.id.liveroom_play_gift, R.id.liveroom_gift, R.id.liveroom_play_new_gift).mapNotNull { room.findViewById<View>(it) }.first { it.isShown })
        var panel: LiveRoomDialogGiftSendNewV2? = null
        assertTrue("the gift panel shows", ServerSession.await { panel = ShadowDialog.getShownDialogs().filterIsInstance<LiveRoomDialogGiftSendNewV2>().firstOrNull { it.isShowing }; panel != null })
        fun v(id: Int) = panel!!.findViewById<View>(id)!!
        LiveRooms.tap(v(GiftR.id.rl_package))
        val pack = v(GiftR.id.package_container) as RecyclerView
        fun rose() = pack.children.firstOrNull { it.findViewById<TextView>(GiftR.id.gift_name)?.text?.toString() == "Rose" }
        fun count() = rose()?.findViewById<TextView>(GiftR.id.gift_count)?.text?.toString()
        assertTrue("the backpack lists the roses held", ServerSession.await(10_000) { count() == "${held()}" })
        assertEquals("3", count())
        LiveRooms.apart(v(GiftR.id.tv_gift_tab_package), v(GiftR.id.tv_props_tab_package), pack)
        LiveRooms.apart(*listOf(GiftR.id.gift_thumbnail_big, GiftR.id.gift_name, GiftR.id.gift_count).map { rose()!!.findViewById<View>(it) }.toTypedArray())
        LiveRooms.tap(v(GiftR.id.tv_props_tab_package))
        assertTrue(ServerSession.await { ServerSession.texts(pack.parent as View).contains(room.getString(GiftR.string.av_room_props_package_type_empty)) })
        LiveRooms.tap(v(GiftR.id.tv_gift_tab_package))
        // a rose picked and sent from the backpack: the server holds two, the host earns its receptions, and the row reads 2
        assertTrue(ServerSession.await { rose() != null })
        LiveRooms.tap(rose()!!)
        // roses go in batches: the quantity row shows between the backpack and the send bar, over neither
        assertTrue("the quantity row shows", ServerSession.await { v(GiftR.id.rv_gift_num).isShown })
        LiveRooms.apart(pack, v(GiftR.id.rv_gift_num), v(GiftR.id.cl_container))
        // the picked quantity looks picked: its fill, as drawn, is not an unpicked one's; a tap on 10 moves the pick
        // there, and a tap on 1 moves it back for the roses sent one by one below
        val nums = v(GiftR.id.rv_gift_num) as RecyclerView
        fun num(n: String) = nums.children.first { it.findViewById<TextView>(GiftR.id.tv_num).text.toString() == n }
        fun fill(n: String) = num(n).let { q -> Bitmap.createBitmap(q.width, q.height, Bitmap.Config.ARGB_8888).also { q.draw(Canvas(it)) }.getPixel(2, 2) }
        val plain = fill("10")
        assertNotEquals("1, picked at first, looks picked", plain, fill("1"))
        LiveRooms.tap(num("10"))
        assertTrue("10 looks picked once tapped, and 1 no more", ServerSession.await { fill("10") != plain && fill("1") == plain })
        LiveRooms.tap(num("1"))
        assertTrue("1 looks picked again, and 10 no more", ServerSession.await { fill("1") != plain && fill("10") == plain })
        // the row's last cell, the custom amount, brought into sight by a finger drawn across the row, shows its word whole
        // and readable on its fill as drawn; a tap on it asks how many to send, and picked, its word still reads
        fun drag(dx: Int) = LiveRooms.drag(nums, dx)
        fun custom() = nums.findViewHolderForAdapterPosition(nums.adapter!!.itemCount - 1)?.itemView
        for (k in 1..5) custom().let { c -> if (c == null || LiveRooms.box(c).right > LiveRooms.box(nums).right) drag(-nums.width / 3) }
        fun readable(cell: View) {
            val word = cell.findViewById<TextView>(GiftR.id.tv_num_custom)
            val seen = android.graphics.Rect()
            assertTrue("the custom cell is in sight whole", cell.getGlobalVisibleRect(seen) && seen.width() == cell.width && seen.height() == cell.height)
            assertTrue("the custom cell reads \"${word.text}\"", word.isShown && word.text.toString() == room.getString(GiftR.string.gift_ele_custom))
            assertTrue("its word is whole", word.lineCount == 1 && word.paint.measureText(word.text.toString()) <= word.width - word.totalPaddingLeft - word.totalPaddingRight
                && word.left >= 0 && word.right <= (word.parent as View).width && word.top >= 0 && word.bottom <= (word.parent as View).height)
            val root = word.rootView
            val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
            val at = LiveRooms.box(word.parent as View)
            val under = shot.getPixel(at.left + word.left / 2, at.centerY())
            // the panel is slightly see-through: the word reads whether the room behind it is dark or light
            for (behind in listOf(android.graphics.Color.BLACK, android.graphics.Color.WHITE)) assertTrue("its word reads on its fill",
                androidx.core.graphics.ColorUtils.calculateContrast(word.currentTextColor, androidx.core.graphics.ColorUtils.compositeColors(under, behind)) >= 4.5)
        }
        readable(custom()!!)
        LiveRooms.tap(custom()!!)
        var ask: android.app.Dialog? = null
        assertTrue("how many to send is asked", ServerSession.await { ask = ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && (it.findViewById<View>(GiftR.id.input_edit_text_view) as? EditText)?.hint?.toString() == room.getString(GiftR.string.av_room_gift_send_quantity_hint) }; ask != null })
        LiveRooms.tap(ask!!.findViewById(GiftR.id.input_outside_view))
        assertTrue(ServerSession.await { !ask!!.isShowing })
        assertTrue("the custom cell looks picked", ServerSession.await { custom()?.findViewById<View>(GiftR.id.rl_num)?.isSelected == true })
        readable(custom()!!)
        for (k in 1..5) if (nums.children.none { it.findViewById<TextView>(GiftR.id.tv_num).text.toString() == "1" && LiveRooms.box(it).left >= LiveRooms.box(nums).left }) drag(nums.width / 3)
        LiveRooms.tap(num("1"))
        assertTrue("1 looks picked again", ServerSession.await { fill("1") != plain })
        LiveRooms.tap(v(GiftR.id.gift_send))
        assertTrue("the server holds two", ServerSession.await(10_000) { held() == 2L })
        assertTrue(ServerSession.await(10_000) { count() == "2" })
        assertEquals(10.0, earned(), 0.0)
        // the other two sent as well, each once the send button is back from its combo: the backpack says it is empty
        for (left in listOf(1L, 0L)) {
            val send = v(GiftR.id.layout_normal_send_button)
            assertTrue("send shows again", ServerSession.await(10_000) { send.isShown && send.scaleX == 1f })
            assertTrue(ServerSession.await { rose() != null })
            LiveRooms.tap(rose()!!) // picked again: the backpack's fresh answer clears the pick
            LiveRooms.tap(v(GiftR.id.gift_send))
            assertTrue("the server holds $left", ServerSession.await(10_000) { held() == left })
        }
        assertTrue("the backpack says it is empty", ServerSession.await(10_000) { ServerSession.texts(v(GiftR.id.av_room_gift_package_empty)) == listOf(room.getString(GiftR.string.tv_empty_list)) })
        assertEquals(20.0, earned(), 0.0)
        panel!!.dismiss()

        // the host ends its show: the viewer's room turns to its end page, which names the host (as the room knew it) and
        // when its show started (the server's record of it) and recommends the live still on
        host.post("studio-service/studio/done", mapOf("liveCode" to show.get("liveCode").asString))
        val lastLive = room.getString(R.string.av_room_close_audience_last_alive, DateUtils3.formatFullDateTime(show.get("createDate").asLong))
        fun endPage() = room.findViewById<View>(R.id.av_fragment_liveroom_close_audience_container)
        assertTrue("the end page shows", ServerSession.await(10_000) { endPage()?.let { ServerSession.texts(it).containsAll(listOf(
            room.getString(R.string.av_room_close_audience_title), room.roomInfo.liveShow.user.nickname, lastLive, "Big Fan", "Jazz night")) } == true })
        LiveRooms.apart(*listOf(R.id.liveroom_streamer_avatar, R.id.liveroom_streamer_name, R.id.liveroom_streamer_last_alive, R.id.av_room_top_close)
            .map { room.findViewById<View>(it) }.toTypedArray())
        // each recommended card shows its host's name apart from its viewer icon and count
        val cards = listOf(R.id.item_view_big, R.id.item_view_small_1, R.id.item_view_small_2).mapNotNull { room.findViewById<View>(it) }
            .filter { it.findViewById<TextView>(GiftR.id.tv_anchor_title).text.isNotEmpty() }
        assertTrue(cards.isNotEmpty())
        for (c in cards) LiveRooms.apart(*listOf(GiftR.id.tv_anchor_title, GiftR.id.img_audience_like, GiftR.id.tv_audience_count).map { c.findViewById<View>(it) }.toTypedArray())
    }
}
