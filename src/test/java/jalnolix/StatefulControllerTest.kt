/*
 * Tests StatefulController, which places one view per state item of a MapAdapter into a wrapper
 * ViewGroup. StateItem counts its createView calls, so the tests can show that a state's view is
 * built once and afterwards only shown or hidden. Item actions reach the controller's
 * FilteredActionListener once the adapter is attached. showLoading ties a timeout to a
 * LifecycleOwner; the test idles the main looper past it to see NetworkError appear, and checks
 * that cancelLoading stops the switch and leaves no lifecycle observer behind.
 */
package jalnolix

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StatefulControllerTest {

    /**
     * Keyed by its name so showByName can find it; created counts the views it has built.
     */
    private class StateItem(name: String) : BaseItem<Any>() {
        private val key = SimpleItemKey(name)
        var created = 0
        override fun key(): ItemKey = key
        override fun createView(context: Context, wrapper: ViewGroup): View { created++; return TextView(context) }
    }

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun showsOneStateAtATimeAndReusesViews() {
        val loading = StateItem("Loading"); val error = StateItem("NetworkError")
        val wrapper = FrameLayout(context)
        val controller = StatefulController(wrapper, MapAdapter(listOf(loading, error)), context, null)

        controller.showByName("Loading")
        val loadingView = wrapper.getChildAt(0)
        controller.showByName("NetworkError")
        // Showing a second state adds its view beside the first instead of replacing it, so
        // afterwards only visibility changes.
        assertEquals(2, wrapper.childCount)
        assertEquals(View.GONE, loadingView.visibility)
        assertEquals(View.VISIBLE, wrapper.getChildAt(1).visibility)

        controller.showByName("Loading")
        // Returning to Loading reuses the child at index 0, and created staying at 1 shows
        // createView was not called again.
        assertSame(loadingView, wrapper.getChildAt(0))
        assertEquals(View.VISIBLE, loadingView.visibility)
        assertEquals(View.GONE, wrapper.getChildAt(1).visibility)
        assertEquals(1, loading.created)
        // A name with no item changes nothing: the child count stays at two.
        controller.showByName("Unknown")
        assertEquals(2, wrapper.childCount)
    }

    @Test
    fun itemActionsReachOnlyMatchingFilteredListener() {
        val item = StateItem("Loading")
        val handled = mutableListOf<Any?>()
        val adapter = MapAdapter(listOf(item))
        // Of the two dispatches below, only the one with DefaultActions.noAction is expected to
        // reach handle; the new anonymous BaseAction is not.
        val controller = StatefulController(FrameLayout(context), adapter, context, object : FilteredActionListener() {
            override fun handle(itemKey: ItemKey, action: ItemAction, data: Any?) { handled.add(data) }
        })
        adapter.attach(controller)
        item.dispatch(DefaultActions.noAction, "retry")
        item.dispatch(object : BaseAction() {}, "other")
        assertEquals(listOf<Any?>("retry"), handled)
    }

    @Test
    fun loadingTimesOutToNetworkErrorUnlessCancelled() {
        // A hand-driven LifecycleOwner, put in RESUMED before showLoading is called.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.currentState = Lifecycle.State.RESUMED
        val wrapper = FrameLayout(context)
        val controller = StatefulController(wrapper, MapAdapter(listOf(StateItem("Loading"), StateItem("NetworkError"))), context, null)

        controller.showLoading(owner, 1000)
        assertEquals(1, wrapper.childCount)
        // Idling 1001 ms runs the task set for the 1000 ms timeout, which adds NetworkError as a
        // second child.
        shadowOf(Looper.getMainLooper()).idleFor(1001, TimeUnit.MILLISECONDS)
        assertEquals(2, wrapper.childCount)
        assertEquals(View.VISIBLE, wrapper.getChildAt(1).visibility)

        val wrapper2 = FrameLayout(context)
        val controller2 = StatefulController(wrapper2, MapAdapter(listOf(StateItem("Loading"), StateItem("NetworkError"))), context, null)
        controller2.showLoading(owner, 1000)
        controller2.cancelLoading()
        // 2000 ms is well past the timeout, so one child left shows the cancelled loading never
        // switched.
        shadowOf(Looper.getMainLooper()).idleFor(2000, TimeUnit.MILLISECONDS)
        assertEquals(1, wrapper2.childCount)
        // each post's observer is gone once its timeout has passed
        assertEquals(0, owner.registry.observerCount)
    }
}
