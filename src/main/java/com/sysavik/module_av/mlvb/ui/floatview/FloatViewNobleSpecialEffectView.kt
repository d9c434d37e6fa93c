/*
 * Plays special-effect events in a floating overlay. Each EffectEvent passed to showItem resizes
 * one animate view and may first preload remote images. It then starts the animation and asks the
 * controller for the next event once playback completes. While playing, the animate view pulls its
 * dynamic content back through a callback: text by tag, bitmaps from bitmapCache, and an SVGA
 * dynamic entity built from the event's text and image maps against the animation's own image
 * slots. bitmapCache is shared between the loader and that callback and is cleared at the start of
 * every showItem.
 */
package com.sysavik.module_av.mlvb.ui.floatview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Pair
import android.view.View
import android.widget.RelativeLayout

import app.im.comment.EffectEvent

import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAVideoEntity
import com.sysavik.commonlib.R
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.LanguageCacheUtil
import log.Logger as LogUtil
import com.sysavik.module_av.mlvb.base.FloatViewBaseQueueView
import com.sysavik.module_av.mlvb.ui.widget.LiveRoomAnimateView
import com.sysavik.showme.av.R as AvR

import floatcontrol.FloatViewNobleSpecialEffectController

import java.lang.reflect.Field

import org.json.JSONObject

import com.bumptech.glide.request.target.SimpleTarget

import com.bumptech.glide.request.transition.Transition

import log.Logger

class FloatViewNobleSpecialEffectView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FloatViewBaseQueueView<EffectEvent, FloatViewNobleSpecialEffectController>(context, attributeSet) {

    /**
     * Child views looked up by id, so repeat lookups skip findViewById; when the view is not
     * found, findCachedView returns null and nothing is stored.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Bitmaps keyed by the event's imgMap key; loadImageSequence fills it and fetchImage2 reads
     * it.
     */
    private val bitmapCache = mutableMapOf<String, Bitmap>()

    private val sizeDimens = intArrayOf(R.dimen.s_1, R.dimen.s_1, R.dimen.s_2,
        R.dimen.s_3, R.dimen.s_4, R.dimen.s_5,
        R.dimen.s_6, R.dimen.s_7, R.dimen.s_8,
        R.dimen.s_9, R.dimen.s_10, R.dimen.s_11,
        R.dimen.s_12, R.dimen.s_13, R.dimen.s_14,
        R.dimen.s_15, R.dimen.s_16, R.dimen.s_17,
        R.dimen.s_18, R.dimen.s_19, R.dimen.s_20,
        R.dimen.s_21, R.dimen.s_22, R.dimen.s_23,
        R.dimen.s_24, R.dimen.s_25, R.dimen.s_26,
        R.dimen.s_27, R.dimen.s_28, R.dimen.s_29,
        R.dimen.s_30, R.dimen.s_31, R.dimen.s_32,
        R.dimen.s_33, R.dimen.s_34, R.dimen.s_35,
        R.dimen.s_36, R.dimen.s_37, R.dimen.s_38,
        R.dimen.s_39, R.dimen.s_40)

