/*
 * Keeps one process-wide Context, which each call to setApplicationContext replaces.
 */
package com.learn.flutter_richtextpraser

import android.content.Context

object AppContextHolder {

    private lateinit var appContext: Context

    fun setApplicationContext(applicationContext: Context) {
        this.appContext = applicationContext
    }
}
