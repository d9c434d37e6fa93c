package com.sysavik.user.video

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavik.lib_showme.greendao.entity.VideoDraft
import com.sysavik.module_av.ServerAccounts
import com.sysavik.module_av.shortvideo.videorecord.draft.VideoDraftActivity
import com.sysavik.user.R
import draft.DraftRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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
        val me = ServerAccounts.signInApp("3" + (System.nanoTime() % 100_000_000).toString().padStart(8, '1'))
        // what the editor's "next" keeps (app.draft.VideoDraftPresenter.saveDraft)
        val draft = VideoDraft(me.uid).apply { videoCutPath = app.cacheDir.path + "/cut.mp4" }
        DraftRepository.getInstance().save(draft)

        val mine = Robolectric.buildActivity(MyVideoActivity::class.java, Intent(app, MyVideoActivity::class.java)).setup().get()
        fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        val production = ServerAccounts.await("my videos") {
            all(mine.supportFragmentManager.fragments).filterIsInstance<MyVideoListFragment>().firstOrNull()?.takeIf { it.adapter?.data?.isNotEmpty() == true }
        }
        assertEquals(listOf(draft.id), production.adapter!!.data.map { (it as VideoDraft).id })
        production.recyclerView.run { measure(0, 0); layout(0, 0, 1080, 1920) }
        production.recyclerView.getChildAt(0).findViewById<View>(R.id.cv_my_video).performClick()

        val drafts = Robolectric.buildActivity(VideoDraftActivity::class.java, ServerAccounts.opened(VideoDraftActivity::class.java)).setup().get()
        assertEquals(listOf(draft.id), ServerAccounts.await("the drafts") { drafts.adapter.data.map { it.id }.takeIf { it.isNotEmpty() } })
    }
}
