/*
 * Lets an animated WebP image play inside rich text. init attaches the drawable to the host view
 * and starts it, and destroy detaches and stops it. Drawables of other types are left untouched.
 */
package com.sysavik.lib_common.richtextparser

import android.view.View
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.learn.native_richtextpraser.ui.drawunit.ImageDrawUnit
import richtext.param.ParamContext
import richtext.RichTextCodec.RichTextNode

/**
 * desc: 支持webp动图播放的图片绘制单元
 */
class WebpImageDrawUnit : ImageDrawUnit() {

    override suspend fun init(rootNode: RichTextNode, view: View?, paramContext: ParamContext?) {
        super.init(rootNode, view, paramContext)
        // The type check reads drawable after super.init has run.
        if(drawable is WebpDrawable) {
            // With the view as its callback, each new frame can invalidate the view. Without this,
            // the animation would not redraw.
            drawable?.callback = view
            (drawable as WebpDrawable).start()
        }
    }

    override fun destroy() {
        if(drawable is WebpDrawable) {
            drawable?.callback = null
            (drawable as WebpDrawable).stop()
        }
    }
}
