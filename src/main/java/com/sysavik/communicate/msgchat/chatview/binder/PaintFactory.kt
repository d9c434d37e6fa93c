package com.sysavik.communicate.msgchat.chatview.binder

import android.graphics.Paint
import com.blankj.utilcode.util.SizeUtils

/**
 * Acts as a Paint supplier; every call returns a new Paint at 12f scaled by SizeUtils.dp2px.
 */
internal object PaintFactory : () -> Paint {
    override fun invoke(): Paint {
        return Paint().apply {
            textSize = SizeUtils.dp2px(12f).toFloat()
        }
    }
}
