package com.learn.replaceanalyticslibrary

import android.util.Log

/** Logs an error caught inside the analytics code, with its stack trace. */
object ErrorLogger {
    @JvmStatic
    fun log(e: Throwable?) {
        Log.e("ReplaceAnalytics", e?.message, e)
    }
}
