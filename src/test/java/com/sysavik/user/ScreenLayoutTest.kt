/*
 * Opens the app's screens and dialogs under Robolectric, signs accounts in and seeds their data
 * through ServerSession where a screen needs it, and checks that what a person taps or reads is
 * laid out apart, readable and working. Screens come either through the router by path (open,
 * which also checks the started class) or straight from their class (build); both idle the main
 * looper afterwards so posted work has run. assertApart is the shared check: box turns each view
 * into a window rectangle, and every box must be non-empty, inside the window and clear of every
 * other. Waits on server replies go through ServerSession.await with lambdas that idle the main
 * looper themselves, and where colours are checked, text must reach a contrast of at least 4.5
 * against its background. Most tests pin the screen to 360×740 dp so sizes and positions repeat
 * from run to run.
 */
package com.sysavik.user

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.gson.Gson
import com.sysavik.lib_common.bean.VersionUpdateInfo
import com.sysavik.lib_common.view.widget.ToolBarView
import com.sysavik.lib_showme.service.UpdateService
import com.sysavik.module_main.first_recommend.FirstRecommendActivity
import com.sysavik.user.center.personal_information.PersonalInformationActivity
import com.sysavik.user.center.signing.guild_detail.V2GuildDetailActivity
import com.sysavik.user.mine.account.anchor_center.AnchorCenterActivity
import com.sysavik.user.person.completeuserinfo.CompleteUserInfoActivity
import com.sysavik.user.setting.NotificationManagerActivity
import com.sysavik.lib_common.view.widget.ItemLayout
import com.sysavik.user.login.LoginActivity
import com.sysavik.user.setting.SettingActivity
import com.sysavik.module_main.ServerSession
import com.sysavik.user.center.account_management.AccountManagementActivity
import com.sysavik.user.center.account_management.phone.BindPhoneActivity
import com.sysavik.user.center.login_password.LoginPasswordActivity
import com.sysavik.user.setting.about.AboutUsActivity
import com.sysavik.user.setting.switchtheme.SwitchThemeActivity
import com.sysavik.user.setting.videoplaysetting.VideoPlaySettingActivity
import androidx.fragment.app.FragmentActivity
import android.content.Intent
import com.sysavik.user.mine.account.user_earnings.StarAndLuckyBeanActivity
import com.sysavik.user.mine.account.user_earnings.lucklyearnings.LucklyBeanFragment
import com.sysavik.module_av.square.ui.activity.MinePraisePostListActivity
import android.view.LayoutInflater
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogHintDialog
import com.sysavik.module_av.payroom.dialog.PaySetDialogFragment
import com.sysavik.showme.av.R as AvR
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import router.RouterHolder
import com.sysavik.module_av.lantaren.toparea.view.LantaRenTopInfoView
import com.sysavik.showme.av.databinding.AvLantarenPluginBinding
import android.graphics.drawable.GradientDrawable
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import android.widget.FrameLayout
import app.chat.ChatMessage
import app.video.ApiClient
import com.flyco.tablayout.CommonTabLayout
import com.sysavik.communicate.msgchat.chatview.TextChatMessage
import com.sysavik.communicate.msgchat.chatview.binder.ChatMessageBinder
import com.sysavik.communicate.msgchat.chatview.binder.OwnMessageBinder
import com.sysavik.lib_common.util.ClickThrottle
import com.sysavik.lib_common.util.compose.setContentScreenFit
import com.sysavik.lib_showme.service.profile.CurrencyService
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.user.mine.account.detail.BalanceDetailActivity
import com.sysavik.user.mine.account.user_account.elebean.EleBeanReChangeActivity
import com.sysavik.user.mine.account.user_account.elebean.MyEleBeanActivity
import com.sysavik.user.mine.account.user_account.elebean.detail.BalanceEleBeanDetailActivity
import com.sysavik.user.mine.account.user_account.elebean.dialog.DonatePackSuccessDialog
import net.weltevo.runtime.Router
import net.weltevo.runtime.WelteVo
import java.util.concurrent.TimeUnit

/** Screens a person can use: their controls are laid out where they can be seen and tapped. */
@RunWith(RobolectricTestRunner::class)
class ScreenLayoutTest {
    /**
     * A getter, not a stored value: each access asks RuntimeEnvironment again, so it always gives
     * the application Robolectric made for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Navigates by router path from the application context, then builds the activity from the
     * very intent the router started, so any extras it put there reach the screen. The started
     * class must be the expected one.
     */
    private fun <T : Activity> open(path: String, type: Class<T>): T {
        // The router is initialized before every navigation; getInstance() is called right after
        // this.
        RouterHolder.init(app)
        RouterHolder.getInstance().build(path).navigation(app)
        // The navigation is only recorded as a started intent once the main looper has run what
        // was posted to it.
        ShadowLooper.idleMainLooper()
        // Null when nothing was started, in which case the component lookup below throws and the
        // test fails there.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        // setup() runs create, start and resume; the second idle lets work the screen posted while
        // starting (layout, first loads) run before the caller looks at it.
        return Robolectric.buildActivity(type, intent).setup().get().also { ShadowLooper.idleMainLooper() }
    }

