/*
 * Tests the lifecycleScope and createJob extensions on Lifecycle, and the viewModelScope and
 * putCloseable members of ObservableViewModel. Owner is a LifecycleOwner whose LifecycleRegistry
 * the test moves by hand with handleLifecycleEvent, so each cancellation can be tied to one event.
 * The ViewModel comes from a ViewModelStore, and clearing that store is what cancels its scope and
 * closes its stored Closeables.
 */
package net.telrira.lib

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import java.io.Closeable
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoroutineScopesTest {
  private class Owner : LifecycleOwner {
    val registry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = registry
  }

  @Test
  fun lifecycleScopeIsSharedUntilDestroyThenCancelled() {
    val owner = Owner().apply { registry.currentState = Lifecycle.State.RESUMED }
    val scope = owner.lifecycle.lifecycleScope
    assertSame(scope, owner.lifecycle.lifecycleScope)
    val job = scope.coroutineContext[Job]!!
    assertTrue(job.isActive)

    // Pausing leaves the scope's job running; only ON_DESTROY cancels it.
    owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    assertTrue(job.isActive)
    owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    assertTrue(job.isCancelled)

    // a destroyed lifecycle only ever hands out cancelled scopes
    val after = owner.lifecycle.lifecycleScope
    assertNotSame(scope, after)
    assertTrue(after.coroutineContext[Job]!!.isCancelled)

    // a job cancelled on a chosen teardown event; up events are refused
    val started = Owner().apply { registry.currentState = Lifecycle.State.RESUMED }
    // A job tied to ON_STOP is untouched by the pause from RESUMED and cancelled by the stop that
    // follows.
    val stopJob = started.lifecycle.createJob(Lifecycle.Event.ON_STOP)
    started.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    assertTrue(stopJob.isActive)
    started.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    assertTrue(stopJob.isCancelled)
    assertTrue(runCatching { started.lifecycle.createJob(Lifecycle.Event.ON_START) }.exceptionOrNull() is UnsupportedOperationException)
  }

  class Vm : ObservableViewModel()

  @Test
  fun viewModelScopeAndCloseablesEndWhenViewModelIsCleared() {
    val store = ViewModelStore()
    /**
     * NewInstanceFactory builds Vm through its no-argument constructor, and the store keeps the
     * instance, so store.clear() below reaches it.
     */
    val vm = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[Vm::class.java]
    val scope = vm.viewModelScope
    assertSame(scope, vm.viewModelScope)
    val closed = mutableListOf<String>()
    vm.putCloseable("a", Closeable { closed.add("a") })
    // the first closeable stored under a key wins
    vm.putCloseable("a", Closeable { closed.add("a2") })
    vm.putCloseable("b", Closeable { throw IllegalStateException("boom") })
    vm.putCloseable("c", Closeable { closed.add("c") })

    /**
     * Clearing the store cancels the scope's job and closes the stored Closeables; "a" before "c"
     * in the result shows they were closed in the order they were stored.
     */
    store.clear()
    assertTrue(scope.coroutineContext[Job]!!.isCancelled)
    // a failing closeable does not stop the others
    assertEquals(listOf("a", "c"), closed)

    // added after clearing: closed at once
    vm.putCloseable("late", Closeable { closed.add("late") })
    assertEquals(listOf("a", "c", "late"), closed)
    /**
     * The late closeable does not revive the scope: its job stays inactive.
     */
    assertFalse(scope.coroutineContext[Job]!!.isActive)
  }
}
