/*
 * Adds View helpers for size, padding, margins and visibility, a vertical overlap measure between
 * two views, and a click throttle. The throttle keeps its last-click time and delay in view tags.
 * clickWithTrigger and isClickAllowed share those tags, so both paths on one view read the same
 * state.
 */
package com.sysavik.lib_common.util

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Reassigns the params so the view applies the new height; does nothing when no params are set
 * yet.
 */
fun View.setHeight(height:Int){
    layoutParams?.apply {
        this.height = height
    }?.also { layoutParams = it }
}

fun View.setWidth(width:Int){
    layoutParams?.apply {
        this.width = width
    }?.also { layoutParams = it }
}
fun View.setPaddingLeft(padding: Int){
    setPadding(padding,paddingTop,paddingRight,paddingBottom)
}
fun View.setPaddingRight(padding: Int){
    setPadding(paddingLeft,paddingTop,padding,paddingBottom)
}
fun View.setPaddingBottom(padding: Int){
    setPadding(paddingLeft,paddingTop,paddingRight,padding)
}
/**
 * Edits the margin in place and does nothing unless the params are MarginLayoutParams.
 */
fun View.setMarginLeft(margin: Int){
    (layoutParams as?ViewGroup.MarginLayoutParams)?.apply {
        leftMargin = margin
    }
}
fun View.setMarginRight(margin: Int){
    (layoutParams as?ViewGroup.MarginLayoutParams)?.apply {
        rightMargin = margin
    }
}
fun View.setMarginTop(margin: Int){
    (layoutParams as?ViewGroup.MarginLayoutParams)?.apply {
        topMargin = margin
    }
}
fun View.setMarginStart(margin: Int){
    (layoutParams as?ViewGroup.MarginLayoutParams)?.apply {
        marginStart = margin
    }
}
fun View.setMarginEnd(margin: Int){
    (layoutParams as?ViewGroup.MarginLayoutParams)?.apply {
        marginEnd = margin
    }
}

fun View.setMarginBottom(margin: Int){
    (layoutParams as?ViewGroup.MarginLayoutParams)?.apply {
        bottomMargin = margin
    }
}
fun View.setVisible(){
    visibility = View.VISIBLE
}
fun View.setGone(){
    visibility = View.GONE
}
/**
 * JvmName keeps these from clashing on the JVM with the same-named extensions, which also compile
 * to static setVisible(View) and setGone(View).
 */
@JvmName("setVisibleOf") fun setVisible(view: View) = view.setVisible()
@JvmName("setGoneOf") fun setGone(view: View) = view.setGone()
fun View.setInvisible(){
    visibility = View.INVISIBLE
}
fun View.setVisibleOrGone(enable:Boolean){
    visibility = when(enable){
        true->View.VISIBLE
        else->View.GONE
    }
}

fun View.setVisibleOrInvisible(enable:Boolean){
    visibility = when(enable){
        true->View.VISIBLE
        else->View.INVISIBLE
    }
}

fun View.isVisible():Boolean{
    return visibility == View.VISIBLE
}

/**
 * Only the vertical axis is compared; horizontal position is ignored.
 */
fun View.isOverlapping(viewArea:View):Boolean{
    return this.getVisibleOverlapHeight(viewArea)>0
}

/**
 * Works in screen coordinates. Example: area top 100, height 200, view top 250, height 100 gives
 * min(300, 350) - 250 = 50. A view spanning 50 to 450 over that area matches neither inner case
 * and yields the area height, 200.
 */
fun View.getVisibleOverlapHeight(viewArea:View):Int{
    val viewAreaLocation = viewArea.getLocationOnScreen()
    val viewAreaTop = viewAreaLocation[1]
    val viewAreaBottom = viewAreaTop+viewArea.height
    val viewLocation = this.getLocationOnScreen()
    val viewTop = viewLocation[1]
    val viewBottom = viewTop+this.height
    return when{
        // Touching edges (viewTop == viewAreaBottom) yields 0.
        viewTop>=viewAreaBottom-> 0
        viewBottom<=viewAreaTop-> 0
        // A view taller than the area can cover it entirely, so overlap is capped at the area
        // height.
        this.height>viewArea.height->{
            when{
                viewAreaTop+1<=viewTop&&viewTop<viewAreaBottom->{
                    viewAreaBottom-viewTop
                }
                viewAreaTop+1<=viewBottom&&viewBottom<viewAreaBottom->{
                    viewBottom-viewAreaTop
                }
                else->{
                    viewArea.height
                }
            }
        }
        viewAreaTop+1<=viewTop&&viewTop<viewAreaBottom->{
            minOf(viewAreaBottom,viewBottom)-viewTop
        }
        viewAreaTop+1<=viewBottom &&viewBottom<viewAreaBottom->{
            viewBottom-viewAreaTop
        }
        else->{
            0
        }
    }
}

fun View.getLocationOnScreen(): IntArray {
    val ints = IntArray(2) { 0 }
    getLocationOnScreen(ints)
    return ints
}

/**
 * The delay is stored on the view before the listener is set; block runs only for clicks that pass
 * clickEnable.
 */
fun <T : View> T.clickWithTrigger(time: Long = 800L, block: (T)->Unit) {
    triggerDelay = time
    setOnClickListener {
        if (clickEnable()) {
            block(it as T)
        }
    }
}

/**
 * Missing tags read as 0 for the last time, so a first click passes, and as -1 for the delay,
 * meaning not yet set.
 */
private var <T : View> T.triggerLastTime: Long
    set(value) { setTag(1123460103, value) }
    get() = if (getTag(1123460103) != null) getTag(1123460103) as Long else 0

private var <T : View> T.triggerDelay: Long
    set(value) { setTag(1123461123, value) }
    get() = if (getTag(1123461123) != null) getTag(1123461123) as Long else -1

/**
 * Guard of OnViewClickListener/OnVisibleItemClickListener: the same per-view throttle as
 * clickWithTrigger, 800 ms unless the view set its own delay.
 */
fun isClickAllowed(view: View): Boolean {
    if (view.triggerDelay < 0) view.triggerDelay = 800L
    return view.clickEnable()
}

/**
 * Every call, even a rejected one, moves the last time forward. With 800 ms and clicks 0, 500 and
 * 1000 ms after the first, only the first passes, and the next needs 800 ms after the 1000 ms
 * click.
 */
private fun <T : View> T.clickEnable(): Boolean {
    val currentTime = System.currentTimeMillis()
    val clickEnable = currentTime - triggerLastTime >= triggerDelay
    triggerLastTime = currentTime
    return clickEnable
}

/**
 * Forwards adapter, view and position unchanged to block.
 */
fun BaseQuickAdapter<*,*>.setOnItemClick(block:(BaseQuickAdapter<*,*>,View, Int)->Unit){
    this.setOnItemClickListener(object : OnVisibleItemClickListener {
        override fun onVisibleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            block(adapter,view,position)
        }
    })
}
