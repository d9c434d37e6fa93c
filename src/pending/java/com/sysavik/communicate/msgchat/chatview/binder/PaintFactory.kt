package com.sysavik.communicate.msgchat.chatview.binder

import android.graphics.Paint
import com.blankj.utilcode.util.s_2

/**
 * Acts as a Paint supplier; every call returns a new Paint at 12f scaled by s_2.a.
 */
internal object PaintFactory : () -> Paint {
    override fun invoke(): Paint {
        return Paint().apply {
            textSize = s_2.a(12f).toFloat()
        }
    }
}
