package threadcheck

import android.os.Looper

object ThreadChecker {
    /** Throws IllegalStateException with message when called off the main thread. */
    @JvmStatic
    fun checkMainThread(message: String) {
        check(Looper.myLooper() == Looper.getMainLooper()) { message }
    }
}
