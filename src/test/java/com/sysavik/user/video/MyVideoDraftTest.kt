/*
 * Two tests of MyVideoActivity against StubServer. The first saves a local draft and checks that
 * it leads My videos and that its card opens VideoDraftActivity. The second uploads four clips and
 * checks that the list's "no more" footer takes a full row below the video cells. Each test resets
 * ARouter and signs in with a new phone number. It finds the list fragment by walking nested
 * fragment managers and polls with ServerAccounts.await until data arrives.
 */
package com.sysavik.user.video

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavik.lib_common.bean.VideoInfo
import com.sysavik.lib_showme.greendao.entity.VideoDraft
import com.sysavik.module_av.ServerAccounts
import com.sysavik.module_av.mlvb.ui.activity.LiveRooms
import com.sysavik.module_av.shortvideo.videorecord.draft.VideoDraftActivity
import com.sysavik.user.R
import draft.DraftRepository
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import router.RouterHolder
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class MyVideoDraftTest {
    /** A saved draft shows first in My videos, and its card opens the drafts, which list it. */
    @Test
    fun aDraftShowsInMyVideosAndOpensTheDrafts() {
        val app = RuntimeEnvironment.getApplication()
        StubServer.start()
        ARouter.openDebug(); runCatching { ARouter.getInstance().destroy() }
        RouterHolder.init(app)
        // A new number for each run: "3" then nanoTime modulo 100,000,000, left-padded with '1' to
        // 8 digits; a remainder of 4567 gives "311114567".
        val me = ServerAccounts.signInApp("3" + (System.nanoTime() % 100_000_000).toString().padStart(8, '1'))
        // what the editor's "next" keeps (app.draft.VideoDraftPresenter.saveDraft)
        val draft = VideoDraft(me.uid).apply { videoCutPath = app.cacheDir.path + "/cut.mp4" }
        // The draft is saved before the activity is built, so the first load of My videos already
        // sees it.
        DraftRepository.getInstance().save(draft)

        val mine = Robolectric.buildActivity(MyVideoActivity::class.java, Intent(app, MyVideoActivity::class.java)).setup().get()
        // Flattens fragments depth-first, each parent before its children, so a list fragment
        // nested inside a pager fragment is found too.
        fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        // takeIf returns null until the adapter holds data, which keeps await polling.
        val production = ServerAccounts.await("my videos") {
            all(mine.supportFragmentManager.fragments).filterIsInstance<MyVideoListFragment>().firstOrNull()?.takeIf { it.adapter?.data?.isNotEmpty() == true }
        }
        // The draft must be the only entry, not just one of them.
        assertEquals(listOf(draft.id), production.adapter!!.data.map { (it as VideoDraft).id })
        // Measuring and laying out by hand at 1080 by 1920 makes the RecyclerView create its child
        // views so that child 0 can be clicked.
        production.recyclerView.run { measure(0, 0); layout(0, 0, 1080, 1920) }
        production.recyclerView.getChildAt(0).findViewById<View>(R.id.cv_my_video).performClick()

        val drafts = Robolectric.buildActivity(VideoDraftActivity::class.java, ServerAccounts.opened(VideoDraftActivity::class.java)).setup().get()
        // An empty id list becomes null, so await retries until the drafts have loaded.
        assertEquals(listOf(draft.id), ServerAccounts.await("the drafts") { drafts.adapter.data.map { it.id }.takeIf { it.isNotEmpty() } })
    }

    /** With videos that don't fill the grid's last row, "No more content" takes its own row under the videos, across
     *  the list, not a cell beside the last video. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun noMoreContentTakesTheRowUnderTheVideos() {
        val app = RuntimeEnvironment.getApplication()
        StubServer.start()
        ARouter.openDebug(); runCatching { ARouter.getInstance().destroy() }
        RouterHolder.init(app)
        val me = ServerAccounts.signInApp("3" + (System.nanoTime() % 100_000_000).toString().padStart(8, '2'))
        // A 16 by 9 green bitmap compressed to JPEG at quality 90 gives each clip a real,
        // decodable cover.
        val cover = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        // Four videos: 4 % 3 = 1, so the last grid row holds one video and two empty cells.
        repeat(4) {
            ServerAccounts.call(me, "studio-service/clip/create", MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("cover", "cover.jpg", cover.toRequestBody()).addFormDataPart("video", "clip.mp4", ByteArray(512).toRequestBody()).build())
        }
        // The server's own list of refIds (page 0, size 20) sets the order that the adapter must
        // match.
        val mine = ServerAccounts.call(me, "studio-service/clip/load/someone?targetId=${me.uid}&page=0&size=20")
            .getAsJsonArray("items").map { it.asJsonObject.get("refId").asString }

        val videos = Robolectric.buildActivity(MyVideoActivity::class.java, Intent(app, MyVideoActivity::class.java)).setup().get()
        fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        val production = ServerAccounts.await("my videos") {
            all(videos.supportFragmentManager.fragments).filterIsInstance<MyVideoListFragment>().firstOrNull()?.takeIf { it.adapter?.data?.isNotEmpty() == true }
        }
        val adapter = production.adapter!!
        assertEquals(mine, adapter.data.filterIsInstance<VideoInfo>().map { it.id })
        // The message builds in the size, for example "4 videos leave the last row of 3 open".
        assertTrue("${adapter.data.size} videos leave the last row of 3 open", adapter.data.size % 3 != 0)
        val list = production.recyclerView
        val end = ServerAccounts.await("no more content") {
            // Polls until the footer at loadMoreViewPosition has a view holder and its tv_no_more
            // text is shown.
            list.findViewHolderForAdapterPosition(adapter.loadMoreViewPosition)?.itemView?.takeIf { it.findViewById<TextView>(R.id.tv_no_more).isShown }
        }
        assertEquals(app.getString(R.string.loadmore_nomore), end.findViewById<TextView>(R.id.tv_no_more).text.toString())
        // Collects the bounds of every video cell so that the footer can be placed against the
        // lowest one.
        val cells = adapter.data.indices.map { LiveRooms.box(list.findViewHolderForAdapterPosition(it)!!.itemView) }
        val (row, across, text) = Triple(LiveRooms.box(end), LiveRooms.box(list), LiveRooms.box(end.findViewById(R.id.tv_no_more)))
        // The footer row must span the list's width less its left and right padding, and its text
        // must start at or below the bottom of the lowest cell.
        assertTrue("'No more content' at $text (its row $row) lies under the videos ${cells.last()}, across the list $across",
            row.left == across.left + list.paddingLeft && row.right == across.right - list.paddingRight && text.top >= cells.maxOf { it.bottom })
    }
}
