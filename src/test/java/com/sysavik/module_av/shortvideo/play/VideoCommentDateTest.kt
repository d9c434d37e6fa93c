/*
 * Robolectric tests that drive the short-video play page against StubServer. Each test starts the
 * stub, resets ARouter and RouterHolder and signs a viewer in. An account then uploads a clip
 * through studio-service/clip/create, and the test opens VideoPlayActivity from the intent that
 * ShowMeNavigator.playVideos starts. The pager's first VideoItemView is awaited, and what follows
 * depends on the test: its comment area opens a dialog whose list is checked for a comment's date
 * or for a delete made through a second dialog, or the item is bound again and no dialog may show.
 * The clip must exist before videoLoadSingle fetches it by its refId, and playVideos must run
 * before nextStartedActivity is read.
 */
package com.sysavik.module_av.shortvideo.play

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.video.ApiClient
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sysavik.lib_showme.service.ShowMeNavigator
import com.sysavik.module_av.ServerAccounts
import com.sysavik.module_main.ServerSession
import com.sysavik.module_av.shortvideo.play.video_new.VideoItemView
import com.sysavik.module_av.shortvideo.play.video_new.VodListFragment
import com.sysavik.showme.av.R
import fr.castorflex.android.verticalviewpager.VerticalViewPager
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import router.RouterHolder
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class VideoCommentDateTest {
    /** A comment another account just wrote on a video is dated by its own time ("Just now"), not the epoch. */
    @Test
    fun aCommentShowsTheTimeItWasWritten() {
        val app = RuntimeEnvironment.getApplication()
        StubServer.start()
        // Any exception from destroy is swallowed by runCatching, so the test carries on whether
        // or not a router was set up before, and RouterHolder.init on the next line starts a fresh
        // one.
        ARouter.openDebug(); runCatching { ARouter.getInstance().destroy() }
        RouterHolder.init(app)
        // nanoTime modulo 100,000,000 has at most eight digits; padStart fills a shorter value on
        // the left with '1', so 4321 becomes "11114321". The "7" and "6" prefixes then give two
        // different nine-character phone numbers, one for the signed-in viewer and one for the
        // author.
        val phone = (System.nanoTime() % 100_000_000).toString().padStart(8, '1')
        ServerAccounts.signInApp("7$phone")
        val author = ServerAccounts.other("6$phone")
        // The cover here is a real 16x9 red JPEG written to the app's cache directory, where the
        // other tests send bare zero bytes as the cover.
        val cover = File(app.cacheDir, "cover.jpg").apply {
            outputStream().use { Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // The form carries a cover file part and a 512-byte zero-filled video part; the refId from
        // the response's detail object names the clip for the comment and for loading it back.
        val upload = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("cover", "cover.jpg", cover.asRequestBody())
            .addFormDataPart("video", "clip.mp4", ByteArray(512).toRequestBody()).build()
        val id = ServerAccounts.call(author, "studio-service/clip/create", upload).getAsJsonObject("detail").get("refId").asString
        // The comment is written by the author account, not by the signed-in viewer, so the list
        // shows another account's comment.
        ServerAccounts.call(author, "studio-service/comment/create", ServerAccounts.json(mapOf("content" to "First!", "refId" to id, "mediaType" to "CLIP")))

        // The video's page, and its comments
        ShowMeNavigator.getInstance().playVideos(arrayListOf(ApiClient.getHttpService().videoLoadSingle(id).blockingFirst().detail), 0, "home_fragment")
        // The activity is built from the intent that playVideos started; setup runs it through
        // create, start and resume.
        val page = Robolectric.buildActivity(VideoPlayActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val pager = (page.supportFragmentManager.findFragmentById(R.id.fm_video) as VodListFragment).requireView()
            .findViewById<VerticalViewPager>(R.id.vertical_view_pager)
        // The lambda yields null until the pager holds a VideoItemView child, and that view is
        // what await returns.
        val item = ServerAccounts.await("the video") { (0 until pager.childCount).map { pager.getChildAt(it) }.filterIsInstance<VideoItemView>().firstOrNull() }
        // Tapping the comment area opens the comments dialog, which the next line takes as the
        // latest dialog.
        item.findViewById<View>(R.id.layout_comment).performClick()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)
        ServerAccounts.await("the comments") { (list.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
        // A measure spec of 0 is UNSPECIFIED with size 0; laying out at 1080x1920 makes the
        // RecyclerView create its rows, without which getChildAt(0) would be null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val date = list.getChildAt(0).findViewById<TextView>(R.id.tv_comment_date).text.toString()
        // A comment dated by the epoch would show a far older date than this "just now" string.
        assertEquals(app.getString(com.sysavik.commonlib.R.string.date_util_minute_just_now), date)
    }

    /** The video's author deletes another account's comment from the comment's menu: it leaves the list and the video. */
    @Test
    fun theVideosAuthorDeletesAComment() {
        val app = RuntimeEnvironment.getApplication()
        StubServer.start()
        ARouter.openDebug(); runCatching { ARouter.getInstance().destroy() }
        RouterHolder.init(app)
        val phone = (System.nanoTime() % 100_000_000).toString().padStart(8, '1')
        // The signed-in account uploads the clip, so the viewer is the video's author, and fan
        // writes the comment to be deleted.
        val me = ServerAccounts.signInApp("7$phone")
        val fan = ServerAccounts.other("6$phone")
        val upload = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("cover", "cover.jpg", ByteArray(64).toRequestBody())
            .addFormDataPart("video", "clip.mp4", ByteArray(512).toRequestBody()).build()
        val id = ServerAccounts.call(me, "studio-service/clip/create", upload).getAsJsonObject("detail").get("refId").asString
        ServerAccounts.call(fan, "studio-service/comment/create", ServerAccounts.json(mapOf("content" to "Nice", "refId" to id, "mediaType" to "CLIP")))

        ShowMeNavigator.getInstance().playVideos(arrayListOf(ApiClient.getHttpService().videoLoadSingle(id).blockingFirst().detail), 0, "home_fragment")
        val page = Robolectric.buildActivity(VideoPlayActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val pager = (page.supportFragmentManager.findFragmentById(R.id.fm_video) as VodListFragment).requireView()
            .findViewById<VerticalViewPager>(R.id.vertical_view_pager)
        val item = ServerAccounts.await("the video") { (0 until pager.childCount).map { pager.getChildAt(it) }.filterIsInstance<VideoItemView>().firstOrNull() }
        item.findViewById<View>(R.id.layout_comment).performClick()
        val comments = ShadowDialog.getLatestDialog()
        val list = comments.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        ServerAccounts.await("the comments") { adapter.data.isNotEmpty() }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Clicking the first row opens the comment's menu; assertNotSame proves a second dialog
        // has taken the comments dialog's place as the latest.
        list.getChildAt(0).performClick()
        val menu = ShadowDialog.getLatestDialog()
        assertNotSame(comments, menu)
        // clickView looks in the menu's decor view for the delete text, and the assertion requires
        // it to report a click.
        assertTrue(ServerSession.clickView(menu.window!!.decorView, app.getString(com.sysavik.lib_showme.R.string.delete)))
        // The adapter emptying shows the row left the list on screen; the query below checks the
        // server as well.
        ServerAccounts.await("the comment gone") { adapter.data.isEmpty() }
        // Queried by the clip's refId, the server must hold no comments, so the delete reached it
        // and was not only removed locally.
        assertEquals(0, ServerAccounts.call(me, "studio-service/comment/query", ServerAccounts.json(mapOf("refId" to id)))
            .getAsJsonArray("items").size())
    }

    /** The shown video bound again by its pager opens no comment box by itself. */
    @Test
    fun aBoundVideoOpensNoCommentBoxUntilTapped() {
        val app = RuntimeEnvironment.getApplication()
        StubServer.start()
        ARouter.openDebug(); runCatching { ARouter.getInstance().destroy() }
        RouterHolder.init(app)
        val phone = (System.nanoTime() % 100_000_000).toString().padStart(8, '1')
        ServerAccounts.signInApp("7$phone")
        val upload = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("cover", "cover.jpg", ByteArray(64).toRequestBody())
            .addFormDataPart("video", "clip.mp4", ByteArray(512).toRequestBody()).build()
        // The clip comes from another account and has no comments, so any dialog that appears
        // could only come from the bind below.
        val id = ServerAccounts.call(ServerAccounts.other("6$phone"), "studio-service/clip/create", upload).getAsJsonObject("detail").get("refId").asString

        ShowMeNavigator.getInstance().playVideos(arrayListOf(ApiClient.getHttpService().videoLoadSingle(id).blockingFirst().detail), 0, "home_fragment")
        val page = Robolectric.buildActivity(VideoPlayActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val pager = (page.supportFragmentManager.findFragmentById(R.id.fm_video) as VodListFragment).requireView()
            .findViewById<VerticalViewPager>(R.id.vertical_view_pager)
        val item = ServerAccounts.await("the video") { (0 until pager.childCount).map { pager.getChildAt(it) }.filterIsInstance<VideoItemView>().firstOrNull() }
        // The item is bound again with its own video as the only list entry and both flags true.
        item.bindList(item.videoInfo, listOf(item.videoInfo), true, true) // as VodAdapter.bindItem does
        // Idling the main looper runs any work the bind posted, so a dialog it opened would
        // already be showing at the check.
        ShadowLooper.idleMainLooper()
        // Only dialogs still showing count; an empty list means the bind opened none.
        assertEquals(emptyList<Any>(), ShadowDialog.getShownDialogs().filter { it.isShowing })
    }
}
