/*
 * Wraps TXCloudVideoView so a caller can intercept touches. On ACTION_DOWN the optional onClick
 * hook runs first, and only a true result consumes the event; every other event, and any down the
 * hook declines, goes through normal dispatch.
 */
package com.learn.murphy.impl.tx.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * TXCloudVideoWrapperView
 * description: TXCloudVideoView 视图容器
 */
class TXCloudVideoWrapperView: TXCloudVideoView {

    var onClick: ((MotionEvent, View) ->  Boolean)? = null

    constructor(context: Context?): super(context)

    constructor(context: Context?, attrs: AttributeSet?): super(context, attrs)

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return super.dispatchTouchEvent(event)
        }
        if (event.action == MotionEvent.ACTION_DOWN) {
            // A true result returns before super, so this down event never reaches
            // TXCloudVideoView's own dispatch.
            if (onClick?.invoke(event, this) == true) {
                return true
            }
        }
        return super.dispatchTouchEvent(event)
    }
}
