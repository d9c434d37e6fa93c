/*
 * Extension helpers for views: reading an EditText's text, switching between VISIBLE and GONE, and
 * setting an equal width and height.
 */
package app.util3

import android.view.View
import android.widget.EditText

/**
 * 获取文本框的文字
 */
val EditText.getTextString:String
get() = text.toString()
/**
 * 显示控件
 */
fun View.show (){
    visibility = View.VISIBLE
}

/**
 * 隐藏控件
 */
fun View.hide (){
    visibility = View.GONE
}

/**
 * 隐藏所有控件
 */
fun Array<View>.hideAll(){
    forEach{it.hide()}
}

/**
 * 设置view尺寸
 */
fun View.setSize(size:Int){
    layoutParams?.width = size
    layoutParams?.height = size
}
