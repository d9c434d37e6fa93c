/*
 * Provides coroutine scopes tied to the app, to a Lifecycle, or to an ObservableViewModel. A
 * lifecycle gets one supervisor job that an observer cancels on a chosen down event. One scope is
 * built on that job. Both are cached in maps until the job completes. A view model scope is stored
 * as a tagged closeable, so clearing the view model cancels it.
 */
package net.telrira.lib

import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * SupervisorJob keeps one failing child from cancelling its siblings, and the handler logs what
 * fails.
 */
val mainScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main + exceptionHandler)
/**
 * With these rejected, only ON_PAUSE, ON_STOP and ON_DESTROY remain as cancel events.
 */
private val forbiddenEvents = arrayOf(
    Lifecycle.Event.ON_ANY,
    Lifecycle.Event.ON_CREATE,
    Lifecycle.Event.ON_START,
    Lifecycle.Event.ON_RESUME
)
private val jobsByLifecycle = mutableMapOf<Lifecycle, Job>()
private val scopesByLifecycle = mutableMapOf<Lifecycle, CoroutineScope>()

/**
 * Only an active job is cached. A destroyed lifecycle therefore gets a fresh, already-cancelled
 * job on every read, and a cached job drops out of the map once it completes.
 */
val Lifecycle.job: Job
    get() = jobsByLifecycle[this] ?: createJob()
        .also { job ->
            if (job.isActive) {
                jobsByLifecycle[this] = job
                job.invokeOnCompletion {
                    jobsByLifecycle.remove(this)
                }
            }
        }

/**
 * Creates a [Job] that is cancelled using [cancelEvent].
 */
fun Lifecycle.createJob(cancelEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY): Job {
    if (cancelEvent in forbiddenEvents) {
        throw UnsupportedOperationException("$cancelEvent is forbidden for createJob(…).")
    }
    val job = SupervisorJob()
    // A destroyed lifecycle sends no further events, so the job is cancelled at once instead of
    // waiting forever.
    if (currentState != Lifecycle.State.DESTROYED) {
        addObserver(object : GenericLifecycleObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // The observer removes itself before cancelling, so a later repeat of the same
                // event does nothing.
                if (event == cancelEvent) {
                    removeObserver(this)
                    job.cancel()
                }
            }
        })
    } else job.cancel()
    return job
}

@Suppress("FunctionName")
val Lifecycle.lifecycleScope: CoroutineScope
    get() = scopesByLifecycle[this] ?: job.let { job ->
        CoroutineScope(job + Dispatchers.Main + exceptionHandler)
            .also { scope ->
                if (job.isActive) {
                    scopesByLifecycle[this] = scope
                    job.invokeOnCompletion {
                        scopesByLifecycle.remove(this)
                    }
                }
            }
    }

private const val VIEW_MODEL_SCOPE_TAG = "net.telrira.lib.viewModelScope"

/**
 * If a closeable of another type sits under this tag, the safe cast yields null. putCloseable then
 * returns that existing value and the cast throws ClassCastException.
 */
@Suppress("FunctionName")
val ObservableViewModel.viewModelScope: CoroutineScope
    get() = (getTaggedCloseable<CloseableCoroutineScope>(VIEW_MODEL_SCOPE_TAG)
        ?: putCloseable(VIEW_MODEL_SCOPE_TAG, CloseableCoroutineScope(SupervisorJob() + Dispatchers.Main + exceptionHandler)))

/**
 * The wrappers below give Java callers plain static names for the same scopes.
 */
val appScope: CoroutineScope get() = mainScope
fun appScope(): CoroutineScope = mainScope
@JvmName("mainScope")
fun getMainScope(): CoroutineScope = mainScope
@JvmName("lifecycleScope")
fun Lifecycle.getLifecycleScope(): CoroutineScope = lifecycleScope
@JvmName("lifecycleScopeOf")
fun getLifecycleScope(lifecycle: Lifecycle): CoroutineScope = lifecycle.lifecycleScope
@JvmName("viewModelScope")
fun ObservableViewModel.getViewModelScope(): CoroutineScope = viewModelScope
@JvmName("viewModelScopeOf")
fun getViewModelScope(viewModel: ObservableViewModel): CoroutineScope = viewModel.viewModelScope
