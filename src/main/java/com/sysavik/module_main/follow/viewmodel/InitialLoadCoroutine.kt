package com.sysavik.module_main.follow.viewmodel

// Reloads the page data, then resets the refresh trigger.
internal class InitialLoadCoroutine(
    private val viewModel: FollowsPageViewModel
) : suspend (Boolean) -> Unit {
    /**
     * The flag is ignored; every call reloads, then clears the trigger.
     */
    override suspend fun invoke(triggered: Boolean) {
        viewModel.refreshDatasSuspend()
        // Emitted only after the suspend reload returns, so the trigger stays true while loading.
        viewModel._refreshTriggerFlow.emit(false)
    }
}
