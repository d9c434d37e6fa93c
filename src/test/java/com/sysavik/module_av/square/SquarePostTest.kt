package com.sysavik.module_av.square

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.widget.CheckBox
import androidx.core.graphics.ColorUtils
import app.span.LevelTagSpan
import com.sysavik.module_av.mlvb.ui.activity.LiveRooms
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import app.boost.FlutterBoostManager
import app.flutter.IntentParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.sysavik.lib_common.bean.SquareRewardRankingListData
import com.sysavik.lib_common.bean.response.ResponseTopicHotTagsInfo
import com.sysavik.lib_common.square.network.bean.SquareItemDetail
import com.sysavik.lib_common.util.ClickThrottle
import com.sysavik.lib_showme.service.RichTextParserService
import com.sysavik.lib_showme.view.widget.dialog.CommonAlertDialog
import com.sysavik.lib_showme.square.network.bean.PostComment
import com.sysavik.module_av.ServerAccounts
import com.sysavik.module_av.square.ui.activity.CreateTopicActivity
import com.sysavik.module_av.square.ui.activity.MinePraisePostListActivity
import com.sysavik.module_av.square.ui.activity.PostDetailActivity
import com.sysavik.module_av.square.ui.binder.NoMoreBinder
import com.sysavik.module_av.square.ui.fragment.SquarePostTypeFragment
import com.sysavik.module_av.square.ui.widget.GiftRewardDialog
import com.sysavik.module_av.square.ui.widget.HotTopicTagDialog
import com.sysavik.module_av.square.ui.widget.PostCommentDetailDialog
import com.sysavik.module_av.square.ui.widget.RewardRankDialogFragment
import com.sysavik.module_av.square.ui.widget.SquareMoreDialog
import com.sysavik.lib_common.view.dialog.share.ShareDialog
import com.sysavik.module_av.square.vm.SquarePostListViewModel
import com.sysavik.module_av.square.vm.VMCreateTopic
import com.sysavik.module_av.square.vm.VMSquareMore
import com.sysavik.showme.av.R
import java.io.File
import java.util.concurrent.TimeUnit
import net.fennerel.lib.MultipleViewTypeAdapter
import net.weltevo.runtime.WelteVo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import router.RouterHolder
import server.StubServer
import xk.DefaultInterceptor

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // (the class's one sandbox) text measured as drawn
class SquarePostTest {
    private val app = RuntimeEnvironment.getApplication()
    private val phone = (System.nanoTime() % 100_000_000).toString().padStart(8, '1')

    private fun start() {
        StubServer.start()
        ARouter.openDebug(); runCatching { ARouter.getInstance().destroy() }
        RouterHolder.init(app)
        if (WelteVo.getInterceptors().interceptors().none { it is DefaultInterceptor }) WelteVo.init() // the app's links
        // The app's start: the Flutter engine with its Dart side (the rich-text module writes and reads the posts' text)
        if (FlutterBoostManager.getInstance().context == null) IntentParams.initFlutterBoost(app)
        RichTextParserService.init(app)
        // A started app has no click throttled yet; the throttle keeps its last click on Robolectric's clock, which each test starts over
        (Class.forName("com.sysavik.lib_common.util.common.kt.ViewUtilsKt").getDeclaredField("clickThrottle").apply { isAccessible = true }.get(null) as ClickThrottle).reset()
    }

    private fun FragmentActivity.fragments(): List<Fragment> {
        fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        return all(supportFragmentManager.fragments)
    }

