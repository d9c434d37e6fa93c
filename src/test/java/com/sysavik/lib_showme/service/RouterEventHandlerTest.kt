package com.sysavik.lib_showme.service

import activity.ActivityStack
import android.app.Activity
import com.sysavik.lib_common.bean.RouterEvent
import com.sysavik.lib_showme.service.profile.UserProfileCache
import event.ShowcaseEvent
import net.weltevo.runtime.MainThreadDispatcher
import net.weltevo.runtime.UriParameters
import net.weltevo.runtime.WelteVo
import net.weltevo.runtime.entry.BaseUriEntry
import net.weltevo.runtime.entry.EntryRegistry
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import router.RouterHolder
import xk.DefaultInterceptor

/** A push redirect (RouterEvent) is routed by RouterEventHandler: showme:// URIs to their entry, showcases to the bus. */
@RunWith(RobolectricTestRunner::class)
class RouterEventHandlerTest {

    private val showcases = mutableListOf<String>()
    @Subscribe fun onShowcase(e: ShowcaseEvent) { showcases += e.id }

    @Test
    fun routesPushRedirects() {
        RouterHolder.init(RuntimeEnvironment.getApplication())
        // The interceptor is added only when none is registered yet, so repeated runs in one
        // process do not stack copies.
        if (WelteVo.getInterceptors().interceptors().none { it is DefaultInterceptor }) WelteVo.addInterceptor(DefaultInterceptor())
        val opened = mutableListOf<String?>()
        // The stub entry records the "id" parameter of each dispatch, so the opened list shows
        // exactly which redirects reached the route.
        EntryRegistry.register(object : BaseUriEntry() {
            override fun route() = "showme://rt_live/"
            override fun dispatch(parameter: UriParameters, context: MainThreadDispatcher) { opened += parameter.getString("id") }
        })
        ActivityStack.getInstance().addActivity(Robolectric.buildActivity(Activity::class.java).setup().get())
        val handler = RouterEventHandler.getInstance()

        // a redirect that needs login does not open for a signed-out user
        UserProfileCache.getInstance().setUserId2("")
        handler.handleRouterEvent(RouterEvent("LIVE", "showme://rt_live?id=1", "true"))
        assertEquals(emptyList<String>(), opened)

        UserProfileCache.getInstance().setUserId2("u1")
        handler.handleRouterEvent(RouterEvent("LIVE", "showme://rt_live?id=2", "true"))
        // Only "2" is recorded, so the earlier redirect blocked for the signed-out user is not
        // delivered later either.
        assertEquals(listOf("2"), opened)

        EventBus.getDefault().register(this)
        handler.handleRouterEvent(RouterEvent("SHOWCASE", "sc9"))
        assertEquals(listOf("sc9"), showcases)
        // Unregistering keeps the default bus from holding this test instance after the test ends.
        EventBus.getDefault().unregister(this)
    }
}
