/*
 * A callback for an item selection, carrying its tag, position, text and passed value.
 */
package com.sysavik.lib_common.view.dialog

interface OnItemSelectListener {
    fun onItemSelect(tag:String,position:Int,text:String, passParam:Any?)
}
