package net.weltevo.runtime

import org.robolectric.RuntimeEnvironment
import net.weltevo.runtime.entry.BaseUriEntry
import net.weltevo.runtime.entry.EntryRegistry
import net.weltevo.runtime.entry.UriEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.sysavik.communicate.message.activity.msgfollow.MsgFollowActivity
import com.sysavik.lib_showme.view.activity.minigame.MiniGameFullWebActivity
import router.RouterHolder
import xk.DefaultInterceptor

@RunWith(RobolectricTestRunner::class)
class RouterTest {
  /** Records what it was handed and answers the caller through the dispatcher, as the app's entries do. */
  // BaseUriEntry reads route() before subclass fields exist, so each route is a literal override.
  abstract class RecordingEntry : BaseUriEntry() {
    var received: UriParameters? = null
    override fun dispatch(parameter: UriParameters, context: MainThreadDispatcher) {
      received = parameter
      context.dispatch("done:" + parameter.getString("tab"))
    }
  }

  init {
    if (WelteVo.getInterceptors().interceptors().none { it is DefaultInterceptor }) {
      WelteVo.addInterceptor(DefaultInterceptor())
    }
  }

  private fun router(uri: String) = Router(uri, RuntimeEnvironment.getApplication())

  @Test
  fun dispatchesShowmeUriToMatchingEntryWithQueryAndExtraParams() {
    val about = object : RecordingEntry() { override fun route() = "showme://rt_about/" }
    val other = object : RecordingEntry() { override fun route() = "showme://rt_about_more/" }
    EntryRegistry.register(about)
    EntryRegistry.register(other)
    val results = mutableListOf<Any>()

    // host case and trailing slash do not matter; withParams adds to the query
    val handled = router("showme://RT_About?tab=2").withParams(mapOf("from" to "push"))
      .setCallback { results.add(it) }.tryDispatch()

    assertTrue(handled)
    assertEquals("2", about.received!!.getString("tab"))
    assertEquals("push", about.received!!.getString("from"))
    assertNull(other.received)
    assertEquals(listOf<Any>("done:2"), results)

    // no entry for the route, and text that is not a URI: nothing handles it
    assertFalse(router("showme://rt_unknown/").tryDispatch())
    assertFalse(router("not a uri").tryDispatch())
    assertNull(other.received)
  }

  @Test
  fun pathPlaceholderCapturesOneSegmentAndQueryOverridesIt() {
    val user = object : RecordingEntry() { override fun route() = "showme://rt_user/%7Buid%7D/" }
    EntryRegistry.register(user)

    assertTrue(router("showme://rt_user/42").tryDispatch())
    assertEquals(42, user.received!!.getInt("uid"))

    assertTrue(router("showme://rt_user/42?uid=7").tryDispatch())
    assertEquals("7", user.received!!.getString("uid"))

    // a placeholder does not span a '/'
    user.received = null
    assertFalse(router("showme://rt_user/4/2").tryDispatch())
    assertNull(user.received)
  }

  @Test
  fun registryReplacesSameRouteInPlaceAndRejectsForeignEntries() {
    val first = object : RecordingEntry() { override fun route() = "showme://rt_dup/" }
    val tail = object : RecordingEntry() { override fun route() = "showme://rt_dup_tail/" }
    EntryRegistry.register(first)
    EntryRegistry.register(tail)
    val second = object : RecordingEntry() { override fun route() = "showme://rt_dup/" }
    EntryRegistry.register(second)

    val values = EntryRegistry.getEntries().values.toList()
    assertSame(second, values[values.indexOf(tail) - 1])
    assertFalse(values.contains(first))

    val foreign = object : UriEntry {
      override fun route() = "showme://rt_foreign/"
      override fun dispatch(parameter: UriParameters, context: MainThreadDispatcher) {}
    }
    assertTrue(runCatching { EntryRegistry.register(foreign) }.exceptionOrNull() is IllegalArgumentException)
    assertTrue(runCatching { object : RecordingEntry() { override fun route() = "no scheme" } }.isFailure)
  }

  @Test
  fun parametersReadUnparsableOrMissingValuesAsDefaults() {
    val entry = object : RecordingEntry() { override fun route() = "showme://rt_params/" }
    val p = UriParameters.create(wk.Uri.parse("showme://rt_params/?a=TRUE&b=12a&c=3000000000&d=15&e=yes")!!, entry)
    assertTrue(p.getBoolean("a"))
    assertFalse(p.getBoolean("e"))
    assertFalse(p.getBoolean("missing"))
    assertEquals(0, p.getInt("b"))
    assertEquals(0, p.getInt("c"))
    assertEquals(15, p.getInt("d"))
    assertEquals(0, p.getInt("missing"))
  }

  @Test
  fun sdkExistLinkWithoutSdkNameAnswersFalse() {
    EntryRegistry.register(net.zalvevia.combine.account.core.route.SdkExistEntry())
    val results = mutableListOf<Any>()
    assertTrue(router("showme://combine_account_sdk_exist/").setCallback { results.add(it) }.tryDispatch())
    assertEquals(listOf<Any>(false), results)
  }

  /** As the app starts: WelteVo.init runs the generated loader, which registers the entries the build holds, and a
   *  showme:// link from a push or a web page opens its screen through them. */
  @Test
  fun appEntriesOpenTheirScreens() {
    val app = RuntimeEnvironment.getApplication()
    RouterHolder.init(app)
    WelteVo.init()
    assertTrue(router("showme://message_follow_list/").tryDispatch())
    assertEquals(MsgFollowActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    // app.route's entries go through PageNavigator: a mini game link on a page opens the full-screen game with its url
    val page = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
    assertTrue(Router("showme://minigame/?url=http%3A%2F%2Flocalhost%2Fgame", page).tryDispatch())
    val game = shadowOf(page).nextStartedActivity
    assertEquals(MiniGameFullWebActivity::class.java.name, game.component!!.className)
    assertEquals("http://localhost/game", game.getStringExtra("url"))
  }

  /** Job: outside a room the task centre (like every showme://web page: nobility, help, about us, my level) opens on
   *  the web page screen, with its url and image style. */
  @Test
  fun webPagesOpenOnTheWebPageScreenOutsideARoom() {
    val app = RuntimeEnvironment.getApplication()
    RouterHolder.init(app)
    WelteVo.init()
    Robolectric.buildActivity(com.sysavik.user.center.TaskCenterActivity::class.java).setup()
    org.robolectric.shadows.ShadowLooper.idleMainLooper()
    val web = shadowOf(app).nextStartedActivity
    assertEquals(com.sysavik.lib_showme.view.activity.WebViewActivity::class.java.name, web.component!!.className)
    assertEquals(com.sysavik.lib_common.util.AppConfig.get().getString("task_center_url"), web.getStringExtra("url"))
    assertEquals(1, web.getIntExtra("img_style", 0))
  }
}
