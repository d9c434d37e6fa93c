package com.sysavik.module_av.shortvideo.publish

import com.sysavik.lib_common.http.BaseResponse2
import com.sysavik.lib_common.http.exception.ResponseException
import io.reactivex.Observable
import android.app.Activity
import android.graphics.BitmapFactory
import android.widget.EditText
import android.widget.ImageView
import androidx.core.graphics.ColorUtils
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowNetworkCapabilities
import com.sysavik.user.setting.videoplaysetting.VideoPlaySettingActivity
import settings.PreferenceManager
import android.provider.MediaStore
import org.robolectric.shadows.ShadowContentResolver
import android.graphics.drawable.GradientDrawable
import androidx.core.content.res.ResourcesCompat
import com.sysavik.module_av.shortvideo.videorecord.draft.VideoDraftActivity
import com.sysavik.module_av.shortvideo.videorecord.edit.VideoEditActivity
import com.sysavik.module_av.shortvideo.videorecord.record.VideoRecordActivity
import com.sysavik.module_main.MainActivity
import com.sysavik.lib_showme.service.moduleprovider.IMainModuleService
import com.tencent.ugc.TXRecordCommon
import org.junit.After
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import org.robolectric.shadows.util.DataSource.toDataSource
import android.media.MediaMetadataRetriever.METADATA_KEY_DURATION
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
import app.boost.FlutterBoostManager
import app.flutter.IntentParams
import videoutil.VideoUtils
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.video.ApiClient
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sysavik.lib_common.bean.CommentCreateReq
import com.sysavik.lib_common.bean.CommentItem
import com.sysavik.lib_common.bean.VideoInfo
import com.sysavik.lib_common.bean.request.VideoListRequest
import com.sysavik.module_av.ServerAccounts
import com.sysavik.module_av.mlvb.ui.activity.LiveRooms
import com.sysavik.module_av.shortvideo.CommentsListActivity
import com.sysavik.module_av.shortvideo.play.VideoPlayActivity
import com.sysavik.module_av.shortvideo.play.video_new.VideoItemView
import com.sysavik.module_av.shortvideo.play.video_new.VodListFragment
import com.sysavik.showme.av.R
import com.sysavik.user.video.MyVideoActivity
import com.sysavik.user.video.MyVideoListFragment
import fr.castorflex.android.verticalviewpager.VerticalViewPager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import okhttp3.FormBody
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import router.RouterHolder
import activity.ActivityStack
import com.sysavik.lib_showme.greendao.entity.VideoDraft
import com.sysavik.lib_showme.service.VideoDraftCache
import draft.DraftRepository
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class ShortVideoPublishTest {
    private val app = RuntimeEnvironment.getApplication()
    private val phone = (System.nanoTime() % 100_000_000).toString().padStart(8, '1')

    private fun start() {
        StubServer.start()
        ARouter.openDebug(); runCatching { ARouter.getInstance().destroy() }
        RouterHolder.init(app)
        // The app's start: the Flutter engine with its Dart side (the main screen connects the IM through it)
        if (FlutterBoostManager.getInstance().context == null) IntentParams.initFlutterBoost(app)
    }

    private fun image(name: String, color: Int) = File(app.cacheDir, name).apply {
        outputStream().use { Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    private fun FragmentActivity.fragments(): List<Fragment> {
        fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        return all(supportFragmentManager.fragments)
    }

    /** The video that the short-video feed (a home tab) shows first. */
    private fun feed(): VideoItemView {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ARouter.getInstance().build("/short_video_player/fragment").navigation() as VodListFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val pager = fragment.requireView().findViewById<VerticalViewPager>(R.id.vertical_view_pager)
        return ServerAccounts.await("the video feed") {
            (0 until pager.childCount).map { pager.getChildAt(it) }.filterIsInstance<VideoItemView>().firstOrNull { it.videoInfo != null }
        }
    }

    /** Starts the screen that [intent] opens (the one the app started last of its kind). */
    private fun <T : Activity> open(screen: Class<T>, intent: Intent = ServerAccounts.opened(screen)) =
        Robolectric.buildActivity(screen, intent).setup().also { screens += it }

    private val screens = mutableListOf<ActivityController<out Activity>>()

    @After
    fun closeScreens() {
        screens.forEach { it.pause().stop().destroy() }
        DataSource.reset()
    }

    /** A person's tap at the middle of [v], as [root] delivers it. */
    private fun tap(root: ViewGroup, v: View) {
        val r = Rect(0, 0, v.width, v.height).also { root.offsetDescendantRectToMyCoords(v, it) }
        assertTrue("$v has a size", !r.isEmpty)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) root.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, r.exactCenterX(), r.exactCenterY(), 0))
        ShadowLooper.idleMainLooper()
    }

    /** The system ends the screens that finished. */
    private fun closeFinished() {
        ShadowLooper.idleMainLooper()
        screens.filter { it.get().isFinishing }.forEach { it.pause().stop().destroy(); screens -= it }
    }

    /** A signed-in user records a video, keeps it as a draft from the editor and publishes it from the drafts; it is
     *  listed with its uploaded cover, and another account's like and comment show on it. */
    @Test
    fun aPublishedVideoIsListedAndShowsAnotherAccountsLikeAndComment() {
        start()
        val me = ServerAccounts.signInApp("9$phone")
        open(MainActivity::class.java, Intent(app, MainActivity::class.java)) // the main screen, where recording starts
        // What the camera gives: the recorded file, and what the platform's decoder reads from it (Robolectric decodes
        // none): its size, length and first frame, also when it is opened by descriptor.
        val recorded = File(app.filesDir, "DCIM/recorded.mp4").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(2048) { it.toByte() }) }
        DataSource.setFileDescriptorTransform { _, _ -> recorded.path }
        mapOf(METADATA_KEY_VIDEO_WIDTH to "720", METADATA_KEY_VIDEO_HEIGHT to "1280", METADATA_KEY_VIDEO_ROTATION to "0", METADATA_KEY_DURATION to "6000")
            .forEach { (key, value) -> ShadowMediaMetadataRetriever.addMetadata(toDataSource(recorded.path), key, value) }
        val frame = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        ShadowMediaMetadataRetriever.addFrame(toDataSource(recorded.path), 0, frame)

        // The record screen; the recorder reports the finished recording and the screen opens the editor.
        val record = open(VideoRecordActivity::class.java, Intent(app, VideoRecordActivity::class.java)).get()
        record.onRecordComplete(TXRecordCommon.TXRecordResult().apply { retCode = 0; videoPath = recorded.path })
        val edit = open(VideoEditActivity::class.java, shadowOf(record).nextStartedActivityForResult.intent).get()
        // the editor's filters show each picture over its name, apart; its effects screen keeps Cancel, Save, the preview,
        // the two tabs and the first effect's picture and name apart
        Thread.sleep(600) // a tap of SingleClick2 counts 500 ms after the last one of this JVM
        edit.findViewById<View>(R.id.tv_filter).performClick()
        val filters = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)
        ShadowLooper.idleMainLooper()
        LiveRooms.apart(*listOf(0, 1).flatMap { i -> listOf(R.id.iv_filter, R.id.tv_filter).map { filters.getChildAt(i).findViewById<View>(it) } }.toTypedArray())
        ShadowDialog.getLatestDialog().dismiss()
        Thread.sleep(600)
        edit.findViewById<View>(R.id.tv_motion).performClick()
        val effects = open(com.sysavik.module_av.shortvideo.videorecord.edit.VideoEffectActivity::class.java).get()
        ShadowLooper.idleMainLooper()
        val effect = (effects.findViewById<View>(R.id.recyclerView) as RecyclerView).getChildAt(0)
        LiveRooms.apart(*(listOf(R.id.tv_cancel, R.id.tv_save, R.id.cv_player, R.id.iv_motion, R.id.iv_time).map { effects.findViewById<View>(it) } +
            listOf(R.id.iv_effect, R.id.tv_effect).map { effect.findViewById<View>(it) }).toTypedArray())
        // its time tab: the time effect tapped (repeat, the third) shows its mark on its picture, in a colour that
        // stands out from the picture
        tap(effects.window.decorView as ViewGroup, effects.findViewById<View>(R.id.iv_time))
        val times = ServerAccounts.await("the time effects") {
            effects.fragments().filterIsInstance<com.sysavik.module_av.shortvideo.videorecord.edit.time.TimeFragment>().firstOrNull()?.view
                ?.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.childCount == 4 && it.getChildAt(2).width > 0 }
        }
        tap(times, times.getChildAt(2).findViewById(R.id.iv_effect))
        val chosen = times.getChildAt(2)
        val (m, p) = listOf(R.id.iv_select, R.id.iv_effect).map { chosen.findViewById<ImageView>(it) }
        // the colour of what each shows: the drawable its image loader put in it
        fun colour(v: ImageView) = (v.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as? com.bumptech.glide.request.SingleRequest<*>)
            ?.takeIf { it.isComplete }?.let { r -> r.javaClass.getDeclaredField("model").apply { isAccessible = true }.get(r) as? Int }
            ?.let { (ResourcesCompat.getDrawable(v.resources, it, null) as GradientDrawable).color!!.defaultColor }
        val (mark, picture) = ServerAccounts.await("the chosen time effect's mark") { listOf(m, p).map { colour(it) }.takeIf { it.all { c -> c != null } } }
        assertTrue("the mark ${Integer.toHexString(mark!!)} stands out from its picture ${Integer.toHexString(picture!!)}",
            m.drawable.intrinsicWidth > 0 && ColorUtils.calculateContrast(mark, picture) >= 3.0)
        effects.finish()
        closeFinished()
        Thread.sleep(600)
        edit.findViewById<View>(R.id.tv_next).performClick() // keeps the video as a draft and closes the editor
        ServerAccounts.await("the draft") { edit.isFinishing }
        closeFinished()

        // My videos (from the main screen) starts with the draft's card, which opens the drafts; there the draft opens
        // the publish screen.
        val videos = open(MyVideoActivity::class.java, Intent(app, MyVideoActivity::class.java)).get()
        val cards = ServerAccounts.await("the draft card") {
            videos.fragments().filterIsInstance<MyVideoListFragment>().firstOrNull()?.takeIf { it.adapter?.data?.isNotEmpty() == true }
        }.recyclerView.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        cards.getChildAt(0).findViewById<View>(R.id.cv_my_video).performClick()
        val drafts = open(VideoDraftActivity::class.java).get()
        val rows = drafts.recyclerView.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        val row = ServerAccounts.await("the drafts") { drafts.adapter.data.indexOfFirst { it.videoCutPath == recorded.path }.takeIf { it >= 0 } }
        val draft = rows.findViewHolderForAdapterPosition(row)!!.itemView // its cover and delete button (swiped in) show
        assertTrue(draft.findViewById<View>(R.id.iv_cover).width > 1 && draft.findViewById<TextView>(R.id.btn_delete).text.toString() == app.getString(R.string.delete))
        tap(rows, draft.findViewById(R.id.layout_content))
        val publish = open(VideoEditPublishActivity::class.java).get()
        publish.findViewById<EditText>(R.id.et_title).setText("Sunset at the pier")
        // The editor's output, written where the app's VideoUtils puts it (named by the second it is made in), shows
        // the same picture.
        val output = File(VideoUtils.createOutputPath()).parentFile
        val now = System.currentTimeMillis()
        for (second in 0..9) {
            val name = "TXVideo_" + SimpleDateFormat("yyyyMMdd_HHmmss").format(Date(now + second * 1000L)) + ".mp4"
            ShadowMediaMetadataRetriever.addFrame(toDataSource(File(output, name).path), 0, frame)
        }
        // With "Upload videos on mobile data" turned off in the video settings, publishing on mobile data warns that it
        // uses mobile data (Cancel keeps the screen); on Wi-Fi it publishes with no warning.
        val settings = open(VideoPlaySettingActivity::class.java, Intent(app, VideoPlaySettingActivity::class.java)).get()
        Thread.sleep(600)
        tap(settings.window.decorView as ViewGroup, settings.findViewById(R.id.layout_auto_upload))
        ServerAccounts.await("uploads on mobile data off") { !PreferenceManager.getInstance().isUpload3G4GEnabled() }
        settings.finish()
        closeFinished()
        val cm = app.getSystemService(ConnectivityManager::class.java)
        fun network(transport: Int) = shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addTransportType(transport); shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        fun warning() = ShadowDialog.getShownDialogs().firstOrNull { it.isShowing &&
            it.findViewById<TextView>(R.id.tv_desc)?.text?.toString() == app.getString(R.string.wifi_warning_publish) }
        network(NetworkCapabilities.TRANSPORT_CELLULAR)
        Thread.sleep(600)
        publish.findViewById<View>(R.id.tv_publish).performClick()
        ShadowLooper.idleMainLooper()
        val warned = warning()
        assertTrue("the warning on mobile data", warned != null)
        warned!!.findViewById<View>(R.id.bv_negative).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(warning() == null && !publish.isFinishing)
        network(NetworkCapabilities.TRANSPORT_WIFI)
        Thread.sleep(600)
        publish.findViewById<View>(R.id.tv_publish).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue("no warning on Wi-Fi", warning() == null)
        ServerAccounts.await("the cover") { publish.isFinishing }
        closeFinished()
        assertEquals(listOf(MainActivity::class.java), screens.map { it.get().javaClass }) // back on the main screen
        // While it uploads, the main screen shows a card over the page, above the tab bar: the cover with the percentage
        // in words (e.g. "42%") and the tip under it, apart.
        val main = screens.single().get()
        val (card, content, nav, percent, tips) = listOf(R.id.bgv_progress, R.id.fl_layout, R.id.nav_bar, R.id.tv_progress, R.id.tv_tips).map { main.findViewById<View>(it) }
        var drawn = "" // the first frame drawn with the card showing
        main.window.decorView.viewTreeObserver.addOnPreDrawListener {
            val (c, p, n, t, w) = listOf(card, content, nav, percent, tips).map { LiveRooms.box(it) }
            if (drawn.isEmpty() && card.isShown) drawn = (percent as TextView).text.toString() +
                (if (!c.isEmpty && p.contains(c) && !Rect.intersects(c, n) && c.contains(t) && c.contains(w) && !Rect.intersects(t, w)) "" else " at $c")
            true
        }
        val service = Robolectric.buildService(PublishService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1).get()
        ServerAccounts.await("the upload") { shadowOf(service).isStoppedBySelf }
        assertTrue("the upload's progress shows: $drawn", drawn.matches(Regex("\\d+%")) && main.findViewById<ViewGroup>(R.id.rl_root).run { indexOfChild(card) > indexOfChild(content) })

        val listed = feed().videoInfo!!
        assertEquals(me.uid, listed.user.userId)
        assertEquals("Sunset at the pier", listed.title)
        assertEquals(16 to 9, ServerAccounts.bytes(listed.cover).let { BitmapFactory.decodeByteArray(it, 0, it.size) }.let { it.width to it.height })

        val other = ServerAccounts.other("8$phone")
        ServerAccounts.call(other, "studio-service/clip/like", FormBody.Builder().add("refId", listed.id).build())
        ServerAccounts.call(other, "studio-service/comment/create",
            ServerAccounts.json(mapOf("content" to "Lovely colours", "refId" to listed.id, "mediaType" to "CLIP")))

        // My videos lists it; tapping it opens its page, where one's own video offers no follow.
        val mine = open(MyVideoActivity::class.java, Intent(app, MyVideoActivity::class.java)).get()
        val production = mine.fragments().filterIsInstance<MyVideoListFragment>().first()
        assertEquals(listOf(listed.id), ServerAccounts.await("my videos") {
            production.adapter?.data?.map { (it as VideoInfo).id }?.takeIf { it.isNotEmpty() }
        })
        production.recyclerView.run { measure(0, 0); layout(0, 0, 1080, 1920) }
        production.recyclerView.getChildAt(0).findViewById<View>(R.id.cv_my_video).performClick()
        val page = open(VideoPlayActivity::class.java).get()
        val pager = (page.supportFragmentManager.findFragmentById(R.id.fm_video) as VodListFragment).requireView()
            .findViewById<VerticalViewPager>(R.id.vertical_view_pager)
        val seen = ServerAccounts.await("the video's page") { (0 until pager.childCount).map { pager.getChildAt(it) }.filterIsInstance<VideoItemView>().firstOrNull() }
        assertEquals(listed.id to 1, seen.videoInfo!!.id to seen.videoInfo!!.likes)
        assertTrue("no follow '+' under the avatar on one's own video", !seen.findViewById<View>(R.id.view_follow).isShown)
        assertEquals("1", seen.findViewById<TextView>(R.id.tv_comment_count).text.toString())
        seen.findViewById<View>(R.id.layout_comment).performClick()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)
        val comments = ServerAccounts.await("the comments") { (list.adapter as BaseQuickAdapter<*, *>).data.filterIsInstance<CommentItem>().takeIf { it.isNotEmpty() } }
        val count = LiveRooms.box(ShadowDialog.getLatestDialog().findViewById(R.id.tv_comment_count))
        assertTrue("the sheet's count over its comments", !count.isEmpty && count.bottom <= LiveRooms.box(list).top)
        assertEquals(listOf("Lovely colours" to other.uid), comments.map { it.content to it.userSnapshot.userId })
        // its row keeps the name, the comment and the like button apart; the comments page (the message centre's
        // comment notices open it) lists it over the bar to write one
        val entry = ServerAccounts.await("the row") { list.getChildAt(0)?.takeIf { it.height > 0 } }
        LiveRooms.apart(*listOf(R.id.tv_streamer_nickname, R.id.tv_comment_value, R.id.layout_clike).map { entry.findViewById<View>(it) }.toTypedArray())
        RouterHolder.getInstance().build("/comments_list/activity").withString("skip_from", "CLIP").withString("refId", listed.id).navigation()
        val all = open(CommentsListActivity::class.java).get().window.decorView
        val first = ServerAccounts.await("the listed comment") { all.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0)?.takeIf { it.isShown && it.height > 0 } }
        val bar = all.findViewById<TextView>(R.id.tv_comment_bottom)
        LiveRooms.apart(first.findViewById(R.id.tv_comment_value), bar)
        assertEquals(app.getString(R.string.tips_comment), bar.text.toString())

        // a video picked from the phone instead: the record screen's upload lists the phone's videos (the media store's
        // row for the file), each a picture to tap, also before its thumbnail is drawn; the pick opens the cutter: back,
        // Next, the length chosen and the trim bar lie apart
        recorded.writeBytes(ByteArray(2048) { it.toByte() }) // the phone's video (the recording's file is gone by now)
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
                if (uri != MediaStore.Video.Media.EXTERNAL_CONTENT_URI) null else MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA,
                    MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.Video.Media._ID, MediaStore.Video.Media.DURATION)).apply { addRow(arrayOf(recorded.path, recorded.name, 1, 6000)) }
            override fun getType(uri: Uri) = "video/mp4"
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        })
        val upload = open(VideoRecordActivity::class.java, Intent(app, VideoRecordActivity::class.java)).get()
        Thread.sleep(600)
        tap(upload.window.decorView as ViewGroup, upload.findViewById<View>(R.id.iv_local_upload))
        val choose = open(com.sysavik.module_av.shortvideo.videorecord.edit.VideoChooseActivity::class.java).get()
        val clips = choose.findViewById<RecyclerView>(R.id.recyclerView)
        val clip = ServerAccounts.await("the phone's videos") { clips.getChildAt(0) }
        Thread.sleep(600)
        tap(clips, clip.findViewById(R.id.iv_video))
        val cutter = open(com.sysavik.module_av.shortvideo.videorecord.edit.cutter.VideoCutterActivity::class.java).get()
        ServerAccounts.await("the cutter") { cutter.findViewById<TextView>(R.id.tv_choose_duration).text.takeIf { it.isNotEmpty() } }
        LiveRooms.apart(*listOf(R.id.iv_back, R.id.tv_next, R.id.tv_choose_duration, R.id.cutter_view).map { cutter.findViewById<View>(it) }.toTypedArray())
    }

    /** The envelope of a refusal, as the Rx services hand it to onError (RxTransformers.responseTransformer). */
    private fun refusal(o: Observable<out BaseResponse2>): BaseResponse2 = (o.ignoreElements().blockingGet() as ResponseException).baseResponse2

    /** An upload's progress reaches the main screen also while another screen is open over it. */
    @Test
    fun uploadProgressReachesTheMainScreenUnderAnotherScreen() {
        start()
        ServerAccounts.signInApp("7$phone")
        val main = open(MainActivity::class.java, Intent(app, MainActivity::class.java)).get()
        open(VideoPlaySettingActivity::class.java, Intent(app, VideoPlaySettingActivity::class.java))
        (ARouter.getInstance().build("/main/service").navigation() as IMainModuleService).navigateToTab("", 42)
        assertEquals("42%", (main.findViewById<View>(R.id.tv_progress) as TextView).text.toString())
    }

    /** Only its author deletes a video: another account is refused; once deleted it leaves the feed, shows as
     *  removed, and a comment on it is answered that the video is gone. */
    @Test
    fun onlyItsAuthorDeletesAVideo() {
        start()
        ServerAccounts.signInApp("5$phone")
        val author = ServerAccounts.other("4$phone")
        val upload = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("cover", "cover.jpg", image("c.jpg", Color.GREEN).asRequestBody())
            .addFormDataPart("video", "clip.mp4", ByteArray(512).toRequestBody()).build()
        val id = ServerAccounts.call(author, "studio-service/clip/create", upload).getAsJsonObject("detail").get("refId").asString
        val service = ApiClient.getHttpService()

        assertEquals(403, refusal(service.videoRemove(id)).code)
        assertEquals(0, ServerAccounts.call(author, "studio-service/clip/remove", FormBody.Builder().add("refId", id).build()).get("code").asInt)
        assertTrue(service.videoLoadSingle(id).blockingFirst().detail.removed)
        assertTrue(service.getAllVideo(VideoListRequest(0, 20)).blockingFirst().detail.none { it.id == id })
        val comment = CommentCreateReq().apply { content = "Still there?"; refId = id; type = "CLIP" }
        assertEquals(21010, refusal(service.commentCreate(comment)).code)
    }

    /** A video whose upload ends after the app's screens are closed leaves the drafts and the upload queue. */
    @Test
    fun anUploadEndingWithNoScreenOpenTakesTheDraftOff() {
        start()
        val me = ServerAccounts.signInApp("3$phone")
        ActivityStack.getInstance().activities.toList().forEach { ActivityStack.getInstance().removeActivity(it) } // no screen open
        val draft = VideoDraft(me.uid).apply {
            coverPath = image("d_cover.jpg", Color.RED).path; firstFramePath = image("d_first.jpg", Color.RED).path
            videoGenPath = File(app.cacheDir, "d_gen.mp4").apply { writeBytes(ByteArray(512)) }.path
        }
        DraftRepository.getInstance().save(draft)
        val service = Robolectric.buildService(PublishService::class.java, Intent(app, PublishService::class.java).putExtra("VIDEO_DRAFT", draft))
            .create().startCommand(0, 1).get()
        ServerAccounts.await("the upload") { shadowOf(service).isStoppedBySelf }
        assertEquals(0, VideoDraftCache.getInstance().drafts.size)
        assertTrue(DraftRepository.getInstance().drafts.none { it.id == draft.id })
    }
}