    /**
     * Gives the view's rectangle in window coordinates, so views from different parents can be
     * compared. Example: a 200×48 view placed at (40, 100) gives Rect(40, 100, 240, 148).
     */
    private fun box(view: View): Rect {
        val at = IntArray(2)
        view.getLocationInWindow(at)
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    /** Each control has a size, lies inside the window and covers none of the others. */
    private fun assertApart(window: View, controls: Map<String, View>) {
        // The window's own rectangle; contains() below needs the whole control inside it, edges
        // included.
        val screen = Rect(0, 0, window.width, window.height)
        // Keys are the names the assertion messages use; since they are map keys, two controls
        // given the same name leave only the last one checked.
        val boxes = controls.mapValues { box(it.value) }
        boxes.forEach { (name, b) ->
            assertFalse("$name has a size", b.isEmpty)
            // A control partly off screen, e.g. right = window width + 1, fails here even if it
            // has a size.
            assertTrue("$name is inside the window", screen.contains(b))
        }
        // Each unordered pair is checked once (a < b compares the names as strings, and a name
        // never meets itself). Rect.intersects needs shared area, so boxes that only touch count
        // as apart: (0, 0, 100, 50) and (100, 0, 200, 50) pass.
        for ((a, ab) in boxes) for ((b, bb) in boxes) if (a < b) assertFalse("$a and $b overlap", Rect.intersects(ab, bb))
    }

    @Test
    fun signInFormsShowTheirControlsApart() {
        // The login screen is reached through the router path, as the app opens it.
        val activity = open("/login/activity", LoginActivity::class.java)
        val window = activity.window.decorView
        fun v(id: Int) = activity.findViewById<View>(id)
        // Only the sign-in buttons this build shows are checked; a hidden one has no box and would
        // fail the size check. Each is named by its resource entry name.
        val signInButtons = listOf(R.id.iv_fb, R.id.iv_google, R.id.iv_hw, R.id.iv_line, R.id.iv_tw, R.id.iv_wx)
            .filter { v(it).visibility == View.VISIBLE }.associate { activity.resources.getResourceEntryName(it) to v(it) }
        // The phone form: the visible sign-in buttons plus the form's own controls, all held apart
        // from each other.
        assertApart(window, signInButtons + mapOf("close" to v(R.id.iv_close), "area" to v(R.id.tv_choose_area),
            "phone" to v(R.id.et_phone_num), "get code" to v(R.id.tv_verify_phone_num), "to password" to v(R.id.tv_skip_pwd_login),
            "terms" to v(R.id.pl_layout)))
        // the area code and the phone number share one row
        assertEquals(box(v(R.id.tv_choose_area)).centerY(), box(v(R.id.et_phone_num)).centerY())

        // Tapping "to password" swaps the form; the idle lets the swap be laid out before the same
        // sign-in buttons are checked again against the password form's controls.
        v(R.id.tv_skip_pwd_login).performClick()
        ShadowLooper.idleMainLooper()
        assertApart(window, signInButtons + mapOf("phone" to v(R.id.et_phone_num), "password" to v(R.id.et_input_login_password),
            "sign in" to v(R.id.tv_login), "to sms" to v(R.id.tv_phone_num_login), "forgot" to v(R.id.tv_skip_forget_pwd)))
        // The "to sms" and "forgot" links start at the same top, i.e. sit on one line.
        assertEquals(box(v(R.id.tv_phone_num_login)).top, box(v(R.id.tv_skip_forget_pwd)).top)
    }

    @Test
    fun settingsRowsShowTitlesOneUnderAnother() {
        // The settings screen comes through the router, as in the sign-in test.
        val activity = open("/setting/activity", SettingActivity::class.java)
        // The rows are all children of the about-us row's parent; every child is cast to
        // ItemLayout, so any child of another type fails the test.
        val rows = activity.findViewById<View>(R.id.layout_about_us).parent as LinearLayout
        // Bottom of the previous row, starting at 0 so the first row only needs a top of at least
        // 0; tops and bottoms are relative to the shared parent.
        var bottom = 0
        for (i in 0 until rows.childCount) {
            val row = rows.getChildAt(i) as ItemLayout
            val name = activity.resources.getResourceEntryName(row.id)
            // A title counts only when it has words and has been given a width.
            assertTrue("$name has a title", row.titleView.text.isNotBlank() && row.titleView.width > 0)
            assertTrue("$name spans the screen", row.width == rows.width && row.height > 0)
            // Rows may touch (top equal to the last bottom) but never overlap or go out of order.
            assertTrue("$name is below the row before it", row.top >= bottom)
            bottom = row.bottom
        }
        // The count is checked after the loop, so a row that fails its own check is reported by
        // name first.
        assertEquals(14, rows.childCount)
    }

    /**
     * Builds the activity straight from its class with a default intent, skipping the router; the
     * router is still initialized, since tests call RouterHolder.getInstance() on screens built
     * this way.
     */
    private fun <T : Activity> build(type: Class<T>): T {
        RouterHolder.init(app)
        return Robolectric.buildActivity(type).setup().get().also { ShadowLooper.idleMainLooper() }
    }

    /**
     * Shorthand for an activity's findViewById; the sign-in test's local v shadows it inside that
     * test.
     */
    private fun Activity.v(id: Int) = findViewById<View>(id)

    /** An account of the server's replacement, signed in on the app, with 100 Elecoins of a paid recharge
     *  ([exchange]: then exchanged for 1,000 Elebeans). */
    private fun fundedAccount(exchange: Boolean): ServerSession.Other {
        // The session starts before anyone signs in; signIn and phone come after it.
        ServerSession.start()
        // Signs a fresh phone number in, then pairs what signIn returns with the token
        // UserProfileCache holds after that sign-in, so me.post calls act for the account the app
        // is signed in as.
        val me = ServerSession.Other(ServerSession.signIn(ServerSession.phone()), UserProfileCache.getInstance().token, "")
        // The prepay call answers with the payment's id under "detail"; the notification below
        // refers to the payment by that id.
        val payment = me.post("payment-service/huawei/prepay", """{"productId":"coin_100"}""").get("detail").asString
        // The purchase report carries the payment id twice: as paymentId and as developerPayload
        // inside signtureData, which is itself a JSON string and so is serialized on its own
        // before the outer body.
        me.post("payment-service/huawei/notification", Gson().toJson(mapOf("paymentId" to payment,
            "signtureData" to Gson().toJson(mapOf("purchaseState" to 0, "productId" to "coin_100", "developerPayload" to payment)))))
        // Only with exchange = true does the account turn its Elecoins into Elebeans before any
        // screen opens.
        if (exchange) me.post("wallet-service/ele-bean/exchange", """{"itemId":2}""")
        ServerSession.dropLostPosts(CurrencyService.beanBalance, CurrencyService.coinBalance)
        // The returned account lets a test ask the server directly, e.g. for the wallet after a
        // tap.
        return me
    }

    /** Exchange Elecoins for Elebeans, reached from the wallet's elebeans: the account, both balances, the amounts
     *  100 / 1,000 / 10,000 and the exchange button lie apart; a tap on 1,000 and on the button moves 100 Elecoins to
     *  1,000 Elebeans, as the server counts them and as the screen shows. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun elebeanExchangeShowsItsAmountsAndExchanges() {
        // Funded but not exchanged: the screen should open on 100 Elecoins and 0 Elebeans.
        val me = fundedAccount(exchange = false)
        // a started app has no click throttled yet (the throttle keeps the last click on the clock each test starts over)
        (Class.forName("com.sysavik.lib_common.util.common.kt.ViewUtilsKt").getDeclaredField("clickThrottle").apply { isAccessible = true }.get(null) as ClickThrottle).reset()
        // The exchange screen is opened the way a person does, by tapping exchange on the Elebeans
        // page.
        build(MyEleBeanActivity::class.java).v(R.id.elebean_excharge).performClick()
        // Takes started intents in order and skips any that are not the exchange screen; when none
        // is left, nextStartedActivity gives null, the sequence ends and first() throws
        // NoSuchElementException.
        val intent = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == EleBeanReChangeActivity::class.java.name }
        val screen = Robolectric.buildActivity(EleBeanReChangeActivity::class.java, intent).setup().get()
        val list = screen.v(R.id.rv_recharge) as RecyclerView
        // Looks only inside the recycler's rows; null when no bound row holds that id yet.
        fun text(id: Int) = list.findViewById<TextView>(id)?.text?.toString()
        // Each try idles 20 ms of the main looper, then needs every pair to match at once;
        // ServerSession.await gets this lambda and its Boolean is what the assertions check.
        fun shows(vararg pairs: Pair<Int, String>) = ServerSession.await { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); pairs.all { text(it.first) == it.second } }
        // Amounts show with grouping separators, so 1000 reads "1,000" and 10000 "10,000";
        // elebean_count1..3 are the three offered amounts.
        assertTrue(shows(R.id.elecoin_count to "100", R.id.elebean_count to "0", R.id.elebean_count1 to "100", R.id.elebean_count2 to "1,000", R.id.elebean_count3 to "10,000"))
        // Seven controls: the account's avatar and name, both balances' labels, the three amount
        // boxes and the exchange button, named by their resource entry names.
        assertApart(screen.window.decorView, listOf(R.id.user_head, R.id.account_name, R.id.elecoin_rechange, R.id.bgv_product1, R.id.bgv_product2,
            R.id.bgv_product3, R.id.elebean_rechange).associate { screen.resources.getResourceEntryName(it) to list.findViewById<View>(it) })
        assertTrue(listOf(R.id.account_name, R.id.elecoin_rechange, R.id.elebean_rechange).all { !text(it).isNullOrBlank() })

        // Choosing the middle box, the 1,000 Elebeans offer, is expected to price it at 100
        // Elecoins.
        list.findViewById<View>(R.id.bgv_product2).performClick()
        assertTrue(shows(R.id.cost_elecoin to "Costs 100 Elecoins"))
        list.findViewById<View>(R.id.elebean_rechange).performClick()
        // After the exchange the screen shows 100 Elecoins turned into 1,000 Elebeans: coins 100 →
        // 0, beans 0 → 1,000.
        assertTrue(shows(R.id.elebean_count to "1,000", R.id.elecoin_count to "0"))
        // The server's own wallet is read too, so the screen's numbers are checked against what
        // was recorded.
        val wallet = me.post("wallet-service/wallet/my").getAsJsonObject("data")
        // Both balances are compared as one Pair, so a failure shows them side by side.
        assertEquals(1000L to 0L, wallet.get("eleBeanBalance").asLong to wallet.get("eleCoinBalance").asLong)
    }

    /** Elebean and Elecoin details: Received and Spent lie apart under the title bar, and a tap on Spent shows the
     *  spent list below them (the Elecoins' lists the 100 exchanged); a record (the 1,000 Elebeans received, the 100
     *  Elecoins spent) reads as a row, its purpose and time at the start and its amount at the end. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun balanceDetailsReachTheirSpentList() {
        // Exchanged up front: the Elebeans have a received record of 1,000 and the Elecoins a
        // spent record of 100.
        fundedAccount(exchange = true)
        // Opens the Spent tab of either details screen and returns its page's view, after checking
        // the tabs and the page's place.
        fun spent(a: FragmentActivity): View {
            val tabs = a.v(R.id.tab_layout_balance_detail) as CommonTabLayout
            assertApart(a.window.decorView, mapOf("received" to tabs.getTitleView(0), "spent" to tabs.getTitleView(1)))
            // The Spent tab is found by its shown words, the disbursement string; clickView's
            // result is true only if it tapped one.
            assertTrue(ServerSession.clickView(tabs, a.getString(R.string.balance_disbursement)))
            ShadowLooper.idleMainLooper()
            // The details pages are the fragments placed in the detail container; exactly two are
            // expected, Received first.
            val pages = a.supportFragmentManager.fragments.filter { it.id == R.id.fl_layout_balance_detail }
            // After the tap only the second page, Spent, is visible.
            assertEquals(listOf(false, true), pages.map { it.isVisible })
            val list = pages[1].requireView()
            // The list starts at or below the tabs' bottom and fills more than half the window: in
            // a 740-px-tall window, more than 370 px.
            assertTrue(box(list).top >= box(tabs).bottom && list.height > a.window.decorView.height / 2)
            return list
        }
        // a record reads as a row: what it was for and its time at the start, its amount at the end, each readable on
        // the list (the day's header too)
        fun record(a: Activity, list: View, amount: String) {
            // Collects every shown amount view under v, depth first, whose text ends with the
            // amount; a suffix match, so "+1,000" matches "1,000".
            fun shown(v: View): List<TextView> = (if (v.id == R.id.tv_amount && v.isShown && (v as TextView).text.endsWith(amount)) listOf(v) else emptyList()) +
                ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } } ?: emptyList())
            // Set inside the await lambda to the first matching amount view.
            var sum: TextView? = null
            // The message is the amount, so a failure says which record never showed.
            assertTrue(amount, ServerSession.await { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); sum = shown(list).firstOrNull(); sum != null })
            // Climbs from the amount to the ancestor whose parent is the RecyclerView, i.e. the
            // whole list row; first() throws if the amount is not inside a list.
            val row = generateSequence(sum as View) { it.parent as? View }.first { it.parent is RecyclerView }
            // The row's purpose, time and day header count only when shown and with words; the
            // amount always counts.
            val parts = listOf(R.id.tv_uses, R.id.tv_time, R.id.tv_date).map { row.findViewById<TextView>(it) }.filter { it.isShown && it.text.isNotBlank() } + sum!!
            assertApart(a.window.decorView, parts.associateBy { a.resources.getResourceEntryName(it.id) })
            val time = row.findViewById<TextView>(R.id.tv_time)
            // The time sits to the left of the amount (its right at or before the amount's left)
            // and the amount starts above the time's bottom, so they share the row.
            assertTrue(time.text.isNotBlank() && box(time).right <= box(sum!!).left && box(sum!!).top < box(time).bottom)
            // The background is the nearest opaque colour, found by climbing from the row through
            // its parents; firstNotNullOf throws if no ancestor has one.
            val back = generateSequence(row) { it.parent as? View }.firstNotNullOf { (it.background as? android.graphics.drawable.ColorDrawable)?.color?.takeIf { c -> android.graphics.Color.alpha(c) == 255 } }
            // Each part's text colour must reach a contrast of at least 4.5 against that
            // background; the message names the part that fails.
            parts.forEach { assertTrue(a.resources.getResourceEntryName(it.id), ColorUtils.calculateContrast(it.currentTextColor, back) >= 4.5) }
        }
        // The Elebeans details open on Received, where the 1,000 received record is expected.
        val beans = open("/balance_detail_ele_bean/activity", BalanceEleBeanDetailActivity::class.java)
        // The first fragment in the container is the Received page.
        val received = beans.supportFragmentManager.fragments.first { it.id == R.id.fl_layout_balance_detail }.requireView()
        record(beans, received, "1,000")
        spent(beans)
        // The Elecoins details screen, whose Spent page holds the 100 spent in the exchange.
        val coinsPage = open("/balance_detail/activity", BalanceDetailActivity::class.java)
        val coins = spent(coinsPage)
        // Waits for the first amount view in the list to end with 100 before the row is checked.
        assertTrue(ServerSession.await { coins.findViewById<TextView>(R.id.tv_amount)?.text?.endsWith("100") == true })
        record(coinsPage, coins, "100")
    }

    /** The Elebeans page's intro control opens the Elebean intro: its title, words and close read and lie apart, and a
     *  tap on close closes it. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun elebeanIntroReadsAndClosesByTaps() {
        // Only a signed-in account is needed; this test funds nothing.
        ServerSession.start()
        ServerSession.signIn(ServerSession.phone())
        val beans = build(MyEleBeanActivity::class.java)
        // The title bar's right image opens the intro dialog fragment.
        beans.v(R.id.img_title_right).performClick()
        ShadowLooper.idleMainLooper()
        // single() fails when no intro or more than one was added.
        val intro = beans.supportFragmentManager.fragments.filterIsInstance<com.sysavik.user.mine.account.user_account.elebean.dialog.EleBeanIntroDialogFragment>().single()
        val page = intro.dialog!!.window!!.decorView
        fun t(id: Int) = page.findViewById<TextView>(id)
        // Title, words and close are read in that order and must be exactly their string
        // resources.
        assertEquals(listOf(beans.getString(R.string.user_elebean_intro_title), beans.getString(R.string.user_elebean_intro), beans.getString(R.string.know)),
            listOf(R.id.title, R.id.intro, R.id.close).map { t(it).text.toString() })
        // The words are held apart by their area rather than their text view, so the whole intro
        // block must clear the title and close.
        assertApart(page, mapOf("title" to t(R.id.title), "intro" to page.findViewById(R.id.intro_text_area), "close" to t(R.id.close)))
        t(R.id.close).performClick()
        ShadowLooper.idleMainLooper()
        // A tap on close must remove the fragment, not just hide its dialog.
        assertFalse(intro.isAdded)
    }

    /** A short-video draft's row keeps "Delete" on one line. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // text measured as drawn
    fun draftRowKeepsDeleteOnOneLine() {
        // The activity serves as a themed context whose window width, fixed by the qualifiers, the
        // row is measured against.
        val a = build(NotificationManagerActivity::class.java)
        // Inflated with no parent, so only the measure below decides its size.
        val row = LayoutInflater.from(a).inflate(AvR.layout.item_video_draft, null)
        // Exactly the window's width; a height spec of 0 is UNSPECIFIED mode, so the row takes
        // whatever height its content asks for.
        row.measure(View.MeasureSpec.makeMeasureSpec(a.window.decorView.width, View.MeasureSpec.EXACTLY), 0)
        // Measuring runs the button's text layout, so lineCount is known; 1 means "Delete" did not
        // wrap.
        assertEquals(1, row.findViewById<TextView>(AvR.id.btn_delete).lineCount)
    }

    /** The room's follow prompt ("Like this host? Follow to catch the next live") reads on its fill, as drawn. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun followPromptReadsOnItsFill() {
        // A plain FragmentActivity is enough to host the Compose prompt.
        val a = build(FragmentActivity::class.java)
        val prompt = androidx.compose.ui.platform.ComposeView(a)
        // Wrapping the content gives the prompt its own size, so the bitmap below holds only the
        // prompt.
        a.setContentView(prompt, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // The prompt is shown in its not-followed state (false) with callbacks that do nothing.
        prompt.setContentScreenFit { com.sysavik.module_av.liveroomfollowguide.composeview.FollowGuideHome(androidx.compose.runtime.mutableStateOf(false), {}, {}).Render() }
        ShadowLooper.idleMainLooper()
        assertTrue(prompt.width > 0 && prompt.height > 0)
        // A bitmap the prompt's exact size; with native graphics the draw below fills it with real
        // pixels.
        val shot = android.graphics.Bitmap.createBitmap(prompt.width, prompt.height, android.graphics.Bitmap.Config.ARGB_8888)
        prompt.draw(android.graphics.Canvas(shot))
        // the fill at the prompt's start, and the words' lightest ink (left of the follow button)
        val back = shot.getPixel(2, shot.height / 2)
        // Scans the left 77% of the width (300 px wide: x 0 to 230) and the rows from a sixth of
        // the height down, and keeps the lightest pixel, the words' weakest ink against a dark
        // fill.
        val ink = (0 until (shot.width * 0.77).toInt()).flatMap { x -> (shot.height / 6 until shot.height).map { y -> shot.getPixel(x, y) } }.maxBy { ColorUtils.calculateLuminance(it) }
        // Both colours are printed as hex on failure; the fill must be fully opaque, since
        // contrast is only meaningful against an opaque colour.
        assertTrue("%x on %x".format(ink, back), android.graphics.Color.alpha(back) == 255 && ColorUtils.calculateContrast(ink, back) >= 4.5)
    }

    /** A gift pack sent: the dialog the gift pack dialogs open reads as words and closes, and the chat's own pack
     *  bubble (in the app's default dark theme) shows its amount and "You sent an Elebean pack" in colours that stand out from it. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun packSentReadsAsWords() {
        // WelteVo is initialized before Router navigates below.
        WelteVo.init()
        val page = build(FragmentActivity::class.java)
        // The route opens the gift pack result dialog on the page with type "1".
        Router("showme://donate_pack_error_success", page).withParams(mapOf("type" to "1")).navigate()
        ShadowLooper.idleMainLooper()
        // single() fails if the route added no result dialog or more than one.
        val dialog = page.supportFragmentManager.fragments.filterIsInstance<DonatePackSuccessDialog>().single()
        // The words are the first child of the dialog's background group; the cast fails if that
        // child is not a TextView.
        val words = (dialog.requireView().findViewById<ViewGroup>(R.id.clBg)).getChildAt(0) as TextView
        assertEquals(page.getString(R.string.donate_pack_success), words.text.toString())
        assertApart(dialog.dialog!!.window!!.decorView, mapOf("words" to words, "close" to dialog.requireView().findViewById(R.id.btnClose)))
        // Tapping close must remove the dialog fragment.
        dialog.requireView().findViewById<View>(R.id.btnClose).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isAdded)

        // The binder for messages the user sent.
        val binder = OwnMessageBinder(null)
        // applyTheme is an extension inside ThemeUtils, so it is called within its scope; the
        // theme is applied before the view holder is made, so the bubble picks up that theme's
        // colours.
        with(com.sysavik.lib_common.service.ThemeUtils) { page.applyTheme() }
        // The holder is made under a throwaway FrameLayout and cast to the binder's ViewHolder to
        // reach the pack views.
        val bubble = binder.createViewHolder(FrameLayout(page)) as ChatMessageBinder.ViewHolder
        // A sent-by-me message whose body is JSON the binder reads for the pack; sendAmount 30 is
        // what packCount shows.
        binder.bindViewHolder(bubble, TextChatMessage(ChatMessage().apply { msgType = 3; isSendByMe = true; msg = """{"type":1,"sendAmount":30}""" }, "", "", ""), 0)
        assertEquals(page.getString(R.string.tv_present_ele_bean_pack), bubble.packTips.text.toString())
        // The bubble's fill is read from its GradientDrawable's colour list; the cast or the !!
        // fails if the bubble has no such solid colour.
        val back = (bubble.packLayout.background as GradientDrawable).color!!.defaultColor
        // The amount and the pack words must each reach a contrast of at least 4.5 against that
        // fill.
        assertTrue(listOf(bubble.packCount, bubble.packTips).all { ColorUtils.calculateContrast(it.currentTextColor, back) >= 4.5 })
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun firstStartScreensKeepTheirButtonsAndTheChosenGender() {
        // Completing the profile after sign-up comes through the router.
        val info = open("/complete_user/info/activity", CompleteUserInfoActivity::class.java)
        assertApart(info.window.decorView, mapOf("skip" to info.v(R.id.tv_skip), "avatar" to info.v(R.id.bv_avatar),
            "birthday" to info.v(R.id.et_birthday), "male" to info.v(R.id.ll_gender_male), "female" to info.v(R.id.ll_gender_female),
            "secret" to info.v(R.id.ll_gender_secret), "code" to info.v(R.id.et_code), "commit" to info.v(R.id.bg_commit)))
        // Female is tapped to check that the choice is kept, not just drawn.
        info.v(R.id.ll_gender_female).performClick()
        // The chosen gender is a private field, read by reflection; renaming it throws
        // NoSuchFieldException.
        assertEquals("FEMALE", CompleteUserInfoActivity::class.java.getDeclaredField("gender").apply { isAccessible = true }.get(info))

        // The recommendation screen shown on first start, built straight from its class.
        val first = build(FirstRecommendActivity::class.java)
        assertApart(first.window.decorView, mapOf("skip" to first.v(R.id.tv_skip), "other" to first.v(R.id.iv_update),
            "enter" to first.v(R.id.bgv_skip)))
    }

    @Test
    fun notificationAndAnchorRowsShowTitlesAndToggles() {
        // Built straight from its class; these five rows each hold a title and a toggle.
        val notify = build(NotificationManagerActivity::class.java)
        for (id in listOf(R.id.layout_follow_video, R.id.layout_comments, R.id.layout_praise, R.id.layout_follow, R.id.layout_private_chat)) {
            val row = notify.findViewById<ItemLayout>(id)
            assertTrue(row.titleView.text.isNotBlank())
            // Each row's title and its toggle (the row's right image) must lie apart.
            assertApart(notify.window.decorView, mapOf("title" to row.titleView, "toggle" to row.findViewById(R.id.iv_right)))
        }
        // The anchor centre comes through the router.
        val anchor = open("/anchor_center/activity", AnchorCenterActivity::class.java)
        // Rows are the children of the earnings row's parent.
        val rows = anchor.v(R.id.il_earnings).parent as ViewGroup
        // Only visible ItemLayout children are checked; other children and hidden rows are
        // skipped.
        for (i in 0 until rows.childCount) (rows.getChildAt(i) as? ItemLayout)?.takeIf { it.visibility == View.VISIBLE }?.let {
            // A visible row has a title, a height and the full width of its column.
            assertTrue(it.titleView.text.isNotBlank() && it.height > 0 && it.width == rows.width)
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun guildDetailAndTitleBarKeepTheirControlsApart() {
        // Built straight from its class, with no server session.
        val guild = build(V2GuildDetailActivity::class.java)
        val window = guild.window.decorView
        // The back control is the toolbar's left text view.
        assertApart(window, mapOf("back" to guild.findViewById<ToolBarView>(R.id.toolbar).tvLeft, "apply" to guild.v(R.id.bgv_application)))
        // The cover must stay narrower than half the window.
        assertTrue(guild.v(R.id.iv_cover).width < window.width / 2)

        // The personal information screen comes through the router.
        val edit = open("/personal_information/activity", PersonalInformationActivity::class.java)
        val bar = edit.findViewById<ToolBarView>(R.id.title_bar)
        // A long title, to check that it does not push into close or done.
        bar.setTitleText("Edit your profile, your photos and the way others see you")
        // The idle lets the new title be laid out before the boxes are read.
        ShadowLooper.idleMainLooper()
        assertApart(edit.window.decorView, mapOf("close" to bar.ivClose, "title" to bar.tvCenter, "done" to bar.tvRight))
    }

    @Test
    fun optionalUpdateCanBeDeclined() {
        // An activity is resumed first; the dialog is then found through ShadowDialog, not through
        // this activity.
        build(NotificationManagerActivity::class.java)
        // Gson reads this relaxed JSON (bare keys, single quotes); forceUpdate false is the
        // optional update that can be declined.
        UpdateService.getInstance().showUpdateDialog(Gson().fromJson("{releaseNote:'Faster rooms',forceUpdate:false}", VersionUpdateInfo::class.java))
        ShadowLooper.idleMainLooper()
        // The update dialog is taken as the last dialog shown.
        val dialog = ShadowDialog.getLatestDialog()
        val cancel = dialog.findViewById<android.widget.TextView>(R.id.tv_cancel)
        // Cancel must have been laid out with a width and carry words.
        assertTrue(cancel.width > 0 && cancel.text.isNotBlank())
        cancel.performClick()
        // Checked right after the click with no idle, so the dismiss must happen within the click
        // itself.
        assertFalse(dialog.isShowing)
    }

    /** Account management, bind phone with its password steps, theme, video playback and about us: each row shows its
     *  name with its state or switch apart, and each control its words. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun accountAndSettingsScreensShowTheirWords() {
        // Each row given by id must have a title, span the window's width, and keep its title,
        // value and right image apart where they are visible.
        fun rows(a: Activity, vararg ids: Int) = ids.forEach { id ->
            val row = a.findViewById<ItemLayout>(id)
            assertTrue(a.resources.getResourceEntryName(id), row.titleView.text.isNotBlank() && row.width == a.window.decorView.width)
            // Only visible parts are checked; each is keyed by View.toString, which includes the
            // view's identity hash, so the three keys differ.
            assertApart(a.window.decorView, listOf<View>(row.titleView, row.valueView, row.findViewById(R.id.iv_right))
                .filter { it.visibility == View.VISIBLE }.associateBy { it.toString() })
        }
        // Every text shown under the window's root, for membership checks.
        fun words(a: Activity) = ServerSession.texts(a.window.decorView)
        // Checks the step a fragment event opened: its ids lie apart and its view shows at least
        // two non-blank texts.
        fun step(a: FragmentActivity, vararg ids: Int) {
            // The idle lets the fragment event's transaction run before the newest fragment is
            // taken.
            ShadowLooper.idleMainLooper()
            // The newest fragment is taken as the step just opened.
            val v = a.supportFragmentManager.fragments.last().requireView()
            assertApart(a.window.decorView, ids.associate { a.resources.getResourceEntryName(it) to v.findViewById<View>(it) })
            assertTrue(ServerSession.texts(v).count { it.isNotBlank() } >= 2)
        }
        val account = open("/account_management/activity", AccountManagementActivity::class.java)
        rows(account, R.id.layout_phone_num, R.id.layout_wx, R.id.layout_fb, R.id.layout_tw, R.id.layout_line, R.id.layout_google, R.id.layout_huawei)
        // The phone row carries a non-blank value.
        assertTrue(account.findViewById<ItemLayout>(R.id.layout_phone_num).value.isNotBlank())

        // The show_type extra picks the phone-input step as the screen's first fragment.
        val bind = Robolectric.buildActivity(BindPhoneActivity::class.java, Intent(app, BindPhoneActivity::class.java)
            .putExtra("show_type", "fragment_input_phone_num")).setup().get()
        assertApart(bind.window.decorView, listOf(R.id.tv_input_phone_num_title, R.id.tv_choose_area, R.id.et_phone_num, R.id.verify_button)
            .associate { bind.resources.getResourceEntryName(it) to bind.v(it) })
        assertTrue(listOf(R.string.bind_phone_input_title, R.string.login_tv_verify_phone_num).all { bind.getString(it) in words(bind) })
        // The fragment event moves the screen on to verifying the login password.
        bind.onFragmentEvent("fragment_vpn_feature_to_pwd", null)
        step(bind, R.id.tv_verify_login_password_title, R.id.et_old_login_password, R.id.verify_button)
        val password = build(LoginPasswordActivity::class.java)
        // With an SMS code in hand, this event opens setting a new password with its two entry
        // fields.
        password.onFragmentEvent("password_set", mapOf("sms_code" to "1234"))
        step(password, R.id.tv_input_login_password_title, R.id.et_first_input_login_password, R.id.et_second_input_login_password, R.id.verify_button)

        val theme = build(SwitchThemeActivity::class.java)
        // The light and dark theme cards lie apart.
        assertApart(theme.window.decorView, mapOf("light" to theme.v(R.id.cv_normal_themem), "dark" to theme.v(R.id.cv_dark_themem)))
        assertTrue(listOf(R.string.change_theme_light, R.string.change_theme_dark).all { theme.getString(it) in words(theme) })
        // The video playback rows: auto play and auto upload.
        rows(build(VideoPlaySettingActivity::class.java), R.id.layout_auto_play, R.id.layout_auto_upload)
        val about = build(AboutUsActivity::class.java)
        rows(about, R.id.layout_register_protocol, R.id.layout_privacy_protocol)
        // "V1.0" must be one of the shown texts exactly, not part of a longer one.
        assertTrue("V1.0" in words(about))
    }

    /** Earnings (its two tabs and both pages' rows) and My posts (its tabs over the list) keep their controls apart
     *  with their words; the search's user cell keeps a name on one line. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun earningsAndMyPostsShowTheirControlsApart() {
        // Text of a TextView, or an empty string for any other view.
        fun words(v: View) = if (v is TextView) v.text.toString() else ""
        // Earnings come through the router and open on the star coins tab.
        val earnings = open("/ele_star_and_luckly_bean/activity", StarAndLuckyBeanActivity::class.java)
        val tabs = earnings.v(R.id.view_tab) as ViewGroup
        // The tab strip's children must read exactly these two labels, in this order.
        assertEquals(listOf("Star coins", "Lucky coins"), (0 until tabs.childCount).map { words(tabs.getChildAt(it)) })
        assertApart(earnings.window.decorView, mapOf("back" to earnings.v(R.id.iv_back), "star" to tabs.getChildAt(0), "lucky" to tabs.getChildAt(1),
            "records" to earnings.v(R.id.tv_withdrawals_record), "daily" to earnings.v(R.id.cl_daily_earning), "show" to earnings.v(R.id.iv_show_status)))
        // Tapping the second tab switches to the lucky coins page.
        tabs.getChildAt(1).performClick()
        // Idles a whole second of the main looper's clock, so delayed work from the switch runs
        // too.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        // Exactly one lucky page must exist.
        val lucky = earnings.supportFragmentManager.fragments.filterIsInstance<LucklyBeanFragment>().single().requireView()
        // The lucky page's controls are looked up in that page's view, since the star page uses
        // the same ids.
        assertApart(earnings.window.decorView, mapOf("records" to lucky.findViewById(R.id.tv_withdrawals_record),
            "daily" to lucky.findViewById(R.id.cl_daily_earning), "week" to lucky.findViewById<View>(R.id.tv_week_earnings_nums)))

        val posts = build(MinePraisePostListActivity::class.java)
        val postTabs = posts.v(R.id.tab) as ViewGroup
        assertApart(posts.window.decorView, mapOf("back" to posts.v(R.id.btnBack), "mine" to postTabs.getChildAt(0), "liked" to postTabs.getChildAt(1)))
        // The post list fills more than half the window below the tabs.
        assertTrue(posts.v(R.id.viewPager).height > posts.window.decorView.height / 2)

        // The search's user cell, inflated with no parent.
        val cell = LayoutInflater.from(posts).inflate(com.sysavik.lib_showme.R.layout.item_streamer_simple, null)
        // A long nickname, to check that it does not wrap.
        val name = cell.findViewById<TextView>(R.id.tv_streamer_nickname).apply { text = "Koharu100003" }
        // A fifth of the window's width, e.g. 72 px for a 360-px window; a height spec of 0 is
        // UNSPECIFIED, so the cell takes its own height.
        cell.measure(View.MeasureSpec.makeMeasureSpec(posts.window.decorView.width / 5, View.MeasureSpec.EXACTLY), 0)
        // The name must fit on one line at that width.
        assertEquals(1, name.lineCount)
    }

    /** The short-video page's loading dots keep clear of the author's avatar and follow "+", and the voice room's top
     *  info (its fans club and nobility seats) ends above the seats. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun loadingDotsAndVoiceRoomTopKeepClearOfControls() {
        // The activity is only a host; its content is replaced below.
        val a = build(NotificationManagerActivity::class.java)
        // The short-video item layout becomes the whole content.
        a.setContentView(R.layout.item_video_play)
        ShadowLooper.idleMainLooper()
        // The dots are checked against the avatar and against the follow control one at a time, so
        // the avatar and follow control are never compared with each other.
        for (author in listOf(R.id.item_avatar, R.id.view_follow)) assertApart(a.window.decorView, mapOf("dots" to a.v(R.id.layout_loading), "author" to a.v(author)))

        // The room layout replaces the content, so the top info and the seats come from one room.
        a.setContentView(R.layout.av_activity_liveroom_audience_center_item)
        // The top info view is added to the room's float level container, as the room places it.
        val top = LantaRenTopInfoView(a).also { a.findViewById<ViewGroup>(R.id.live_room_top_info_float_view_level).addView(it) }
        // The plugin is inflated into the room's video level and attached (true); its seat area is
        // nullable in the binding, hence the !!.
        val seats = AvLantarenPluginBinding.inflate(a.layoutInflater, a.findViewById(R.id.video_level), true).seatArea!!
        ShadowLooper.idleMainLooper()
        // The seats must lie clear of both the fans club ranking and the nobility seats.
        assertApart(a.window.decorView, mapOf("seats" to seats, "fans" to top.findViewById(R.id.cl_ranking), "nobility" to top.findViewById(R.id.av_room_nobility_seat)))
    }

    /** A host's Elebricks, opened from the wallet after a fan's gift: its balances and income rows under their names, the
     *  day's income under its names; the withdrawal history's record opens its details, each under its name. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun elebricksAndItsWithdrawalsReadAsWords() {
        // The session starts before anyone signs in.
        ServerSession.start()
        // The signed-in account is the host; its id is the gift's target below.
        val host = ServerSession.signIn(ServerSession.phone())
        // Another account sends the host one gift; the Elebricks screen should then count 5 for
        // today.
        ServerSession.other().post("account-service/pkg/consumeV2", """{"propertyId":"1001","quantity":1,"target":"$host"}""")
        // Builds the first started activity of that type, skipping other started intents; throws
        // NoSuchElementException when none was started.
        fun <T : Activity> next(type: Class<T>) = Robolectric.buildActivity(type, generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == type.name }).setup().get()
        // Holds apart the given ids, looked up under root and named by their entry names.
        fun apart(a: Activity, root: View, vararg ids: Int) = assertApart(a.window.decorView, ids.associate { a.resources.getResourceEntryName(it) to root.findViewById<View>(it) })
        // Each string resource must be among root's shown texts; the failure message is the
        // missing string.
        fun reads(root: View, vararg words: Int) = words.map { root.context.getString(it) }.forEach { assertTrue(it, it in ServerSession.texts(root)) }
        // Waits for the list to hold a child, then returns the first one.
        fun first(a: Activity, list: Int) = ServerSession.await { a.findViewById<ViewGroup>(list).childCount > 0 }.let { a.findViewById<ViewGroup>(list).getChildAt(0) }

        // The wallet comes through the router; tapping its Elebricks entry starts the Elebricks
        // screen.
        open("/my_wallet/activity", com.sysavik.user.mine.account.user_account.wallet.EleWalletActivity::class.java).v(R.id.cl_elebrick).performClick()
        val bricks = next(com.sysavik.user.mine.account.elebrick.EleBrickActivity::class.java)
        // Today's earnings read 5 once the server's reply is shown.
        assertTrue(ServerSession.await { bricks.findViewById<TextView>(R.id.tv_toady_earing_nums).text == "5" })
        // Twelve controls: the record link, the balances with their titles, the daily earnings
        // block and the three earning sums.
        apart(bricks, bricks.window.decorView, R.id.tv_withdrawals_record, R.id.tv_balance, R.id.tv_can_used_balance_title, R.id.tv_can_used_balance, R.id.tv_bind_brick_title,
            R.id.tv_bind_brick, R.id.tv_withdrawing_title, R.id.tv_withdrawing, R.id.cl_daily_earning, R.id.tv_toady_earing_nums, R.id.tv_month_earing_nums, R.id.tv_total_earing_nums)
        reads(bricks.window.decorView, R.string.ele_brick_balance, R.string.ele_brick_available, R.string.ele_brick_bound, R.string.user_earnings_withdrawing,
            R.string.ele_brick_daily_earning, R.string.user_layout_today, R.string.party_record_week, R.string.user_layout_total)

        // The daily earnings block opens its detail screen.
        bricks.v(R.id.cl_daily_earning).performClick()
        val daily = next(com.sysavik.user.mine.account.elebrick.EleBrickDetailActivity::class.java)
        // The first day in the detail list.
        val day = first(daily, R.id.recyclerView)
        apart(daily, day, R.id.tv_date, R.id.cl_receive_gift, R.id.cl_room_income_sharing, R.id.cl_witdraw_fail_return, R.id.cl_recharge_elecoin, R.id.cl_witdraw)
        reads(day, R.string.user_cl_receive_gift, R.string.user_cl_room_income_sharing, R.string.user_cl_witdraw_fail_return, R.string.ele_brick_exchange_elecoin, R.string.successful_withdrawals)
        // The day's gift income reads 5, the gift sent above.
        assertEquals("5", day.findViewById<TextView>(R.id.tv_receive_gift).text.toString())

        // The withdrawals record link opens the record screen.
        bricks.v(R.id.tv_withdrawals_record).performClick()
        val records = next(com.sysavik.user.mine.account.elebrick.WithdrawRecordActivity::class.java)
        // The provider, owned by the record screen, hands back the same VmEleBrick the screen
        // already uses, so setting its value below reaches the screen.
        val vm = androidx.lifecycle.ViewModelProvider(records)[com.sysavik.user.mine.account.viewmodel.VmEleBrick::class.java]
        // Waits for the first load so the record set next is not replaced by that reply.
        assertTrue(ServerSession.await { vm.getWithdrawRecord().value != null })
        // the server's replacement makes no withdrawals: one record as the server lists it
        vm.getWithdrawRecord().value = com.sysavik.lib_common.bean.response.EleBrickWithdrawRecordResponseInfo(120.0, listOf(
            com.sysavik.lib_common.bean.response.EleBrickWithdrawRecordResponseInfoList("W100", "2024-05-01 10:00", 2, 0, 120.0, 0.0, "USD", "", "2024-05-02 09:00")))
        // The record's row, once the list has bound it.
        val row = first(records, R.id.rv_record)
        // The total and the row's amount, time, status and more arrow lie apart.
        assertApart(records.window.decorView, mapOf("total" to records.v(R.id.tv_balance), "amount" to row.findViewById(R.id.tv_withdraw_nums),
            "time" to row.findViewById(R.id.tv_time), "status" to row.findViewById(R.id.tv_type), "more" to row.findViewById(R.id.iv_more)))
        reads(records.window.decorView, R.string.withdraw_record_total, R.string.successful_withdrawals)
        // Tapping the row opens the record's details.
        row.performClick()
        val detail = next(com.sysavik.user.mine.account.elebrick.WithdrawRecordDetailActivity::class.java)
        ShadowLooper.idleMainLooper()
        // The status icon and words, the amount, the type and the three detail rows lie apart.
        apart(detail, detail.window.decorView, R.id.iv_icon_status, R.id.tv_icon_status, R.id.tv_nums, R.id.tv_type, R.id.cl_application_time, R.id.cl_application_code, R.id.cl_payment_time)
        reads(detail.window.decorView, R.string.successful_withdrawals, R.string.lantaren_wallet_elerich, R.string.withdraw_application_time,
            R.string.withdraw_application_code, R.string.withdraw_payment_time)
        // The details show the record's amount, id and payment time as given in the record above.
        assertTrue(listOf("120", "W100", "2024-05-02 09:00").all { it in ServerSession.texts(detail.window.decorView) })
    }

    /** The rankings' guild tab, with no guild ranked yet, says so in the middle of the page under its picture. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun guildRankingSaysItHasNoGuildsYet() {
        // A signed-in account is needed for the ranking screen's requests.
        ServerSession.start()
        ServerSession.signIn(ServerSession.phone())
        // Built straight from its class, with no intent extras.
        val ranking = Robolectric.buildActivity(com.sysavik.module_main.ranking.RankingActivity::class.java).setup().get()
        (ranking.v(R.id.tab_layout_level) as ViewGroup).getChildAt(2).performClick()
        // The pager holding the ranking pages; the empty notice is looked for inside it.
        val empty = ranking.findViewById<View>(R.id.vp_main_content)
        // Waits until the empty notice is shown, i.e. the guild ranking answered with nothing.
        assertTrue(ServerSession.await { empty.findViewById<View>(R.id.tv_data_empty)?.isShown == true })
        val words = empty.findViewById<TextView>(R.id.tv_data_empty)
        assertApart(ranking.window.decorView, mapOf("picture" to empty.findViewById(R.id.iv_data_empty), "words" to words))
        assertEquals(ranking.getString(R.string.guild_ranking_empty), words.text.toString())
        // Centred within 2 px: for a 360-px window the notice's centre must be 178 to 182.
        assertTrue(box(words).centerX() in ranking.window.decorView.width / 2 - 2..ranking.window.decorView.width / 2 + 2)
    }

    /** The wait shown while a chat picture or voice message uploads: its turning circle above its words. */
    @Test
    fun uploadWaitShowsItsWordsUnderTheCircle() {
        // The activity only hosts the loading dialog.
        val chat = build(NotificationManagerActivity::class.java)
        // The dialog's config is given its tip and shown on that activity.
        com.sysavik.lib_common.view.dialog.LoadingDialogFragment.LoadingDialogConfig().apply { loadTip = chat.getString(R.string.rocket_game_wait_for_a_moment) }.showDialog(chat)
        ShadowLooper.idleMainLooper()
        // The loading dialog is the last dialog shown.
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        val words = dialog.findViewById<TextView>(R.id.loading_tips)
        assertApart(dialog, mapOf("circle" to dialog.findViewById(R.id.loading_view), "words" to words))
        // The words start at or below the circle's bottom and read exactly the given tip.
        assertTrue(box(words).top >= box(dialog.findViewById(R.id.loading_view)).bottom && words.text == chat.getString(R.string.rocket_game_wait_for_a_moment))
    }

    /** The greetings screen with no greeting left shows its notice in the middle, under its picture. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun theEmptyGreetingsShowTheirNoticeInTheMiddle() {
        // A fresh account has no greetings, so the empty notice is expected.
        ServerSession.start()
        ServerSession.signIn(ServerSession.phone())
        val hi = build(com.sysavik.communicate.msgchat.hello.SayHiActivity::class.java)
        // Waits until the notice is shown; ?. keeps a missing view as false rather than a throw.
        assertTrue(ServerSession.await { hi.v(com.sysavik.lib_showme.R.id.tv_contacts_empty)?.isShown == true })
        // The picture and the notice, in that order.
        val (icon, notice) = listOf(com.sysavik.lib_showme.R.id.empty_icon, com.sysavik.lib_showme.R.id.tv_contacts_empty).map { hi.v(it) }
        assertApart(hi.window.decorView, mapOf("picture" to icon, "notice" to notice))
        // The picture ends at or above the notice's top, and the notice's centre is within 1 px of
        // the window's middle.
        assertTrue(box(icon).bottom <= box(notice).top && Math.abs(box(notice).centerX() - hi.window.decorView.width / 2) <= 1)
    }

    /** Fans medal page: a fan's card shows its badge at full height apart from its intimacy; a tap on the card shows
     *  the wear bar with the host's name, whose button wears the medal and takes it off, as the server records. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun fansMedalIsWornAndTakenOffByTaps() {
        // The session starts before both accounts are made.
        ServerSession.start()
        val me = ServerSession.signIn(ServerSession.phone())
        // A second account starts a studio, so it can be followed as a host.
        val host = ServerSession.other().apply { post("studio-service/multi/studio/start", """{"title":"Tea time"}""") }
        val api = ApiClient.getHttpService()
        // The signed-in account follows the host through the app's own API client; blockingFirst
        // waits for the answer.
        api.relationshipFollow(null, com.sysavik.lib_common.bean.RelationshipFollowReq(host.uid, "SOCIAL_HUB", null, me)).blockingFirst()
        // The profile is reloaded into the cache so the app sees the new follow.
        com.sysavik.lib_showme.service.profile.UserProfileCache.getInstance().updateFromProfile(api.mineProfileLoad(me).blockingFirst().detail)
        val page = open("/fans_medal/activity", com.sysavik.user.mine.fans.FansMedalActivity::class.java)
        val list = page.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_recycle)
        // Waits until the list holds exactly one card, the followed host's.
        assertTrue(ServerSession.await { list.childCount == 1 })
        // The card is looked up again on each use, since the list may rebind it after a tap.
        fun card() = list.getChildAt(0)
        // The badge must be at least d_22 tall, its full height.
        assertTrue("the badge is full height", card().findViewById<View>(R.id.tv_medal).height >= page.resources.getDimensionPixelSize(R.dimen.d_22))
        assertApart(page.window.decorView, mapOf("medal" to card().findViewById(R.id.tv_medal), "info" to card().findViewById(R.id.tv_info)))
        // the card's "Today:" and "LV1:" labels and its numbers stand out from the card
        val info = card().findViewById<TextView>(R.id.tv_info)
        // The card's background colour is a private field of BackgroundView, read by reflection.
        val back = com.sysavik.lib_common.view.widget.BackgroundView::class.java.getDeclaredField("color").apply { isAccessible = true }.getInt(card().findViewById(R.id.bv))
        // The colours of the info text's ForegroundColorSpans, i.e. its coloured labels and
        // numbers.
        val colours = (info.text as android.text.Spanned).let { t -> t.getSpans(0, t.length, android.text.style.ForegroundColorSpan::class.java).map { it.foregroundColor } }
        // Exactly three spans, and each of them and the text's own colour reach a contrast of at
        // least 4.5 against the card.
        assertTrue(colours.size == 3 && (colours + info.currentTextColor).all { ColorUtils.calculateContrast(it, back) >= 4.5 })

        // Tapping the card shows the wear bar.
        card().performClick()
        ShadowLooper.idleMainLooper()
        // The wear bar's text, which names the next action.
        val button = page.findViewById<TextView>(R.id.bt_name)
        // The name on the bar is matched to the adapter's entry with that nickname, whose anchor
        // id must be the host; single() fails if no entry or more than one has that name.
        assertEquals(host.uid, page.findViewById<TextView>(R.id.tv_name).text.toString().let { n -> (list.adapter as com.sysavik.user.mine.fans.FansMedalAdapter).data.single { it.anchorNickname == n }.anchorId })
        assertApart(page.window.decorView, mapOf("card" to card(), "avatar" to page.v(R.id.iv_avatar), "name" to page.v(R.id.tv_name), "button" to page.v(R.id.bt_back)))
        // First pass wears the medal, second takes it off; each expects the text for the action it
        // is about to take.
        for (wear in listOf(true, false)) {
            assertEquals(page.getString(if (wear) R.string.fans_medal_wear else R.string.fans_medal_take_off), button.text.toString())
            Thread.sleep(600) // the button takes one tap in 500 ms (SingleClick2)
            page.v(R.id.bt_back).performClick()
            // Waits until the server's medal for the host's club and the card's wear tag both
            // match the pass.
            assertTrue(ServerSession.await { api.getMyMedal().blockingFirst().items.single { it.clubId == host.uid }.isEnable == wear && card().findViewById<View>(R.id.tag_wear).isShown == wear })
        }
    }

    /** Live room dialogs: the divination's draw records and prizes (opened from its page) keep a back button and the
     *  title or the crystals' tabs at the top, the list under them; a cover's preview keeps its close button apart. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun liveRoomDialogsShowBackTitleAndCloseApart() {
        // The activity hosts the dialogs shown below.
        val room = build(NotificationManagerActivity::class.java)
        // The draw records dialog is shown through its static show.
        com.sysavik.module_av.mirora.dialog.MiroRaAwardHistoryDialog.show(room)
        ShadowLooper.idleMainLooper()
        // Each dialog is read as the last one shown; page is reused for the next dialog.
        var page = ShadowDialog.getLatestDialog().window!!.decorView
        val title = page.findViewById<TextView>(R.id.title_area)
        assertApart(page, mapOf("back" to page.findViewById(R.id.btn_back), "title" to title, "list" to page.findViewById(R.id.layout_refresh)))
        // The title reads the records string.
        assertEquals(room.getString(R.string.magic_divination_records), title.text.toString())
        // Two crystal kinds with their ids, starting on the first.
        com.sysavik.module_av.mirora.dialog.MiroRaLookAwardDialog.show(room, listOf(1L, 2L), listOf("Normal crystal", "Advanced crystal"), 0)
        ShadowLooper.idleMainLooper()
        page = ShadowDialog.getLatestDialog().window!!.decorView
        // The back button, the crystal tabs and the prize pages lie apart.
        assertApart(page, mapOf("back" to page.findViewById(R.id.btn_back), "tabs" to page.findViewById(R.id.tab_layout), "prizes" to page.findViewById(R.id.view_pager)))
        // The cover preview dialog is shown in the activity.
        com.sysavik.module_av.mlvb.ui.dialog.CoverPreviewDialog(null).showInActivity(room, true)
        ShadowLooper.idleMainLooper()
        page = ShadowDialog.getLatestDialog().window!!.decorView
        // Close, the big preview and the small preview lie apart.
        assertApart(page, mapOf("close" to page.findViewById(R.id.img_close), "big" to page.findViewById(R.id.img_cover_preview_big), "small" to page.findViewById(R.id.img_cover_preview_small)))
    }

    /** Guild signing: the apply button's live-type dialog reads its two cards as words, and Live leads to the live kinds. */
    @Test
    fun guildSignTypeCardsReadAsWords() {
        // A signed-in account is needed before applying.
        ServerSession.start()
        ServerSession.signIn(ServerSession.phone())
        val guild = build(V2GuildDetailActivity::class.java)
        // The apply button opens the live-type dialog.
        guild.v(R.id.bgv_application).performClick()
        ShadowLooper.idleMainLooper()
        // single() fails if the tap added no type dialog or more than one.
        val root = guild.supportFragmentManager.fragments.filterIsInstance<com.sysavik.user.center.signing.guild_detail.dialog.GuildSignTypeDialog>().single().dialog!!.window!!.decorView
        // Both cards' words, Live and party, are among the dialog's shown texts.
        assertTrue(ServerSession.texts(root).containsAll(listOf(guild.getString(R.string.live), guild.getString(R.string.user_live_record_tab_party))))
        // clickText gives true only if it found and tapped the Live words.
        assertTrue(ServerSession.clickText(root, guild.getString(R.string.live)))
        // Waits until the live kinds show, here the looks string.
        assertTrue(ServerSession.await { guild.getString(R.string.lantaren_looks) in ServerSession.texts(root) })
    }

    /** Settings' language and region lists: rows tall enough to tap, and the tapped row alone shows its mark beside its name. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun languageAndRegionMarkTheChosenRow() {
        // Both screens are built before the loop starts; each is then checked the same way.
        for (page in listOf(build(com.sysavik.user.setting.LanguageActivity::class.java), build(com.sysavik.user.setting.region.RegionActivity::class.java))) {
            val rows = page.findViewById<ViewGroup>(R.id.rv_recycle)
            // The last bound row is tapped, so it is not a row already chosen by default.
            val row = rows.getChildAt(rows.childCount - 1)
            // A row at least d_44 tall is tall enough to tap.
            assertTrue(row.height >= page.resources.getDimensionPixelSize(R.dimen.d_44))
            row.performClick()
            ShadowLooper.idleMainLooper()
            // A row counts as marked when its mark is shown and has a drawable.
            val marked = (0 until rows.childCount).map { rows.getChildAt(it) }.filter { r ->
                r.findViewById<android.widget.ImageView>(R.id.iv_selected).let { it.isShown && it.drawable != null } }
            // Exactly the tapped row is marked, no other.
            assertEquals(listOf(rows.getChildAt(rows.childCount - 1)), marked)
            // The mark and the name lie apart on the marked row.
            assertApart(page.window.decorView, mapOf("name" to marked[0].findViewById(R.id.tv_name), "mark" to marked[0].findViewById(R.id.iv_selected)))
        }
    }

    /** The gift wall and dress wall keep back and rules apart above their lists, the dress wall's rules page reads its
     *  words, and the live tab of dress-up keeps its preview, its two kinds and Wear apart. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun wallsAndLiveDressUpKeepTheirControlsApart() {
        // Both walls share their ids, so one loop checks both.
        for (type in listOf(com.sysavik.user.person.giftwall.GiftWallActivity::class.java, com.sysavik.user.person.skinwall.SkinWallActivity::class.java)) {
            // Built straight from its class.
            val wall = build(type)
            assertApart(wall.window.decorView, mapOf("back" to wall.v(R.id.fl_back), "rules" to wall.v(R.id.fl_more), "list" to wall.v(R.id.rv_gift_wall)))
        }
        val rules = build(com.sysavik.user.person.skinwall.SkinWallDescActivity::class.java)
        // The rules page's three words blocks.
        val words = listOf(R.id.tv_gift_card, R.id.tv_skin_card, R.id.tv_other).map { rules.findViewById<TextView>(it) }
        assertTrue(words.all { it.text.isNotBlank() })
        // Keyed by their texts; two blocks with the same words would leave only one in the map.
        assertApart(rules.window.decorView, words.associateBy { it.text.toString() })
        // Config type 1 in the extra opens dress-up on its live tab.
        val dress = Robolectric.buildActivity(com.sysavik.user.dress_up.SyviNexConfigActivity::class.java,
            Intent(app, com.sysavik.user.dress_up.SyviNexConfigActivity::class.java).putExtra("dress_up_config_type", 1)).setup().get()
        ShadowLooper.idleMainLooper()
        // The live cover page; single() fails if none or more than one was added.
        val cover = dress.supportFragmentManager.fragments.filterIsInstance<com.sysavik.user.dress_up.live_cover.SyviNexCoverFragment>().single().requireView()
        val kinds = cover.findViewById<ViewGroup>(R.id.tabLayout)
        // The preview, the two kinds (entrance and frame) and Wear lie apart.
        assertApart(dress.window.decorView, mapOf("preview" to cover.findViewById(R.id.layout_img_live_cover), "entrance" to kinds.getChildAt(0),
            "frame" to kinds.getChildAt(1), "wear" to cover.findViewById(R.id.tv_save)))
    }

    /** A post's pictures, opened full screen: their count at the top and a dot for each picture at the bottom. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun postPicturesPreviewShowsCountAndDots() {
        // The activity only hosts the preview launch.
        val square = build(NotificationManagerActivity::class.java)
        val pictures = listOf("http://localhost:1/a.jpg", "http://localhost:1/b.jpg")
        // The picture library is made ready before the preview starts.
        ServerSession.pictureLibraryReady()
        // The launcher is invoked at once with the two pictures as JPEG media; it starts the
        // preview activity.
        com.sysavik.module_av.weltevo.PreviewLauncher(com.sysavik.lib_common.bean.MediaPreviewData(mediaList = pictures), square,
            ArrayList(pictures.map { com.sysavik.lib_showme.utils.preview.EleMedia().apply { path = it; mimeType = "image/jpeg" } }), com.sysavik.module_av.weltevo.LiveRouteActions())()
        // The preview's class is taken from the started intent, not named here.
        val intent = shadowOf(app).nextStartedActivity
        // Built from that very intent, so the pictures it carries reach the preview.
        val preview = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        ShadowLooper.idleMainLooper()
        val dots = preview.v(R.id.ll_point) as ViewGroup
        // One dot for each of the two pictures.
        assertEquals(2, dots.childCount)
        assertApart(preview.window.decorView, mapOf("count" to preview.v(com.luck.picture.lib.R.id.ps_tv_title), "dots" to dots))
        // The dots start below the window's middle.
        assertTrue(box(dots).top > preview.window.decorView.height / 2)
    }

    /** A room's confirmation reads its question above its buttons, side by side with their words (one button when it only
     *  tells); a paid room's prices each read their coin and amount side by side in their box. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun roomConfirmationsAndPaidRoomPricesReadApart() {
        // A host for the dialogs below.
        val a = ServerSession.host(androidx.fragment.app.Fragment())
        // Shows a hint dialog in the host, lets it run and returns the newest dialog's root.
        fun shown(d: LiveRoomDialogHintDialog): View { d.showInActivity(a, true); ShadowLooper.idleMainLooper(); return ShadowDialog.getLatestDialog().window!!.decorView }
        // Views under root for the given ids, named by their entry names.
        fun v(root: View, vararg ids: Int) = ids.associate { root.resources.getResourceEntryName(it) to root.findViewById<View>(it) }
        // Confirm and cancel are passed as the dialog's two buttons.
        val ask = shown(LiveRoomDialogHintDialog.newInstance("Delete this text?", a.getString(R.string.confirm), a.getString(R.string.cancel)))
        assertApart(ask, v(ask, AvR.id.tv_title, AvR.id.bg_cancel, AvR.id.bg_commit))
        // The texts read question, cancel, confirm: cancel comes before confirm on screen.
        assertEquals(listOf("Delete this text?", a.getString(R.string.cancel), a.getString(R.string.confirm)), ServerSession.texts(ask))
        // The fourth argument gives the one-button form that only tells.
        val tell = shown(LiveRoomDialogHintDialog.newInstance("Too long", a.getString(R.string.know), "", true))
        assertApart(tell, v(tell, AvR.id.tv_title, AvR.id.bg_commit))
        // Only the message and its one button show.
        assertEquals(listOf("Too long", a.getString(R.string.know)), ServerSession.texts(tell))

        // Two prices, 100 and 1000, with free times 0 and 30.
        PaySetDialogFragment.PaySetArgs().apply { priceList = listOf(100, 1000); freeTimeList = listOf(0, 30) }.showDialog(a)
        ShadowLooper.idleMainLooper()
        val prices = ShadowDialog.getLatestDialog().window!!.decorView
        // Each price box with the amount it must show.
        for ((price, amount) in listOf(AvR.id.ppv_first_coin_pay_setting_dialog to "100", AvR.id.ppv_second_coin_pay_setting_dialog to "1000")) {
            val cell = prices.findViewById<View>(price)
            assertApart(prices, v(cell, AvR.id.av_icon_pay_layout, AvR.id.tv_number_pay_layout))
            // The coin and the amount lie inside their own box.
            assertTrue(listOf(AvR.id.av_icon_pay_layout, AvR.id.tv_number_pay_layout).all { box(cell).contains(box(cell.findViewById(it))) })
            // A box's only text is its amount, as given, with no grouping: "1000".
            assertEquals(listOf(amount), ServerSession.texts(cell))
        }
    }

    /** Home's Following page shows its four tabs apart and a tap opens that page; the live room's message panel keeps its
     *  title over its empty notice; a divination pack's detail keeps its name beside close, which closes it; and
     *  dress-up's Entry page keeps its two kinds and Wear apart. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun followTabsAndRoomPanelsShowTheirControlsApart() {
        // A signed-in account is needed for the Following page's requests.
        ServerSession.start()
        ServerSession.signIn(ServerSession.phone())
        val host = build(NotificationManagerActivity::class.java)
        // The Following page is made by router path as a fragment, not opened as a screen.
        val follow = RouterHolder.getInstance().build("/follow/fragment_new").navigation() as androidx.fragment.app.Fragment
        // commitNow adds it at once into the activity's content.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, follow).commitNow()
        ShadowLooper.idleMainLooper()
        val tabs = follow.requireView().findViewById<ViewGroup>(R.id.tab_follows)
        // The tabs are named by their own words.
        assertApart(host.window.decorView, (0 until tabs.childCount).associate { (tabs.getChildAt(it) as TextView).text.toString() to tabs.getChildAt(it) })
        // Tapping the third tab must switch the pager to page 2.
        tabs.getChildAt(2).performClick()
        // Checked with no idle, so the click itself must set the page.
        assertEquals(2, follow.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp_container).currentItem)

        // The message panel, shown without a session.
        com.sysavik.communicate.msgchat.sessionview.ChatSessionListDialogFragment().showInActivity(host, false)
        ShadowLooper.idleMainLooper()
        var panel = ShadowDialog.getLatestDialog().window!!.decorView
        // The panel's title and empty notice lie apart.
        assertApart(panel, mapOf("title" to panel.findViewById(R.id.tv_title), "empty" to panel.findViewById(R.id.tv_multi_empty)))
        // A pack's detail dialog with its name.
        com.sysavik.module_av.mirora.dialog.MiroRaLookAwardDetailDialog.show(host, 70103, "Starter pack")
        ShadowLooper.idleMainLooper()
        val pack = ShadowDialog.getLatestDialog()
        panel = pack.window!!.decorView
        assertApart(panel, mapOf("name" to panel.findViewById(R.id.gift_pack_name), "close" to panel.findViewById(R.id.close)))
        panel.findViewById<View>(R.id.close).performClick()
        ShadowLooper.idleMainLooper()
        // A tap on close must hide the pack's dialog.
        assertFalse(pack.isShowing)

        // Dress-up, built straight from its class.
        val dress = build(com.sysavik.user.dress_up.SyviNexConfigActivity::class.java)
        (dress.v(R.id.tabLayout) as ViewGroup).getChildAt(3).performClick()
        ShadowLooper.idleMainLooper()
        // The Entry page opened by the fourth tab; single() fails if none or more than one.
        val entry = dress.supportFragmentManager.fragments.filterIsInstance<com.sysavik.user.dress_up.user_welcomme.SyviNexEnterFragment>().single().requireView()
        val kinds = entry.findViewById<ViewGroup>(R.id.tabLayout)
        // The two kinds (welcome and effect) and Wear lie apart.
        assertApart(dress.window.decorView, mapOf("welcome" to kinds.getChildAt(0), "effect" to kinds.getChildAt(1), "wear" to entry.findViewById(R.id.tv_save)))
        // the welcome list's reply is laid out here, not in the next test (where the app's thread would post it)
        val welcome = dress.supportFragmentManager.fragments.filterIsInstance<com.sysavik.user.dress_up.user_welcomme.SyviNexEnterFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<com.sysavik.user.dress_up.user_welcomme.SyviNexUserWelcomeFragment>().single()
        // The view and all views under it, depth first.
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        // Waits until some list under the welcome page has a row; a page with no view yet counts
        // as false.
        assertTrue(ServerSession.await { welcome.view?.let { all(it).any { l -> l is androidx.recyclerview.widget.RecyclerView && l.childCount > 0 } } == true })
    }

    /** Pieces a room or a video shows: the go-live sheet's three choices, the video progress card's bar and percentage,
     *  the host's link window (a linker's seat, close and the status) and the mini room's leave strip lie apart. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun roomAndVideoPiecesShowTheirWordsApart() {
        // The activity hosts the sheet, the card and the room pieces.
        val a = build(NotificationManagerActivity::class.java)
        // The go-live sheet is shown and its root read.
        val sheet = livedialog.LiveEntryDialog(a, true).apply { show() }.window!!.decorView
        ShadowLooper.idleMainLooper()
        val choices = listOf(R.id.tiv_live, R.id.tiv_create_topic, R.id.tiv_obs_live).map { sheet.findViewById<TextView>(it) }
        // The three choices, named by their words.
        assertApart(sheet, choices.associateBy { it.text.toString() })
        assertTrue(choices.all { it.text.isNotBlank() })
        // The progress card, shown at 42.
        val card = com.sysavik.module_av.CircleProgressDialog(a).apply { show(); setDownloadProgress(42) }.window!!.decorView
        ShadowLooper.idleMainLooper()
        assertApart(card, mapOf("bar" to card.findViewById(R.id.pb_down), "percent" to card.findViewById(R.id.tv_progress)))
        // 42 reads "42%".
        assertEquals("42%", card.findViewById<TextView>(R.id.tv_progress).text.toString())

        // The link window and the leave strip are added straight to the content.
        val content = a.findViewById<ViewGroup>(android.R.id.content)
        val link = com.sysavik.module_av.multilink.view.SytaToWindowView(a).also { content.addView(it) }
        // One linker in one seat.
        link.updateSeats(linkedSetOf(com.sysavik.module_av.multilink.view.SytaToWindowView.SeatInfo("s1", "", "7")))
        // The status text is set to waiting.
        link.binding!!.avRoomLinkStatus.text = a.getString(AvR.string.av_room_link_status_waiting)
        val leave = com.sysavik.module_av.lantaren.mini.floatingwindow.view.LeaveAreaView(a)
        // The strip spans the content's width at its own height.
        content.addView(leave, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        ShadowLooper.idleMainLooper()
        // The linker's seat, close and status lie apart.
        assertApart(a.window.decorView, mapOf("seat" to link.binding!!.sytaTo1, "close" to link.binding!!.closeBnt, "status" to link.binding!!.avRoomLinkStatus))
        // The strip is exactly d_88 tall.
        assertEquals(a.resources.getDimensionPixelSize(R.dimen.d_88), leave.height)
        // The exit icon lies inside the strip and has a width.
        assertTrue(box(leave).contains(box(leave.binding.exitIcon)) && leave.binding.exitIcon.width > 0)
    }

    /** A paid room's setup whose config leaves out its first price (-1) starts on the first price it shows, and its OK
     *  sets the room to that price. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun aPaidRoomSetupSetsAPriceItShows() {
        // A host for the paid room's setup dialog.
        val a = ServerSession.host(androidx.fragment.app.Fragment())
        var price: Int? = null
        // -1 leaves out the first price, so 100 is the first price shown; the submit invoker keeps
        // the price it is given.
        PaySetDialogFragment.PaySetArgs().apply { priceList = listOf(-1, 100); freeTimeList = listOf(30); submitInvoker = { _, p, _, _ -> price = p } }
            .showDialog(a)
        ShadowLooper.idleMainLooper()
        // performClick gives true only if OK has a click listener.
        assertTrue(ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(AvR.id.tv_ok_pay_setting_dialog).performClick())
        // OK must set the room to 100, the price the dialog starts on.
        assertEquals(100, price)
    }
}
