package event

import androidx.fragment.app.Fragment

/**
 * Bus listener (BusRegistry.create(TagDetailHost::class.java)) told by a square post list page
 * that its view is ready, so that its host can follow the list's scrolling.
 */
interface TagDetailHost {
    fun attachScrollListener(fragment: Fragment)
}
