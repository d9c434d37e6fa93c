/*
 * Builds the replacement content for an SVGA noble banner from a notification. Image URLs in the
 * resource's image map are passed to ImageLoadUtils with bitmap targets bound to one
 * SVGADynamicEntity and a key. Each text entry is rendered into a StaticLayout sized to the
 * animation's own bitmap for that key. The danmaku view supplies the context, the alignment
 * mapping and a callback fired just before the entity is returned.
 */
package com.sysavik.module_av.mlvb.ui.widget

import android.graphics.Bitmap
import android.text.Html
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAVideoEntity
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.NobleBannerNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.NobleBannerResource

class NobleBannerAnimateCallback(
    private val notification: NobleBannerNotificationEvent?,
    private val danmakuView: NobleDanmakuChildView
) : LiveRoomAnimateView.AnimateCallback {

    override fun getDynamicItem(videoItem: SVGAVideoEntity): SVGADynamicEntity? {
        val dynamicEntity = SVGADynamicEntity()

        // 加载网络图片
        val imageMapField = videoItem.javaClass.getDeclaredField("imageMap")
        // Reflection opens the private imageMap field of SVGAVideoEntity, which holds the bitmaps
        // decoded from the animation keyed by slot name; getDeclaredField above throws
        // NoSuchFieldException if that field is absent.
        imageMapField.isAccessible = true
        val imageBitmaps = imageMapField.get(videoItem) as HashMap<String, Bitmap>

        // An entry is skipped when its key or URL is empty or the URL is not http or https;
        // picType 1 uses the circular loader, any other value uses the plain loader with the
        // fallback target.
        notification?.resource?.imgMap?.forEach { (key, url) ->
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))) {
                // 根据 picType 选择图片加载方式
                if (notification.resource?.picType == 1) {
                    ImageLoadUtils.loadCircleBitmap(
                        danmakuView.context,
                        url!!,
                        "style/2x",
                        SvgaBitmapTarget(dynamicEntity, key)
                    )
                } else {
                    ImageLoadUtils.loadBitmap(
                        danmakuView.context,
                        url!!,
                        "style/2x",
                        SvgaBitmapFallbackTarget(dynamicEntity, key)
                    )
                }
            }
        }

        // 替换文本
        notification?.resource?.textMap?.forEach { (key, text) ->
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(text)) {
                // 文本宽度优先取对应图片的宽度
                val width = imageBitmaps[key]?.width ?: ScreenUtils.getScreenWidth()
                // Width example: if imageMap holds a 300 px bitmap under this key the text is laid
                // out 300 px wide, otherwise it spans the screen width; the text is parsed as HTML
                // so markup styles it.
                val staticText = Html.fromHtml(text)
                val textPaint = TextPaint().apply {
                    isAntiAlias = true
                    // A per-key size is applied only when positive; zero, negative or missing
                    // keeps TextPaint's default size.
                    notification.resource?.textMapSize?.let {
                        it[key]?.let { textSize ->
                            if (textSize > 0) {
                                setTextSize(textSize.toFloat())
                            }
                        }
                    }
                }
                // resource is non-null here since textMap was reached through it; a textMapLine
                // count caps the lines only when positive.
                val staticLayout = StaticLayout.Builder
                    .obtain(staticText, 0, staticText.length, textPaint, width)
                    .setAlignment(danmakuView.toAlignment(notification.resource!!.align))
                    .setIncludePad(false)
                    .setEllipsize(TextUtils.TruncateAt.END)
                    .apply {
                        notification.resource?.textMapLine?.let {
                            it[key]?.let { lines ->
                                if (lines > 0) {
                                    setMaxLines(lines)
                                }
                            }
                        }
                    }
                    .build()
                dynamicEntity.setDynamicText(staticLayout, key)
            }
        }
        danmakuView.onNetImageLoadSucceed?.invoke()
        return dynamicEntity
    }

    override fun onComplete() {

    }

    override fun fetchText2(tag: String): String? {
        return null
    }

    override fun fetchImage2(tag: String): Bitmap? {
        return null
    }
}
