/*
 * Defines a view-sized overlay: a suspending init loads it from a node, draw paints it, and
 * destroy releases it.
 */
package com.learn.native_richtextpraser.ui.drawunit

import android.graphics.Canvas
import android.view.View
import richtext.param.ParamContext
import richtext.RichTextCodec.RichTextNode

interface DrawUnit {
    suspend fun init(node: RichTextNode, view: View?, param: ParamContext?)
    fun draw(canvas: Canvas, width: Int, height: Int)
    fun destroy()
}