    /** The square tab; its first page lists the recommended posts. */
    private fun square(): SquarePostTypeFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val main = ARouter.getInstance().build("/square/post/fragment").navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, main).commitNow()
        return ServerAccounts.await("the square") {
            activity.fragments().filterIsInstance<SquarePostTypeFragment>().firstOrNull()?.takeIf { it.vm.listData.value != null }
        }
    }

    /** A signed-in user posts a text with a picture to the square; it is listed in My posts and in the square with the
     *  uploaded picture, and another account's like and comment show on the post's page. */
    @Test
    fun aPostWithAPictureIsListedAndShowsAnotherAccountsLikeAndComment() {
        start()
        val me = ServerAccounts.signInApp("7$phone")
        val picture = File(app.cacheDir, "beach.jpg").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.CYAN) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }

        // The post screen: the text, a picture chosen in the gallery (the picker hands its choice to the screen's
        // result listener), then publish.
        val screen = Robolectric.buildActivity(CreateTopicActivity::class.java).setup()
        val post = screen.get()
        post.findViewById<EditText>(R.id.et_input).setText("Low tide this morning #beach#")
        val media = post.findViewById<RecyclerView>(R.id.rv_medal).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        com.sysavik.module_main.ServerSession.pictureLibraryReady()
        media.getChildAt(0).performClick()
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply {
            path = picture.path; realPath = picture.path; mimeType = "image/jpeg"; width = 40; height = 30
        }))
        post.toolBarView.tvRight.performClick()
        ShadowLooper.idleMainLooper()
        // The warning that a media post goes over mobile data (none once uploads over mobile data are allowed).
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.bv_positive)?.performClick()
        assertEquals(1, ServerAccounts.await("the post to be published") { ViewModelProvider(post)[VMCreateTopic::class.java].createTopicResult.value }.code)
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        assertTrue(post.isFinishing) // the screen closes once the post is published
        // and opens My posts, whose first page lists the post
        val myPosts = Robolectric.buildActivity(MinePraisePostListActivity::class.java, ServerAccounts.opened(MinePraisePostListActivity::class.java)).setup().get()
        ServerAccounts.await("the post in My posts") {
            myPosts.fragments().filterIsInstance<SquarePostTypeFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.let { l ->
                (0 until l.childCount).any { l.getChildAt(it).findViewById<TextView>(R.id.tvContent)?.text?.toString() == "Low tide this morning #beach#" } }
        }
        screen.pause().stop().destroy()
        val create = VMCreateTopic()
        create.loadHotTopicTag() // the topics offered when posting: its topic is among them
        ServerAccounts.await("the topic") { create.hotTopicTags.value?.any { it.topic == "#beach#" } }

        val square = square()
        val listed = square.vm.listData.value!!.filterIsInstance<SquareItemDetail>().single { it.userInfo?.userId == me.uid }
        assertEquals("Low tide this morning #beach#", listed.moment!!.content!!.replace(Regex("<[^>]*>"), ""))
        val shown = ServerAccounts.bytes(listed.moment!!.pictureList!!.single().thumbnail!!)
        assertEquals(40 to 30, BitmapFactory.decodeByteArray(shown, 0, shown.size).let { it.width to it.height })

        val other = ServerAccounts.other("6$phone")
        val id = listed.moment!!.id!!
        ServerAccounts.call(other, "square-service/ee/thumpUp/thump", ServerAccounts.json(mapOf("contentId" to id, "contentUserId" to me.uid, "type" to 1)))
        ServerAccounts.call(other, "square-service/ee/comment/release", ServerAccounts.json(mapOf("comment" to "Lovely light", "contentId" to id, "contentUserId" to me.uid)))

        val list = square.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val position = square.vm.listData.value!!.indexOf(listed)
        list.scrollToPosition(position); ShadowLooper.idleMainLooper()
        val item = list.findViewHolderForAdapterPosition(position)!!.itemView
        ServerAccounts.await("the post's text") { item.findViewById<TextView>(R.id.tvContent).text.toString() == "Low tide this morning #beach#" }
        item.performClick() // opens the post's page
        ShadowLooper.idleMainLooper()
        val detail = Robolectric.buildActivity(PostDetailActivity::class.java, ServerAccounts.opened(PostDetailActivity::class.java)).setup().get()
        val items = ServerAccounts.await("the post's page") { detail.postDetailViewModel.items.value?.takeIf { it.any { i -> i is PostComment } } }
        val shownPost = items.filterIsInstance<SquareItemDetail>().single()
        assertEquals(1L to 1L, shownPost.likeNum to shownPost.commentNum)
        assertEquals(listOf("Lovely light" to other.uid), items.filterIsInstance<PostComment>().map { it.comment to it.source })
        val rows = detail.findViewById<RecyclerView>(R.id.recyclerView).adapter as MultipleViewTypeAdapter
        assertEquals(1, ServerAccounts.await("the page's rows") { rows.items.takeIf { it.any { i -> i is PostComment } } }.count { it is SquareItemDetail })
        // the author's own comment is written as rich text, which its row shows as text
        detail.postDetailViewModel.sendComment("Thank you", id, me.uid, null, null)
        val mine = ServerAccounts.await("my comment") { detail.postDetailViewModel.items.value?.filterIsInstance<PostComment>()?.firstOrNull { it.source == me.uid } }
        assertEquals("Thank you", mine.commentRichText?.takeIf { mine.comment.contains("<?xml") }.toString())
        // the author answers the other's comment: the comment's replies open on a sheet with a fill of its own, every word on it readable
        val lovely = items.filterIsInstance<PostComment>().single { it.source == other.uid }
        detail.postDetailViewModel.sendComment("Glad you like it", id, me.uid, lovely.commentId, null)
        val page = detail.findViewById<RecyclerView>(R.id.recyclerView)
        ServerAccounts.await("the reply under the comment") {
            rows.items.indexOfFirst { it is PostComment && it.commentId == lovely.commentId && !it.comments.isNullOrEmpty() }.takeIf { it >= 0 }?.let { p ->
                page.scrollToPosition(p); ShadowLooper.idleMainLooper()
                page.findViewHolderForAdapterPosition(p)?.itemView?.findViewById<View>(R.id.llSubComment)?.takeIf { it.isShown } }
        }.performClick()
        val sheet = ServerAccounts.await("the replies sheet") { detail.supportFragmentManager.fragments.filterIsInstance<PostCommentDetailDialog>().firstOrNull()?.view }
        val thread = sheet.findViewById<RecyclerView>(R.id.recyclerView)
        ServerAccounts.await("the comment and its reply") { thread.childCount == 2 }
        val fill = (sheet.background as? ColorDrawable)?.color ?: Color.TRANSPARENT
        assertEquals("the replies sheet's fill is opaque", 255, Color.alpha(fill))
        // (the input bar below has its own fill)
        fun texts(v: View): List<TextView> = if (v is TextView) listOf(v) else if (v.id == R.id.commentWidget) emptyList()
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()
        val words = texts(sheet).filter { it.isShown && it.text.isNotBlank() }
        assertTrue("the reply on the sheet", words.any { it.text.contains("Glad you like it") })
        for (text in words) assertTrue("${text.text} reads on the fill", ColorUtils.calculateContrast(text.currentTextColor, fill) >= 4.5)
        // the post editor's Topic opens the hot topics on a sheet with a fill of its own, its title and topics readable on it
        val editor = Robolectric.buildActivity(CreateTopicActivity::class.java).setup().get()
        ServerAccounts.await("the editor's hot tags") { (editor.findViewById<RecyclerView>(R.id.rv_tags).adapter as MultipleViewTypeAdapter).items.any { (it as ResponseTopicHotTagsInfo).topic == "#beach#" } }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // a later tap than the last
        editor.findViewById<View>(R.id.tv_topic_tag).performClick()
        val topics = ServerAccounts.await("the hot topic sheet") { editor.supportFragmentManager.fragments.filterIsInstance<HotTopicTagDialog>().firstOrNull()?.view }
        val topicWords = ServerAccounts.await("the sheet's topics") { texts(topics).filter { it.isShown && it.text.isNotBlank() }.takeIf { w -> w.any { it.text == "#beach#" } } }
        val topicFill = (topics.background as? ColorDrawable)?.color ?: Color.TRANSPARENT
        assertEquals("the hot topic sheet's fill is opaque", 255, Color.alpha(topicFill))
        for (text in topicWords) assertTrue("${text.text} reads on the hot topic sheet's fill", ColorUtils.calculateContrast(text.currentTextColor, topicFill) >= 4.5)
    }

    /** A long post made in the app (its text stored as rich text) wraps inside its row in the feed, from the row's start. */
    @Test
    @Config(qualifiers = "w360dp-h740dp-xhdpi")
    fun aLongPostMadeInTheAppWrapsInsideItsRow() {
        start()
        val me = ServerAccounts.signInApp("1$phone")
        val words = "Paper lanterns on the old bridge #oldtown# #lanterns# #noodles#"
        val screen = Robolectric.buildActivity(CreateTopicActivity::class.java).setup()
        screen.get().findViewById<EditText>(R.id.et_input).setText(words)
        screen.get().toolBarView.tvRight.performClick()
        assertEquals(1, ServerAccounts.await("the post to be published") { ViewModelProvider(screen.get())[VMCreateTopic::class.java].createTopicResult.value }.code)
        screen.pause().stop().destroy()
        val square = square()
        val list = square.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val position = square.vm.listData.value!!.indexOfFirst { it is SquareItemDetail && it.userInfo?.userId == me.uid }
        list.scrollToPosition(position); ShadowLooper.idleMainLooper()
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        val text = ServerAccounts.await("the post's text laid out") { row.findViewById<TextView>(R.id.tvContent).takeIf { it.text.toString() == words && !it.isLayoutRequested } }
        val (box, rowBox) = LiveRooms.box(text) to LiveRooms.box(row)
        assertTrue("the text's ${text.lineCount} line(s) at $box in the row at $rowBox", text.lineCount > 1 && box.left >= rowBox.left && box.right <= rowBox.right &&
            words.substring(0, text.layout.getLineEnd(0)).startsWith("Paper ") && text.layout.getLineLeft(0) == 0f)
    }

    /** On the post screen, Add in the link dialog with no link typed adds nothing: the dialog stays open. */
    @Test
    fun anEmptyLinkKeepsTheLinkDialogOpen() {
        start()
        ServerAccounts.signInApp("2$phone")
        val post = Robolectric.buildActivity(CreateTopicActivity::class.java).setup().get()
        post.findViewById<View>(R.id.tv_link).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.bv_add).performClick()
        assertTrue("the link dialog stays open", dialog.isShowing)
    }

    /** Two pictures picked for a post; the preview opened on the second, swiped back to the first, deletes the first. */
    @Test
    fun deletingInThePreviewRemovesThePictureShown() {
        start()
        ServerAccounts.signInApp("0$phone")
        val post = Robolectric.buildActivity(CreateTopicActivity::class.java).setup().get()
        val media = post.findViewById<RecyclerView>(R.id.rv_medal).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        com.sysavik.module_main.ServerSession.pictureLibraryReady()
        media.getChildAt(0).performClick()
        val picked = listOf("first.jpg", "second.jpg").mapIndexed { i, name -> LocalMedia().apply {
            id = i + 1L; path = File(app.cacheDir, name).path; realPath = path; mimeType = "image/jpeg"; width = 40; height = 30 } }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(ArrayList(picked))
        ServerAccounts.await("the two pictures") { media.apply { measure(0, 0); layout(0, 0, 1080, 1920) }.takeIf { it.childCount == 3 } }
        media.getChildAt(1).performClick() // the second picture opens the preview
        SelectorProviders.getInstance().selectorConfig.onExternalPreviewEventListener.onPreviewDelete(0)
        val left = ServerAccounts.await("one picture left") { (media.adapter as MultipleViewTypeAdapter).items.filterIsInstance<LocalMedia>()
            .mapNotNull { it.path?.takeIf(String::isNotEmpty) }.takeIf { it.size == 1 } }
        assertEquals(listOf(picked[1].path), left)
    }

    /** The signed-in user's square tab shows the post icon; it opens the screen that writes a post. */
    @Test
    fun thePostIconOpensTheCreateScreen() {
        start()
        ServerAccounts.signInApp("9$phone")
        val container = square().requireActivity().findViewById<ViewGroup>(R.id.guide_level_container)
        fun clickable(n: SemanticsNode): SemanticsNode? = if (SemanticsActions.OnClick in n.config) n else n.children.firstNotNullOfOrNull { clickable(it) }
        fun icon(v: View): SemanticsNode? = if (v is ViewRootForTest) clickable(v.semanticsOwner.unmergedRootSemanticsNode)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { icon(g.getChildAt(it)) } }
        ServerAccounts.await("the post icon") { icon(container) }.config[SemanticsActions.OnClick].action!!()
        ServerAccounts.opened(CreateTopicActivity::class.java)
    }

    /** A post's reward from the feed: the dialog lists the gifts, sending one takes its price from the wallet, the
     *  sender shows in the post's reward ranking and the post's author earns the gift; the post's more menu shares it. */
    @Test
    fun aRewardIsPaidFromTheWalletAndRanked() {
        start()
        val author = ServerAccounts.other("0$phone")
        val id = post(author, "Sunset")
        val me = ServerAccounts.signInApp("8$phone")
        val payment = ServerAccounts.call(me, "payment-service/huawei/prepay", ServerAccounts.json(mapOf("productId" to "coin_100"))).get("detail").asString
        ServerAccounts.call(me, "payment-service/huawei/notification", ServerAccounts.json(mapOf("paymentId" to payment,
            "signtureData" to Gson().toJson(mapOf("purchaseState" to 0, "productId" to "coin_100", "developerPayload" to payment))))) // the store's paid purchase
        val square = square()
        val list = square.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val position = square.vm.listData.value!!.indexOfFirst { it is SquareItemDetail && it.moment?.id == id }
        list.scrollToPosition(position); ShadowLooper.idleMainLooper()
        // the post's text lies clear of what its row draws: the reward guide, which points at Reward while it plays
        // (about ten seconds), has left by then
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        val text = LiveRooms.box(row.findViewById(R.id.tvContent))
        // (a parent draws a child that is visible or holds an animation)
        val over = listOf(R.id.tvRewardGuide, R.id.ivRewardGuideLogo, R.id.ivArrow).map { row.findViewById<View>(it) }
            .filter { (it.visibility == View.VISIBLE || it.animation != null) && Rect.intersects(LiveRooms.box(it), text) }
        assertTrue("drawn over the post's text: $over", row.findViewById<TextView>(R.id.tvContent).text.toString() == "Sunset" && over.isEmpty())
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.btnRewards).performClick()
        val detail = Robolectric.buildActivity(PostDetailActivity::class.java, ServerAccounts.opened(PostDetailActivity::class.java)).setup().get()
        val dialog = ServerAccounts.await("the reward dialog") { detail.supportFragmentManager.fragments.filterIsInstance<GiftRewardDialog>().firstOrNull() }
        val gifts = dialog.requireView().findViewById<RecyclerView>(R.id.rv_gift)
        ServerAccounts.await("the gifts") { (gifts.adapter as MultipleViewTypeAdapter).items.isNotEmpty() }
        gifts.measure(0, 0); gifts.layout(0, 0, 1080, 720)
        gifts.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // the Rose, 10 coins
        dialog.requireView().findViewById<View>(R.id.gift_send).performClick()
        val confirmation = ServerAccounts.await("the confirmation") { detail.supportFragmentManager.fragments.filterIsInstance<CommonAlertDialog>().firstOrNull()?.view }
        // its tick box says what ticking it does: the confirmation is not asked for again
        val tick = confirmation.findViewById<CheckBox>(R.id.select_icon)
        assertEquals(View.VISIBLE to app.getString(R.string.common_alert_do_not_ask_again), tick.visibility to tick.text.toString())
        confirmation.findViewById<View>(R.id.bv_positive).performClick()
        val ranking = ServerAccounts.await("the ranking") { detail.postDetailViewModel.items.value?.filterIsInstance<SquareRewardRankingListData>()?.firstOrNull() }
        assertEquals(listOf(me.uid to 10.0), ranking.ranks!!.map { it.userId to it.integralAmount })
        // Confirm closes the confirmation
        ShadowLooper.idleMainLooper()
        assertTrue("the confirmation stays open after Confirm", detail.supportFragmentManager.fragments.none { it is CommonAlertDialog })
        assertEquals(90, ServerAccounts.call(me, "wallet-service/wallet/my", ServerAccounts.json(emptyMap())).getAsJsonObject("data").get("eleCoinBalance").asInt)
        // the gift goes to the post's author: its earnings (as the wallet's earnings page reads them) hold the Rose's receptions
        val earnings = ServerAccounts.call(author, "account-service/wallet/reception/detail", ServerAccounts.json(emptyMap())).getAsJsonObject("detail")
        assertEquals(listOf(5.0, 5.0), listOf("totalReceptions", "totalToday").map { earnings.get(it).asDouble })
        // the post's row in the feed reads what its gifts come to, the ranking's total, and reads the same once the feed is reloaded from the server
        val total = ServerAccounts.call(me, "square-service/ee/reward/leaderboard", ServerAccounts.json(mapOf("contentId" to id)))
            .getAsJsonObject("data").get("totalAmount").asLong
        fun figure() = square.vm.listData.value!!.indexOfFirst { it is SquareItemDetail && it.moment?.id == id }.let { p ->
            list.scrollToPosition(p); ShadowLooper.idleMainLooper()
            list.findViewHolderForAdapterPosition(p)?.itemView?.findViewById<TextView>(R.id.btnRewards)?.text?.toString()
        }
        assertEquals("$total", ServerAccounts.await("the row's reward figure") { figure()?.takeIf { it.all(Char::isDigit) } })
        val before = square.vm.listData.value
        square.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh() // the feed pulled down
        ServerAccounts.await("the reloaded feed") { square.vm.listData.value?.takeIf { it !== before && !square.vm.loading } }
        assertEquals("$total", figure())

        // the post's more menu shares it: the share sheet's title lies above its channels, each with its icon and word, inside the sheet
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // a later tap than the reward's
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.btnMoreAction).performClick()
        val menu = ServerAccounts.await("the more menu") { square.requireActivity().supportFragmentManager.fragments.filterIsInstance<SquareMoreDialog>().firstOrNull()?.view }
        val entries = menu.findViewById<RecyclerView>(R.id.av_room_fun_rv).apply { measure(0, 0); layout(0, 0, 1080, 720) }
        // the menu lies on a fill of its own, its words (Share, Report, Block) readable on it
        val menuFill = (menu.background as? ColorDrawable)?.color ?: Color.TRANSPARENT
        assertEquals("the more menu's fill is opaque", 255, Color.alpha(menuFill))
        val words = (0 until entries.childCount).map { entries.getChildAt(it).findViewById<TextView>(R.id.av_liveroom_fun_more_str) }
        assertEquals(3, words.count { it.text.isNotBlank() })
        for (text in words) assertTrue("${text.text} reads on the menu's fill", ColorUtils.calculateContrast(text.currentTextColor, menuFill) >= 4.5)
        entries.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.av_liveroom_fun_more_draw).performClick()
        ShadowLooper.idleMainLooper()
        val sheet = ShadowDialog.getLatestDialog() as ShareDialog
        val channels = sheet.findViewById<RecyclerView>(R.id.recycler_view_top)!!
        val cells = (0 until channels.childCount).map { channels.getChildAt(it) }
        assertTrue("the title reads above the channels", sheet.findViewById<TextView>(R.id.tv_title)!!.let { it.text.isNotBlank() && it.bottom <= channels.top })
        assertTrue("the channels show in the sheet", cells.size == 6 && cells.all { c -> channels.top + c.bottom <= sheet.window!!.decorView.height &&
            c.findViewById<View>(R.id.iv_share).height > 0 && c.findViewById<TextView>(R.id.tv_type).text.isNotBlank() })

        // the post's own page reads the ranking's total too
        val page = detail.findViewById<RecyclerView>(R.id.recyclerView)
        fun pageRow(kind: Class<*>) = detail.postDetailViewModel.items.value!!.indexOfFirst { kind.isInstance(it) }.let { p ->
            page.scrollToPosition(p); ShadowLooper.idleMainLooper()
            page.findViewHolderForAdapterPosition(p)?.itemView
        }
        assertEquals("$total", ServerAccounts.await("the post page's reward figure") {
            pageRow(SquareItemDetail::class.java)?.findViewById<TextView>(R.id.btnRewards)?.text?.toString()?.takeIf { it.all(Char::isDigit) } })
        // its ranking opens on a fill of its own, its title and the giver's name readable on it; the giver's row carries the giver's level badge
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // a later tap than the last
        pageRow(SquareRewardRankingListData::class.java)!!.performClick()
        val rankDialog = ServerAccounts.await("the ranking dialog") { detail.supportFragmentManager.fragments.filterIsInstance<RewardRankDialogFragment>().firstOrNull()?.view }
        val rankRows = rankDialog.findViewById<RecyclerView>(R.id.rv_content)
        val giver = ServerAccounts.await("the giver's row") { (0 until rankRows.childCount).map { rankRows.getChildAt(it) }.firstOrNull { it.findViewById<View?>(R.id.tv_badge) != null } }
        val fill = (rankDialog.background as? ColorDrawable)?.color ?: Color.TRANSPARENT
        assertEquals("the ranking's fill is opaque", 255, Color.alpha(fill))
        for (text in listOf(rankDialog.findViewById<TextView>(R.id.tv_title), giver.findViewById<TextView>(R.id.tv_streamer_nickname)))
            assertTrue("${text.text} reads on the fill", text.text.isNotBlank() && ColorUtils.calculateContrast(text.currentTextColor, fill) >= 4.5)
        val badge = giver.findViewById<TextView>(R.id.tv_badge)
        val level = (badge.text as Spanned).getSpans(0, badge.text.length, LevelTagSpan::class.java).single()
        fun field(name: String) = LevelTagSpan::class.java.getDeclaredField(name).apply { isAccessible = true }.get(level)
        assertEquals("${server.Store.user(me.uid.toLong())["level"]}", field("text"))
        // the badge's line is as tall as the row's text, not the 1 px of the badge's own shrunk character: some of it is at
        // the text's size (this runner's text metrics don't follow the text's size, so the line's height can't be read)
        assertTrue("the badge's line is 1 px high", (badge.text as Spanned).let { t ->
            (0 until t.length).any { i -> t.getSpans(i, i + 1, AbsoluteSizeSpan::class.java).none { it.size < badge.textSize } } })
    }

    /** The rules shown before a first post: each underlined link opens the page it names. */
    @Test
    fun theRulesLinksOpenThePagesTheyName() {
        start()
        Robolectric.buildActivity(CreateTopicActivity::class.java).setup()
        val rule = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_topic_rule)
        val text = rule.text as Spanned
        val opened = text.getSpans(0, text.length, android.text.style.ClickableSpan::class.java).associate { span ->
            span.onClick(rule)
            text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString() to
                org.robolectric.Shadows.shadowOf(app).nextStartedActivity.getStringExtra("url")!!.substringAfterLast('/')
        }
        assertEquals(mapOf(app.getString(R.string.av_room_rule2) to "CommunityNorms.html",
            app.getString(R.string.about_user_agreement) to "UserPrivacyAgreement.html"), opened)
    }

    private fun post(session: ServerAccounts.Session, text: String): String {
        ServerAccounts.call(session, "square-service/ee/moment/save", ServerAccounts.json(mapOf("content" to text, "type" to 1)))
        return ServerAccounts.call(session, "square-service/ee/moment/list", ServerAccounts.json(mapOf("type" to 3, "userId" to session.uid)))
            .getAsJsonArray("data").first().asJsonObject.getAsJsonObject("moment").get("id").asString
    }

    /** The reward dialog on a post still offers the gifts after the system recreated it (the phone turned). */
    @Test
    fun theRewardDialogOffersItsGiftsWhenRecreated() {
        start()
        ServerAccounts.signInApp("5$phone")
        val author = ServerAccounts.other("4$phone")
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        GiftRewardDialog(post(author, "Dawn"), author.uid).showInActivity(screen.get(), true)
        ShadowLooper.idleMainLooper()
        screen.recreate()
        ServerAccounts.await("the recreated dialog's gifts") {
            screen.get().supportFragmentManager.fragments.filterIsInstance<GiftRewardDialog>().firstOrNull()?.view
                ?.findViewById<RecyclerView>(R.id.rv_gift)?.let { (it.adapter as MultipleViewTypeAdapter).items.isNotEmpty() }
        }
    }

    /** A post's reward ranking still lists its page after the system recreated it (the phone turned). */
    @Test
    fun theRewardRankingListsWhenRecreated() {
        start()
        ServerAccounts.signInApp("3$phone")
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        RewardRankDialogFragment(post(ServerAccounts.other("2$phone"), "Dusk")).showInActivity(screen.get(), true)
        ShadowLooper.idleMainLooper()
        screen.recreate()
        ServerAccounts.await("the recreated ranking's rows") {
            screen.get().supportFragmentManager.fragments.filterIsInstance<RewardRankDialogFragment>().firstOrNull()?.view
                ?.findViewById<RecyclerView>(R.id.rv_content)?.let { (it.adapter as MultipleViewTypeAdapter).items.isNotEmpty() }
        }
    }

    /** A post rewarded by 21 givers: the ranking's second page comes below the first, all 21 listed. */
    @Test
    fun theRewardRankingAddsItsNextPageBelowTheFirst() {
        start()
        val me = ServerAccounts.signInApp("1$phone")
        val id = post(ServerAccounts.other("0$phone"), "Crowd")
        val gift = ServerAccounts.call(me, "system-service/gift/square/available").getAsJsonArray("items")[0].asJsonObject.get("id").asString
        repeat(21) { i ->
            val giver = ServerAccounts.other("${10 + i}$phone")
            val payment = ServerAccounts.call(giver, "payment-service/huawei/prepay", ServerAccounts.json(mapOf("productId" to "coin_100"))).get("detail").asString
            ServerAccounts.call(giver, "payment-service/huawei/notification", ServerAccounts.json(mapOf("paymentId" to payment,
                "signtureData" to Gson().toJson(mapOf("purchaseState" to 0, "productId" to "coin_100", "developerPayload" to payment)))))
            ServerAccounts.call(giver, "square-service/ee/reward/send", ServerAccounts.json(mapOf("contentId" to id, "giftId" to gift, "quantity" to 1)))
        }
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        RewardRankDialogFragment(id).showInActivity(screen.get(), true)
        val view = ServerAccounts.await("the ranking") { screen.get().supportFragmentManager.fragments.filterIsInstance<RewardRankDialogFragment>().firstOrNull()?.view }
        val rows = view.findViewById<RecyclerView>(R.id.rv_content).adapter as MultipleViewTypeAdapter
        ServerAccounts.await("the first page") { rows.items.size == 20 }
        view.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoLoadMore()
        ServerAccounts.await("the second page") { rows.items.lastOrNull() is NoMoreBinder.NoMoreItem }
        assertEquals(21, rows.items.count { it !is NoMoreBinder.NoMoreItem })
    }

    /** The latest posts page by the last post's time: the next page holds the older posts, none twice. */
    @Test
    fun theLatestPostsPageOnToOlderOnes() {
        start()
        ServerAccounts.signInApp("5$phone")
        val author = ServerAccounts.other("4$phone")
        val texts = (1..12).map { "Note $it" }
        texts.forEach { post(author, it) }
        val list = SquarePostListViewModel()
        fun page(refresh: Boolean): List<String?> {
            list.loadPosts(2, refresh = refresh)
            ServerAccounts.await("a page of posts") { !list.loading }
            return list.listData.value.orEmpty().filterIsInstance<SquareItemDetail>().filter { it.userInfo?.userId == author.uid }.map { it.moment?.content }
        }
        assertEquals(texts.reversed().take(10), page(true))
        assertEquals(texts.reversed(), page(false))
    }

    /** Only its author deletes a post: another's post stays; one's own leaves the square. */
    @Test
    fun onlyItsAuthorDeletesAPost() {
        start()
        val me = ServerAccounts.signInApp("3$phone")
        val theirs = post(ServerAccounts.other("2$phone"), "Theirs")
        val mine = post(me, "Mine")
        fun delete(id: String) = VMSquareMore().run { deleteMoment(id); ServerAccounts.await("the delete") { blockResult.value?.let { it to 0 } }.first }
        assertEquals(false to true, delete(theirs) to delete(mine))
        val ids = ServerAccounts.call(me, "square-service/ee/moment/listById", ServerAccounts.json(mapOf("momentIdList" to listOf(theirs, mine))))
            .getAsJsonArray("data").map { it.asJsonObject.getAsJsonObject("moment").get("id").asString }
        assertEquals(listOf(theirs), ids)
    }
}
