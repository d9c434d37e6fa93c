/*
 * Lets a row holder set and release covers apart from binding.
 */
package com.sysavik.module_main.home.holder

interface HolderBinder {
    fun clear(position: Int, data: Any, uiData: Any)
    fun bind(position: Int, data: Any, uiData: Any)
}
