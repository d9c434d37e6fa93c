package cleaner

import activity.ActivityStack

/** Keeps the activity stack free of activities that are already finishing or destroyed. */
class ActivityCleaner private constructor() {

    /** Drops the finishing or destroyed activities from ActivityStack's list. */
    fun clear() {
        val activities = ActivityStack.getInstance().activities
        synchronized(activities) {
            activities.removeAll { it.isFinishing || it.isDestroyed }
        }
    }

    companion object {
        private val instance = ActivityCleaner()

        @JvmStatic
        fun getInstance(): ActivityCleaner = instance
    }
}
