package com.sysavik.user.center.signing

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.lib_common.bean.GuildEntity
import com.sysavik.lib_common.view.widget.UserInfoFormLayout
import com.sysavik.lib_showme.view.widget.dialog.CommonAlertDialog
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.service.verify.sms.VerificationInputLayout
import com.sysavik.module_av.mlvb.ui.activity.LiveRooms
import com.sysavik.module_main.ServerSession
import com.sysavik.user.center.PhoneVerification
import com.sysavik.user.R
import com.sysavik.user.center.signing.choice.ChoiceGuildActivity
import com.sysavik.user.center.signing.choice.ChoiceGuildFragment
import com.sysavik.user.center.signing.guild_detail.GuildEditActivity
import com.sysavik.user.center.signing.guild_detail.V2GuildDetailActivity
import com.sysavik.user.center.signing.guild_detail.vm.VMGuildEdit
import com.sysavik.user.center.signing.information.SignInformationActivity
import com.sysavik.user.center.signing.protocol.SignProtocolActivity
import com.sysavik.user.center.signing.signing_detail.SigningDetailActivity
import com.sysavik.user.mine.account.anchor_center.AnchorCenterActivity
import com.sysavik.user.mine.union.UnionListActivity
import event.LocalFileInfo
import java.io.File
import java.net.URL
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import net.weltevo.runtime.WelteVo
import router.RouterHolder

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // (the class's one sandbox) the host's card's text measured as drawn
class GuildSigningServerTest {
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** The form row a person finds by its label. */
    private fun row(a: Activity, label: Int) =
        views(a.window.decorView).filterIsInstance<UserInfoFormLayout>().first { it.isShown && it.titleView.text.toString() == a.getString(label) }

    private val verification = PhoneVerification()