    /**
     * The image is set into the entity only when loading succeeds, so the slot keeps the
     * animation's own image until then or if loading fails. picType 1 selects the circular loader
     * and any other value selects the plain one.
     */
    private fun loadDynamicPicture(dynamicEntity: SVGADynamicEntity, key: String, value: String, picType: Int) {
        if (picType == 1) {
            ImageLoadUtils.loadCircleBitmap(context, value, "0x", object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    dynamicEntity.setDynamicImage(resource, key)
                }
            })
        } else {
            ImageLoadUtils.loadBitmap(context, value, "0x", object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    dynamicEntity.setDynamicImage(resource, key)
                }
            })
        }
    }

    private fun renderText(
        event: EffectEvent,
        hashMap: HashMap<String, Bitmap>,
        dynamicEntity: SVGADynamicEntity,
        key: String,
        value: String
    ) {
        // Text is wrapped to the width of the animation's own image for this key, so it fits the
        // slot it replaces; with no such image the width is 0.
        val bitmap = hashMap[key]
        val width = bitmap?.width ?: 0
        val staticLayout = createTemplateTextLayout(event, key, value, width)
        dynamicEntity.setDynamicText(staticLayout, key)
    }

    /**
     * Maps "center", "left" and "right" to layout alignments. Null or any other string, e.g.
     * "top", falls back to center. ALIGN_NORMAL and ALIGN_OPPOSITE follow text direction, so left
     * and right swap for right-to-left text.
     */
    private fun toAlignment(align: String?): Layout.Alignment {
        val `align` = align
        if (`align` != null) {
            if (TextUtils.equals(`align`, "center")) {
                return Layout.Alignment.ALIGN_CENTER
            } else if (TextUtils.equals(`align`, "left")) {
                return Layout.Alignment.ALIGN_NORMAL
            } else if (TextUtils.equals(`align`, "right")) {
                return Layout.Alignment.ALIGN_OPPOSITE
            }
        }
        return Layout.Alignment.ALIGN_CENTER
    }

    private fun createTemplateTextLayout(event: EffectEvent,
        key: String,
        value: String,
        width: Int,
    ): StaticLayout {
        // The value is parsed as HTML, so tags in the template become styled spans.
        val spanned = Html.fromHtml(value)
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        // A per-key size replaces the paint's default only when it is positive; 0 or a negative
        // size keeps the default.
        event.textMapSize[key]?.let { textSize ->
            if (textSize.toFloat() > 0) {
                textPaint.textSize = textSize.toFloat()
            }
        }
        // A spacing multiplier of 1 and an extra of 0 keep normal line height; includePad false
        // drops the font's extra top and bottom padding.
        return StaticLayout(spanned, 0, spanned.length, textPaint, width,
            toAlignment(event.align), 1.0F, 0.0F, false)
    }

    /**
     * Loads images one after another: each success or failure callback recurses with index + 1,
     * and once index reaches list.size the listener runs. For three pairs the listener fires after
     * the third callback, whatever the outcomes; for an empty list it fires at once. Keys whose
     * load failed are simply absent from bitmapCache.
     */
    private fun loadImageSequence(
        list: List<Pair<String, String>>,
        index: Int,
        listener: (() -> Unit)?
    ) {
        if (index >= list.size) {
            listener?.invoke()
            return
        }

        val pair = list[index]

        ImageLoadUtils.loadBitmapRadius(context, pair.second, "0x", object : SimpleTarget<Bitmap>() {

            override fun onLoadFailed(errorDrawable: Drawable?) {
                LogUtil.log("loadDynamicImage onLoadFailed key=" + pair.first + " value=" + pair.second)
                // 超时或失败--》直接进入下一张图片
                loadImageSequence(list, index + 1, listener)
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                LogUtil.log("loadDynamicImage onResourceReady key=" + pair.first + " value=" + pair.second)
                val bitmap = Bitmap.createBitmap(resource)
                // Stored under the image key so fetchImage2 can return it for the matching
                // animation tag.
                bitmapCache[pair.first] = bitmap
                loadImageSequence(list, index + 1, listener)
            }
        }, 3000)
    }

    /**
     * A non-local return leaves getOrPut before it stores anything, so a missing id is looked up
     * again on the next call.
     */
    private fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) {
            (findViewById(id)) ?: return null
        }
    }

    protected override fun onInit(context: Context) {
    }

    /**
     * The layout must contain animate_view, which every show and stop path casts to
     * LiveRoomAnimateView.
     */
    protected override fun getLayoutId(): Int {
        return AvR.layout.av_liveroom_float_noble_special_effect
    }

    override fun createController(): FloatViewNobleSpecialEffectController {
        return FloatViewNobleSpecialEffectController(this)
    }

    /**
     * Posting to the root view runs the work on the UI thread after pending layout. The controller
     * learns the event's layer position before the view is resized.
     */
    override fun showItem(event: EffectEvent) {
        rootView.post {
            Logger.d("showEvent", "change_before")
            controller.notifyLayerChanged(event.layerPos)
            Logger.d("showEvent", "start")
            val animateView = findCachedView(AvR.id.animate_view) as LiveRoomAnimateView
            val layoutParams = animateView.getLayoutParams() as RelativeLayout.LayoutParams
            // Full-screen events fill the parent; all others get the fixed d_231 by d_308
            // dimension pair.
            if (event.fullScreen()) {
                layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
                layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT
            } else {
                layoutParams.width = AppContext.getContext().getResources()
                    .getDimensionPixelSize(AvR.dimen.d_231)
                layoutParams.height = AppContext.getContext().getResources()
                    .getDimensionPixelSize(AvR.dimen.d_308)
            }
            (findCachedView(AvR.id.animate_view) as LiveRoomAnimateView).setLayoutParams(
                layoutParams
            )
            // Images of the previous effect are dropped, so a key this effect does not load shows none.
            bitmapCache.clear()
            // Only VAP animations get their remote images preloaded into bitmapCache before
            // playback; other formats start at once and take images through getDynamicItem
            // instead.
            if (LiveRoomAnimateView.isVap(event.animateUrl)) {
                val list = mutableListOf<Pair<String, String>>()
                // Only values starting with "http" are queued. For a map with an avatar set to an
                // https address and a name set to "Bob", only avatar is loaded.
                event.imgMap?.forEach { (key, value) ->
                    if (value != null && value.startsWith("http")) {
                        list.add(Pair(key, value))
                    }
                }
                // With nothing to load, playback starts directly.
                if (list.isNotEmpty()) {
                    loadImageSequence(list, 0) {
                        playEventAnimation(event)
                    }

                } else {
                    playEventAnimation(event)
                }

            } else {
                 playEventAnimation(event)
            }
        }
    }

    private fun playEventAnimation(event: EffectEvent) {
        (findCachedView(AvR.id.animate_view) as LiveRoomAnimateView).startAnimate(
            event.animateUrl,
            object : LiveRoomAnimateView.AnimateCallback {
                override fun fetchText2(tag: String): String? {
                    // For the "text" tag, the value is read as a JSON object keyed by language
                    // code, and the entry for the current language is returned. For example,
                    // {"en":"Hi"} returns "Hi" when the language is "en".
                    if (TextUtils.equals("text", tag) && event.getTextMap()?.get(tag) != null) {
                        try {
                            val jsonObject =
                                JSONObject(event.getTextMap()?.get("text"))
                            val keys = jsonObject.keys()
                            while (keys.hasNext()) {
                                val key = keys.next()
                                if (TextUtils.equals(key, LanguageCacheUtil.getLanguage())) {
                                    return jsonObject.optString(key)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Logger.error(
                                "FloatViewMemberEnterView", "getTextMapError:" + e.message
                            )
                        }
                    }
                    // Any other tag, a parse failure or a missing language key falls back to the
                    // raw map value.
                    return event.getTextMap()?.get(tag)
                }

                override fun fetchImage2(tag: String): Bitmap? {
                    return bitmapCache[tag]
                }

                override fun getDynamicItem(videoItem: SVGAVideoEntity): SVGADynamicEntity? {
                    // When both maps are null or empty, no dynamic entity is supplied.
                    if (event.textMap.isNullOrEmpty() && event.imgMap.isNullOrEmpty()) {
                        return null
                    }
                    val dynamicEntity = SVGADynamicEntity()
                    try {
                        // The video entity's private imageMap is read by reflection to learn which
                        // image slots the animation has and how wide their bitmaps are.
                        val field: Field =
                            videoItem.javaClass.getDeclaredField("imageMap")
                        field.isAccessible = true
                        val hashMap: HashMap<String, Bitmap> =
                            field.get(videoItem) as HashMap<String, Bitmap>
                        // Every non-empty text entry is rendered, even when its key has no image
                        // slot, in which case its width is 0.
                        event.getTextMap()?.forEach { (key, value) ->
                            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                                renderText(event, hashMap, dynamicEntity, key, value)
                            }
                        }

                        // Image entries apply only to keys present in the animation's imageMap.
                        // http and https values load as pictures, and any other value is drawn as
                        // text in that slot.
                        event.getImgMap()?.forEach { (key, value) ->
                            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value) && hashMap.containsKey(
                                    key
                                )
                            ) {
                                if (value.startsWith("http://") || value.startsWith("https://")) {
                                    loadDynamicPicture(dynamicEntity, key, value, event.picType)
                                } else {
                                    renderText(event, hashMap, dynamicEntity, key, value)
                                }
                            }
                        }
                    } catch (e: NoSuchFieldException) {
                        e.printStackTrace()
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    }
                    return dynamicEntity
                }

                override fun onComplete() {
                    // Completion hands control back to the controller to play the next queued
                    // event.
                    controller.playNext()
                }
            })
    }

    override fun setVisible(force: Boolean) {

    }

    /**
     * Showing the view stops any animation already running on it.
     */
    override fun onShow() {
        val animateView = findCachedView(AvR.id.animate_view) as LiveRoomAnimateView
        animateView.stopAnimation()
    }
}
