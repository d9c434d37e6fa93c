/*
 * One Robolectric test that puts the device on Wi-Fi and has one account upload two clips. It
 * opens the play page at the second clip and checks that only that item plays. A second account
 * then comments on that clip and a third account signs in. The comments page is opened through
 * RouterHolder, and the test checks the comment's text and that its date and like count reach a
 * 4.5:1 contrast against the nearest opaque background.
 */
package com.sysavik.module_av.shortvideo.play

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import app.video.ApiClient
import com.sysavik.module_av.shortvideo.CommentsListActivity
import org.junit.Assert.assertTrue
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavik.module_av.ServerAccounts
import com.sysavik.lib_showme.service.ShowMeNavigator
import com.sysavik.module_av.shortvideo.play.video_new.VideoItemView
import com.sysavik.module_av.shortvideo.play.video_new.VodListFragment
import com.sysavik.showme.av.R
import fr.castorflex.android.verticalviewpager.VerticalViewPager
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import router.RouterHolder
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class VideoPlayActivityTest {
    /** Videos opened from a list play on the play page, starting at the chosen one; the others wait. */
    @Test
    fun videosOpenedFromAListPlayTheChosenOne() {
        val app = RuntimeEnvironment.getApplication()
        StubServer.start()
        // the device is on Wi-Fi (on mobile data a signed-out viewer is asked before a video plays)
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // The active network's capabilities are replaced with ones whose transport is Wi-Fi.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        ARouter.openDebug(); runCatching { ARouter.getInstance().destroy() }
        RouterHolder.init(app)
        // two of the server's videos: the page asks the server for the one it shows (one the server lacks is gone)
        val author = ServerAccounts.other("6" + (System.nanoTime() % 100_000_000).toString().padStart(8, '1'))
        // Each clip is uploaded, then loaded back by its refId, so the list holds two videos the
        // server knows, in upload order.
        val videos = ArrayList((1..2).map {
            val upload = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("cover", "cover.jpg", ByteArray(16).toRequestBody())
                .addFormDataPart("video", "clip.mp4", ByteArray(512).toRequestBody()).build()
            val id = ServerAccounts.call(author, "studio-service/clip/create", upload).getAsJsonObject("detail").get("refId").asString
            ApiClient.getHttpService().videoLoadSingle(id).blockingFirst().detail
        })
        // Index 1 chooses the second video as the one to start at.
        ShowMeNavigator.getInstance().playVideos(videos, 1, "home_fragment")
        val intent = shadowOf(app).nextStartedActivity
        // The started intent must target VideoPlayActivity before it is used to build the page.
        assertEquals(VideoPlayActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(VideoPlayActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fm_video) as VodListFragment
        val pager = fragment.requireView().findViewById<VerticalViewPager>(R.id.vertical_view_pager)
        assertEquals(2, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
        val items = (0 until pager.childCount).map { pager.getChildAt(it) }.filterIsInstance<VideoItemView>()
        // Ids become map keys, so the check needs both items laid out in the pager. With only one
        // child the map would have a single entry and fail, as it would if the first video were
        // playing.
        assertEquals(mapOf(videos[0].id to false, videos[1].id to true), items.associate { it.videoInfo!!.id to it.isPlaying })

        // another account's comment on the shown video, on its comments page (the message centre's comment notices open
        // it to a signed-in user): its time ("Just now") and its like count stand out from the page
        val other = ServerAccounts.other("7" + (System.nanoTime() % 100_000_000).toString().padStart(8, '1'))
        // The signed-in viewer has the "8" prefix, apart from the author's "6" and the commenter's
        // "7", so the comment belongs to neither the viewer nor the video's author.
        ServerAccounts.signInApp("8" + (System.nanoTime() % 100_000_000).toString().padStart(8, '1'))
        ServerAccounts.call(other, "studio-service/comment/create",
            ServerAccounts.json(mapOf("content" to "Lovely colours", "refId" to videos[1].id, "mediaType" to "CLIP")))
        RouterHolder.getInstance().build("/comments_list/activity").withString("skip_from", "CLIP").withString("refId", videos[1].id).navigation()
        val page = Robolectric.buildActivity(CommentsListActivity::class.java, ServerAccounts.opened(CommentsListActivity::class.java)).setup().get().window.decorView
        // A row is taken only once it is shown with a non-zero height, so its layout and texts are
        // in place.
        val row = ServerAccounts.await("the comment") { page.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0)?.takeIf { it.isShown && it.height > 0 } }
        assertEquals("Lovely colours", row.findViewById<TextView>(R.id.tv_comment_value).text.toString())
        // Walks from the row up through its parents and takes the first ColorDrawable background
        // that is fully opaque; a transparent row on a white page gives white. first throws if no
        // ancestor has such a background.
        val back = generateSequence<View>(row) { it.parent as? View }.mapNotNull { (it.background as? ColorDrawable)?.color }.first { Color.alpha(it) == 255 }
        for (words in listOf(R.id.tv_comment_date, R.id.tv_count).map { row.findViewById<TextView>(it) })
            // calculateContrast gives the WCAG contrast ratio, and 4.5 is the AA level for normal
            // text; each text must also be non-blank.
            assertTrue("\"${words.text}\" stands out from the page", words.text.isNotBlank() && ColorUtils.calculateContrast(words.currentTextColor, back) >= 4.5)
    }
}