    /** A host opens the guild list from the anchor centre, picks a guild and applies on its signing agreement; the
     *  signing page then lists the application: the guild, and its next step (the details to add). A second
     *  application meanwhile is refused. Then the host adds the details: types the Facebook and Instagram accounts,
     *  sends them with the bound phone's picture and SMS codes, reads them back from the signing page, and changes one.
     *  The host is not the guild's admin: its page offers no Edit. The admin (the catalogue's phone, signed in as a new
     *  user) finds Edit there; it opens the editor, whose avatar and introduction, once confirmed, edit/info gives back. */
    @Test
    fun guildApplicationIsListedOnTheSigningPage() {
        ServerSession.start()
        val mobile = ServerSession.phone()
        ServerSession.signIn(mobile)

        // with no application yet, Guild signing of the anchor centre opens the guild list (the server's code 21010)
        val centre = Robolectric.buildActivity(AnchorCenterActivity::class.java).setup().get()
        Thread.sleep(600) // a tap of SingleClick2 counts 500 ms after the last one of this JVM
        centre.findViewById<View>(R.id.il_signing).performClick()
        assertTrue("the guild list opens", ServerSession.await(10_000) { shadowOf(centre).peekNextStartedActivity() != null })
        val choice = Robolectric.buildActivity(ChoiceGuildActivity::class.java, shadowOf(centre).nextStartedActivity.also {
            assertEquals(ChoiceGuildActivity::class.java.name, it.component!!.className) }).setup().get()
        val list = choice.supportFragmentManager.fragments.filterIsInstance<ChoiceGuildFragment>().first()
        assertTrue("the guilds are listed", ServerSession.await(10_000) { list.adapter.data.isNotEmpty() })
        val guild = list.adapter.data.first() as GuildEntity

        // the agreement screen, as the guild page opens it once the host chose how to sign (first live type 1)
        SignProtocolActivity.start(choice, guild.associationId, "http://localhost:8080/h5/guild/agreement?associationId=${guild.associationId}", 1, 0)
        val protocol = Robolectric.buildActivity(SignProtocolActivity::class.java, shadowOf(choice).nextStartedActivity).setup().get()
        Thread.sleep(600) // the tap on Guild signing above counts too (SingleClick2)
        val confirm = views(protocol.window.decorView).filterIsInstance<TextView>().first { it.text == protocol.getString(R.string.confirm_apply) }
        (confirm.parent as View).performClick()
        assertTrue("the application is sent", ServerSession.await(10_000) { protocol.isFinishing })

        val next = shadowOf(protocol).nextStartedActivity
        assertEquals(SigningDetailActivity::class.java.name, next.component!!.className)
        val detail = Robolectric.buildActivity(SigningDetailActivity::class.java, next).setup().get()
        val title = detail.findViewById<TextView>(R.id.tv_guild_title)
        assertTrue("the application is listed", ServerSession.await(10_000) { title.text.toString() == guild.name })
        assertEquals(detail.getString(R.string.signing_type_supplementary), detail.findViewById<TextView>(R.id.tv_signing_type).text.toString())

        // a second application while this one goes on is refused (code 21013): the screen goes to the application's detail
        Thread.sleep(600) // the confirm button takes one tap in 500 ms (SingleClick2)
        SignProtocolActivity.start(detail, guild.associationId, "http://localhost:8080/h5/guild/agreement?associationId=${guild.associationId}", 1, 0)
        val again = Robolectric.buildActivity(SignProtocolActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        (views(again.window.decorView).filterIsInstance<TextView>().first { it.text == again.getString(R.string.confirm_apply) }.parent as View).performClick()
        assertTrue("the refusal is read", ServerSession.await(10_000) { again.isFinishing })
        assertEquals(SigningDetailActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)

        // Add information: the accounts are typed, then sent once the bound phone's picture and SMS codes are passed
        val out = verification.listen()
        try {
            assertTrue(ServerSession.clickView(detail.window.decorView, detail.getString(R.string.signing_type_btn_supplement)))
            val add = shadowOf(detail).nextStartedActivity
            val info = Robolectric.buildActivity(SignInformationActivity::class.java, add).setup().get()
            row(info, R.string.sign_fb_account).valueView.apply { assertTrue(isFocusable) }.setText("host.fb")
            row(info, R.string.sign_instagram_account).valueView.apply { assertTrue(isFocusable) }.setText("host.ig")
            assertTrue(ServerSession.clickView(info.window.decorView, info.getString(R.string.video_next)))
            verification.passCaptcha()
            info.findViewById<VerificationInputLayout>(R.id.sms_input_layout).editText.setText(verification.smsCode(mobile))
            assertTrue("the information is sent", ServerSession.await(10_000) { info.isFinishing })
            shadowOf(detail).receiveResult(add, shadowOf(info).resultCode, shadowOf(info).resultIntent)
        } finally {
            System.setOut(out)
        }
        // the signing page reads the review under way; its Edit my information shows the accounts the server holds
        val edit = { page: SigningDetailActivity, accounts: Pair<String, String> ->
            assertTrue("the review is read", ServerSession.await(10_000) {
                page.getString(R.string.signing_type_wait_association) in ServerSession.texts(page.window.decorView) })
            assertTrue(ServerSession.clickView(page.window.decorView, page.getString(R.string.signing_type_btn_change_supplement)))
            assertTrue(ServerSession.await(10_000) { shadowOf(page).peekNextStartedActivity() != null })
            val form = Robolectric.buildActivity(SignInformationActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
            assertEquals(accounts, row(form, R.string.sign_fb_account).value to row(form, R.string.sign_instagram_account).value)
            form
        }
        val form = edit(detail, "host.fb" to "host.ig")
        // a change while the review goes on is sent at once (Done); the signing page opened again reads it
        row(form, R.string.sign_instagram_account).valueView.setText("host.ig2")
        assertTrue(ServerSession.clickView(form.window.decorView, form.getString(R.string.complete)))
        assertTrue("the change is sent", ServerSession.await(10_000) { form.isFinishing })
        assertEquals(10001, shadowOf(form).resultCode)
        edit(Robolectric.buildActivity(SigningDetailActivity::class.java).setup().get(), "host.fb" to "host.ig2")

        // the guild's page from the list: the host, no admin of it, reads Apply to sign, no Edit
        Thread.sleep(600) // the list's row takes one tap in 500 ms (SingleClick2)
        assertTrue(ServerSession.clickView(choice.window.decorView, guild.name))
        val open = shadowOf(choice).nextStartedActivity
        assertEquals(V2GuildDetailActivity::class.java.name, open.component!!.className)
        val page = Robolectric.buildActivity(V2GuildDetailActivity::class.java, open).setup().get()
        assertTrue("the guild is read", ServerSession.await(10_000) { page.findViewById<TextView>(R.id.tv_guild_title).text.toString() == guild.name })
        assertEquals(page.getString(R.string.user_guild_apply), page.findViewById<TextView>(R.id.tv_application).text.toString())

        // the guild's admin (signed in with the phone the catalogue names) reads Edit, which opens the editor
        ServerSession.signIn("912000101")
        val mine = Robolectric.buildActivity(V2GuildDetailActivity::class.java, open).setup().get()
        assertTrue("the admin reads Edit", ServerSession.await(10_000) {
            mine.findViewById<TextView>(R.id.tv_application).text.toString() == mine.getString(R.string.edit) })
        Thread.sleep(600)
        mine.findViewById<View>(R.id.bgv_application).performClick()
        val editing = shadowOf(mine).nextStartedActivity
        assertEquals(GuildEditActivity::class.java.name, editing.component!!.className)
        val editor = { Robolectric.buildActivity(GuildEditActivity::class.java, editing).setup().get() }
        val first = editor()
        val summary = first.findViewById<AppCompatEditText>(R.id.et_menu_value)
        assertTrue("the guild's introduction is read", ServerSession.await(10_000) { summary.text.toString() == guild.description })
        assertEquals(first.getString(R.string.user_guild_edit_summary), first.findViewById<TextView>(R.id.tv_menu_title).text.toString())
        first.findViewById<View>(R.id.bv_avatar).apply { assertTrue("the avatar row is shown to tap", isShown && width > 0 && height > 0) }
        // a picked avatar and a new introduction, sent once Submit is confirmed
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "guild.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        EventBus.getDefault().post(LocalFileInfo().apply { file = picture })
        summary.setText("Music, talk and night shows.")
        assertTrue(ServerSession.clickView(first.window.decorView, first.getString(R.string.commit)))
        var asks: CommonAlertDialog? = null
        assertTrue("Submit asks", ServerSession.await { asks = first.supportFragmentManager.fragments.filterIsInstance<CommonAlertDialog>().lastOrNull {
            it.view?.findViewById<TextView>(com.sysavik.lib_showme.R.id.tv_title)?.text?.toString() == first.getString(R.string.guild_edit_confirm) }
            asks != null })
        Thread.sleep(600)
        asks!!.requireView().findViewById<View>(com.sysavik.lib_showme.R.id.bv_positive).performClick()
        // the editor closes 50 ms after its message
        assertTrue("the edit is saved", ServerSession.await(10_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); first.isFinishing })
        // the editor opened again reads the edit waiting for review: the introduction, and the avatar uploaded
        val reopened = editor()
        val info = ViewModelProvider(reopened)[VMGuildEdit::class.java].editInfo
        assertTrue("edit/info gives the edit", ServerSession.await(10_000) {
            reopened.findViewById<AppCompatEditText>(R.id.et_menu_value).text.toString() == "Music, talk and night shows." })
        assertTrue(URL(info.value!!.avatar).readBytes().contentEquals(picture.readBytes()))
        UserProfileCache.getInstance().setUserId2("")
    }

    /** The guild's admin finds Guild management and Guild rooms on its Me tab. A host's application waiting for review
     *  is approved with its button on the guild's management page (the page of Guild management, fetched and its form
     *  posted as a browser does); the host's room is then a row of Guild rooms, opened from the Me tab, and the host a
     *  card of the guild's page. A user who is no admin finds neither entry. */
    @Test
    fun guildAdminApprovesAHostAndListsItsRoom() {
        ServerSession.start()
        val host = ServerSession.other()
        host.rename("Aria Guildhost")
        host.post("account-service/association/signup/apply", """{"assocId":101,"firstLiveType":1,"secondLiveType":0}""")
        val applied = host.post("account-service/association/signup/details").getAsJsonObject("detail")
        host.post("account-service/association/signup/supplement", """{"applyId":${applied.get("applyId")},"rVersion":"1","facebookAccount":"aria.fb"}""")
        host.post("studio-service/multi/studio/start", """{"title":"Aria's night talk"}""")

        val meTab = { ServerSession.host(RouterHolder.getInstance().build("/me/fragmentv2").navigation() as Fragment) }
        ServerSession.signIn("912000101")
        val me = meTab()
        val entries = listOf(me.getString(R.string.guild_manager), me.getString(R.string.lantaren_list))
        assertTrue("the admin's entries show", ServerSession.await(10_000) { ServerSession.texts(me.window.decorView).containsAll(entries) })

        // Guild management opens the guild's page, which lists the application; its Approve button's form is posted
        WelteVo.init() // the app's showme:// entries, as the app registers them at its start
        assertTrue(ServerSession.clickText(me.window.decorView, entries[0]))
        val manage = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra("url")!!
        val page = URL(manage).readText()
        val form = Regex("Aria Guildhost.*?<form method=\"post\" action=\"([^\"]+)\">(.*?)</form>", RegexOption.DOT_MATCHES_ALL).find(page)!!
        val fields = FormBody.Builder().apply { Regex("<input type=\"hidden\" name=\"([^\"]+)\" value=\"([^\"]*)\">")
            .findAll(form.groupValues[2]).forEach { add(it.groupValues[1], it.groupValues[2]) } }.build()
        val approve = URL(URL(manage), form.groupValues[1])
        OkHttpClient().newCall(Request.Builder().url(approve).post(fields).build()).execute().use { assertEquals(200, it.code) }
        // the signing is finished: the host's signing details date every step, Reviewed and Signed too
        val signed = host.post("account-service/association/signup/details").getAsJsonObject("detail")
        assertEquals("FINISHED", signed.get("applyFlow").asString)
        assertTrue(signed.getAsJsonArray("flows").all { it.asJsonObject.get("value").asString.isNotEmpty() })

        // Guild rooms from the Me tab lists the host's room on air
        assertTrue(ServerSession.clickText(me.window.decorView, entries[1]))
        val rooms = Robolectric.buildActivity(UnionListActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        val list = rooms.findViewById<RecyclerView>(R.id.rv_union)
        var row: View? = null
        assertTrue("the host's room is listed", ServerSession.await(10_000) { row = (0 until list.childCount).map(list::getChildAt).firstOrNull {
            ServerSession.texts(it).containsAll(listOf("Aria's night talk", rooms.getString(R.string.lantaren_roomnum, host.uid))) }; row != null })
        assertTrue("it is on air", row!!.findViewById<View>(R.id.iv_recommend_states).isShown)

        // the guild's page shows the host's card: the cover fills it, the live mark at a corner, the live title and the
        // name apart from each other on the card's scrim, which they read on whatever the cover shows
        val guildPage = Robolectric.buildActivity(V2GuildDetailActivity::class.java,
            Intent(rooms, V2GuildDetailActivity::class.java).putExtra("target_id", "101")).setup().get()
        val anchors = guildPage.findViewById<RecyclerView>(R.id.rv_anchor_list)
        var card: View? = null
        assertTrue("the host's card is listed", ServerSession.await(10_000) { card = (0 until anchors.childCount).map(anchors::getChildAt)
            .firstOrNull { "Aria Guildhost" in ServerSession.texts(it) }; card != null && card!!.width > 0 })
        val at = LiveRooms.box(card!!)
        val cover = card!!.findViewById<View>(R.id.img_cover)
        assertTrue("the cover fills the card", cover.isShown && LiveRooms.box(cover) == at && at.height() > 0)
        val mark = card!!.findViewById<View>(R.id.svga_tag)
        assertTrue("the live mark shows on the card", mark.isShown && mark.width > 0 && at.contains(LiveRooms.box(mark)))
        val scrim = card!!.findViewById<View>(R.id.layout_mask)
        val fill = (scrim.background as? ColorDrawable)?.color ?: Color.TRANSPARENT
        val words = listOf(R.id.tv_anchor_room_name to "Aria's night talk", R.id.tv_anchor_title to "Aria Guildhost").map { (id, text) ->
            card!!.findViewById<TextView>(id).also { assertEquals(text, it.text.toString()) } }
        assertFalse("the title and the name lie apart", Rect.intersects(LiveRooms.box(words[0]), LiveRooms.box(words[1])))
        for (word in words) for (behind in listOf(Color.BLACK, Color.WHITE)) assertTrue("${word.text} reads on the scrim over the cover",
            word.isShown && at.contains(LiveRooms.box(word)) && LiveRooms.box(scrim).contains(LiveRooms.box(word))
                && ColorUtils.calculateContrast(word.currentTextColor, ColorUtils.compositeColors(fill, behind)) >= 4.5)

        // a user who is no guild's admin
        val phone = ServerSession.phone()
        ServerSession.signIn(phone)
        val other = meTab()
        assertTrue(ServerSession.await(10_000) { "User" + phone.takeLast(4) in ServerSession.texts(other.window.decorView) })
        assertFalse(ServerSession.texts(other.window.decorView).any { it in entries })
        UserProfileCache.getInstance().setUserId2("")
    }
}
