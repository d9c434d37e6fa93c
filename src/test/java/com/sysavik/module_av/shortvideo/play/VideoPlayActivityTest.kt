package com.sysavik.module_av.shortvideo.play

import com.alibaba.android.arouter.launcher.ARouter
import com.sysavik.lib_common.bean.VideoInfo
import com.sysavik.lib_showme.service.ShowMeNavigator
import com.sysavik.module_av.shortvideo.play.video_new.VideoItemView
import com.sysavik.module_av.shortvideo.play.video_new.VodListFragment
import com.sysavik.showme.av.R
import fr.castorflex.android.verticalviewpager.VerticalViewPager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import router.RouterHolder

@RunWith(RobolectricTestRunner::class)
class VideoPlayActivityTest {
    /** Videos opened from a list play on the play page, starting at the chosen one; the others wait. */
    @Test
    fun videosOpenedFromAListPlayTheChosenOne() {
        val app = RuntimeEnvironment.getApplication()
        ARouter.openDebug(); runCatching { ARouter.getInstance().destroy() }
        RouterHolder.init(app)
        val videos = arrayListOf(VideoInfo.createTemp("v1", "", "http://localhost/a.mp4"), VideoInfo.createTemp("v2", "", "http://localhost/b.mp4"))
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
        assertEquals(mapOf("v1" to false, "v2" to true), items.associate { it.videoInfo!!.id to it.isPlaying })
    }
}
