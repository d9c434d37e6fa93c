/*
 * Callback delivering a replacement item list, which the dialog implements and renders.
 */
package com.sysavik.module_av.lantaren.morefunctiondialog

interface DataListener {

    fun onDatasUpdated(datas: List<Any>)
}
