package com.sysavik.module_av.shortvideo.play

import app.video.ApiClient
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
import router.RouterHolder
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class VideoPlayActivityTest {
    /** Videos opened from a list play on the play page, starting at the chosen one; the others wait. */
    @Test
    fun videosOpenedFromAListPlayTheChosenOne() {
        val app = RuntimeEnvironment.getApplication()
        StubServer.start()
        ARouter.openDebug(); runCatching { ARouter.getInstance().destroy() }
        RouterHolder.init(app)
        // two of the server's videos: the page asks the server for the one it shows (one the server lacks is gone)
        val author = ServerAccounts.other("6" + (System.nanoTime() % 100_000_000).toString().padStart(8, '1'))
        val videos = ArrayList((1..2).map {
            val upload = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("cover", "cover.jpg", ByteArray(16).toRequestBody())
                .addFormDataPart("video", "clip.mp4", ByteArray(512).toRequestBody()).build()
            val id = ServerAccounts.call(author, "studio-service/clip/create", upload).getAsJsonObject("detail").get("refId").asString
            ApiClient.getHttpService().videoLoadSingle(id).blockingFirst().detail
        })
        ShowMeNavigator.getInstance().playVideos(videos, 1, "home_fragment")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(VideoPlayActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(VideoPlayActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fm_video) as VodListFragment
        val pager = fragment.requireView().findViewById<VerticalViewPager>(R.id.vertical_view_pager)
        assertEquals(2, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
        val items = (0 until pager.childCount).map { pager.getChildAt(it) }.filterIsInstance<VideoItemView>()
        assertEquals(mapOf(videos[0].id to false, videos[1].id to true), items.associate { it.videoInfo!!.id to it.isPlaying })
    }
}
