/*
 * Bus signal the dialog sends once its view can accept data.
 */
package com.sysavik.module_av.lantaren.morefunctiondialog

interface ViewReadyListener {

    fun onViewReady()
}
