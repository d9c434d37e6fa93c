package com.sysavik.module_av.lantaren.gift

/** Bus listener: the gift bubble area moves to this top margin (null: the default below the video area). */
interface TopMarginListener {
    fun applyTopMargin(topMargin: Int?)
}
