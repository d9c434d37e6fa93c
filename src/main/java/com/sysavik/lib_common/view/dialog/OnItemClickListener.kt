/*
 * A callback for an item click, carrying its tag, position, text and passed value.
 */
package com.sysavik.lib_common.view.dialog

interface OnItemClickListener {
    fun onItemClick(tag:String,position:Int,text:String,passParam:Any?)
}
